/*
 * Pages through media items as zoomable images. Each page inflates a row layout, loads the item's
 * path into its PhotoView with Glide and adds itself to the container, and destroyItem removes
 * that same view. The page view is also the key object returned from instantiateItem, which is why
 * isViewFromObject compares by identity.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;

import model.MediaItem;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again on every page creation and kept in the field, so context
        // must be set before any page is built.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View page = this.inflater.inflate(R.layout.ayms_w_imageview_row, container, false);
        // PhotoView provides pinch zoom for the page, and Glide loads the path of the item at this
        // position into it.
        Glide.with(this.context).load(this.items.get(position).getPath()).into((PhotoView) page.findViewById(R.id.imgDisplay));
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The raw list replaces the default empty one. Elements are cast to MediaItem only when a page
     * reads them, so a list of any other type fails in instantiateItem.
     */
    public ImagePagerAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }
}
