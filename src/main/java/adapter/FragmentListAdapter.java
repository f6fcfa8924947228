/*
 * Feeds a ViewPager with fragments in the order they were passed to addFragment, and the page
 * count is the list size. Fragments added after the pager has read the count need a
 * notifyDataSetChanged call before they show.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
   public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int index) {
        // Valid indices run from 0 to getCount() - 1, following insertion order.
        return this.fragments.get(index);
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public FragmentListAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
