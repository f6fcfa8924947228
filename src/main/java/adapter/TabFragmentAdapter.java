/*
 * Supplies the status tabs: index 0 is StatusFragment, 1 is RecentStatusesFragment and 2 is
 * SavedStatusesFragment. getItem creates a new fragment on each call, and the page count is
 * whatever the constructor was given. A count above 3 makes getItem return null for the extra
 * pages.
 */
package adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.RecentStatusesFragment;
import app.status.SavedStatusesFragment;
import app.status.StatusFragment;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    public Context context;
    public int pageCount;

    @Override
    public Fragment getItem(int index) {
        // Trace: index 1 fails both tests and falls through to RecentStatusesFragment; 2 gives
        // SavedStatusesFragment; 3 or more gives null.
        if (index == 0) {
            return new StatusFragment();
        } else if (index != 1) {
            return index != 2 ? null : new SavedStatusesFragment();
        }
        return new RecentStatusesFragment();
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    public TabFragmentAdapter(Context context, FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.pageCount = count;
        this.context = context;
    }
}
