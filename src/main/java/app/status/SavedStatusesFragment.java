/*
 * Shows the statuses already saved into a folder under DCIM, images and videos together, as one
 * grid, and opens the matching viewer on a tap. LoadSavedTask scans and sorts that folder off the
 * main thread. In onPostExecute it publishes the result as the shared static
 * Constants.imageStatusList and builds a new SavedAdapter that reads that list by position.
 * onResume starts the task unless startActivity has set needsReload and an adapter already exists;
 * in that case it refills the shared list in place and notifies the adapter. For a tapped image,
 * buildImageList makes an image-only list, so the index handed to the image viewer counts images
 * alone.
 */
package app.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdCallback;
import ads.AdManager;

import app.status2.Constants;
import app.status2.SaveItemDbHelper;
import model.ImageStatus;
import model.MediaItem;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_SaveImageViewerActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_VideoViewerActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.AYMS_W_SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("WrongConstant")
public class SavedStatusesFragment extends Fragment {
    public GridView gridView;
    /**
     * Static, so it holds the empty view from the layout of the most recently created fragment.
     */
    public static LinearLayout emptyView;
    /**
     * Image-only list rebuilt by buildImageList; an index into it is what the image viewer
     * receives.
     */
    public ArrayList<MediaItem> items;
    public SaveItemDbHelper statusStore;
    public int selectedPosition;
    public View selectedView;
    /**
     * This field and selectedName carry the tapped image's name and its index in items from the
     * tap to the ad callback.
     */
    public int selectedIndex;
    public String selectedName;
    public SwipeRefreshLayout refreshLayout;

    public SavedAdapter savedAdapter;
    public static boolean needsReload = false;

    public SavedStatusesFragment() {
        items = new ArrayList<>();
    }

    /**
     * Every activity started through this fragment sets needsReload, so the next onResume reloads the
     * list on the calling thread.
     */
    @Override
    public void startActivity(Intent intent) {
        needsReload = true;
        super.startActivity(intent);
    }

    /**
     * Compiles a list of photos only for the photo viewer in order to keep the position of the photo viewer accurate.
     * This is because within the Constants ArrayList, there are both images and videos.
     */
    public void buildImageList(){
        // Clearing first means each tap rebuilds the list from the current shared list.
        items.clear();
        for (int i = 0; i<Constants.imageStatusList.size(); i++){
            // Videos are skipped. For example, a shared list of video, image A, video, image B
            // gives items A and B, so image B gets index 1 although its grid position is 3.
            if (!Constants.imageStatusList.get(i).isVideo()){
                ImageStatus status = Constants.imageStatusList.get(i);
                MediaItem item = new MediaItem();
                item.setPath(status.getPath());
                item.setName(status.getName());
                item.setSelected(status.isSelected());
                items.add(item);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new instance has no adapter to refresh yet, so it loads through the task.
        if (!needsReload || savedAdapter == null)
            new LoadSavedTask().execute();
        else{
            // The size is checked before reloading, so an empty shared list only shows the empty
            // view.
            if (Constants.imageStatusList.size()>0){
                // The reload changes Constants.imageStatusList in place, which getCount and
                // getView read, so notifyDataSetChanged shows the new contents.
                loadSavedFiles(Constants.imageStatusList);
                sortSavedFiles(Constants.imageStatusList);
                savedAdapter.notifyDataSetChanged();
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        needsReload = false;
    }

    /**
     * Loads saved statuses into the given list: the task's own list off the main thread, or the
     * shared static one on it.
     */
    public void loadSavedFiles(ArrayList<ImageStatus> saved){
        saved.clear();
        // The saved folder is Constants.statusFolderPath joined directly onto the public DCIM
        // directory.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)) + Constants.statusFolderPath;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] listfile = file.listFiles();
            // listFiles gives null for a folder that cannot be read, e.g. without storage access.
            for (int i = 0; listfile != null && i < listfile.length; i++) {
                ImageStatus item;
                // Files are classified by name. A video must contain a video extension string and
                // Constants.waVideoFolder; an image must contain an image extension and
                // Constants.waImageFolder; anything else is skipped by continue.
                if ((listfile[i].getName().contains(Constants.mp4Extension) || listfile[i].getName().contains(Constants.threeGpExtension))
                        && listfile[i].getName().contains(Constants.waVideoFolder)) {
                    item = new ImageStatus();
                    item.setName(listfile[i].getName());
                    item.setPath(listfile[i].getPath());
                    item.setLastModified(new File(listfile[i].getPath()).lastModified());
                    item.setVideo(true);
                }else if ((listfile[i].getName().contains(Constants.jpgExtension) || listfile[i].getName().contains(Constants.pngExtension) || listfile[i].getName().contains(Constants.jpegExtension))
                        && listfile[i].getName().contains(Constants.waImageFolder)){
                    item = new ImageStatus();
                    item.setName(listfile[i].getName());
                    item.setPath(listfile[i].getPath());
                    item.setLastModified(new File(listfile[i].getPath()).lastModified());
                    item.setVideo(false);
                    // The selected flag is set only for images, and buildImageList copies it into
                    // each MediaItem.
                    item.setSelected(false);
                }else{
                    continue;
                }

                saved.add(item);
            }
        }
    }

    /**
     * Sorts the list of saved statuses by date modified, newest first.
     */
    public void sortSavedFiles(ArrayList<ImageStatus> saved){
        Collections.sort(saved, new Comparator<ImageStatus>() {
            @Override
            public int compare(ImageStatus lhs, ImageStatus rhs) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Newest first, as in the recent list. Images and videos are mixed together by
                    // timestamp; for example, a video saved after an image appears before it.
                    return rhs.getLastModified() > lhs.getLastModified() ? 1 : (rhs.getLastModified() == lhs.getLastModified() ? 0 : -1);
                }
                return Long.valueOf(rhs.getLastModified()).compareTo(lhs.getLastModified());
            }
        });
    }

    /**
     * Populates the GridView with all downloaded status images and videos.
     */
    public class LoadSavedTask extends AsyncTask<Void, Void, Void> {
        /** Filled off the main thread, then handed to the grid's shared list in onPostExecute. */
        public ArrayList<ImageStatus> loaded = new ArrayList<>();

        @Override
        public Void doInBackground(Void... params) {
            loadSavedFiles(loaded);
            sortSavedFiles(loaded);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The shared list is swapped in only on the main thread, after loading and sorting
            // have finished.
            Constants.imageStatusList = loaded;
            // Stops the spinner for both swipe-to-refresh and onResume loads.
            refreshLayout.setRefreshing(false);
            if (Constants.imageStatusList.size() > 0) {
                savedAdapter = new SavedAdapter(getActivity());
                gridView.setAdapter(savedAdapter);
                emptyView.setVisibility(View.GONE);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        selectedView = view;
                        selectedPosition = position;
                        // Videos are passed to their viewer by path and name with fromAllStatusKey
                        // true; images are passed by an index into items.
                        if (Constants.imageStatusList.get(position).isVideo()) {
                            AdManager.getInstance(getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                                @Override
                                public void callbackCall() {
                                    Intent viewIntent = new Intent(getActivity(), AYMS_W_VideoViewerActivity.class);
                                    viewIntent.putExtra(Constants.videoPathKey, Constants.imageStatusList.get(position).getPath());
                                    viewIntent.putExtra(Constants.videoNameKey, Constants.imageStatusList.get(position).getName());
                                    viewIntent.putExtra(Constants.fromAllStatusKey, true);
                                    // This is the fragment's own startActivity override, so
                                    // opening a viewer sets needsReload, and the next onResume
                                    // reloads in place.
                                    startActivity(viewIntent);
                                }
                            },"",AdManager.adType);

                        } else {
                            // The image-only list is rebuilt before the search, so it matches the
                            // shared list as it is at this tap.
                            buildImageList();
                            selectedName = Constants.imageStatusList.get(position).getName();
                            // The loop runs through the whole list without stopping, so with
                            // duplicate names the last match wins. If no name matches,
                            // selectedIndex keeps its earlier value.
                            for (int i = 0; i<items.size(); i++){
                                if (items.get(i).getName().equals(selectedName)){
                                    selectedIndex = i;
                                }
                            }
                            AdManager.getInstance(getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                                @Override
                                public void callbackCall() {
                                    Intent imageIntent = new Intent(getActivity(), AYMS_W_SaveImageViewerActivity.class);
                                    // The viewer gets the index among images only, not the grid
                                    // position.
                                    imageIntent.putExtra(Constants.imagePositionKey, selectedIndex);
                                    imageIntent.putExtra(Constants.fromAllStatusKey, true);
                                    startActivity(imageIntent);
                                }
                            },"",AdManager.adType);
                        }
                    }
                });
            } else{
                // The static list is replaced by a new empty list.
                Constants.imageStatusList = new ArrayList<>();
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Grid adapter over Constants.imageStatusList. Positions are indexes into that shared list,
     * and getItem and getItemId return them unchanged.
     */
    public class SavedAdapter extends BaseAdapter {
        public Context context;
        public SaveItemDbHelper store;

        public SavedAdapter(Context context) {
            this.context = context;
            this.store = new SaveItemDbHelper(context);
        }

        @Override
        public int getCount() {
            return Constants.imageStatusList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class SavedViewHolder{
            public ImageView thumbnail;
            public ImageView playIcon;
        }

        /**
         * One view type: getView sets every part of a recycled view again, and the type count,
         * read when the adapter is set, must not grow with the list.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            SavedViewHolder holder;
            // A new cell is inflated and its views are looked up once; a recycled cell brings its
            // holder back as the view's tag.
            if (convertView == null) {
                LayoutInflater vi = LayoutInflater.from(context);
                view = vi.inflate(R.layout.ayms_w_saved_list_adapter, null);
                holder = new SavedViewHolder();
                // The thumbnail is cast to the square image view type that the saved layout uses.
                holder.thumbnail = (AYMS_W_SquareImageView) view.findViewById(R.id.imgView);
                holder.playIcon = (ImageView) view.findViewById(R.id.imgVideo);
                view.setTag(holder);
            } else {
                holder = (SavedViewHolder) view.getTag();
            }
            // Glide loads from the file path, whether it is an image or a video, and replaces any
            // earlier request on the reused view.
            Glide.with(context).load(Constants.imageStatusList.get(position).getPath()).into(holder.thumbnail);
            // Both branches set the play icon, because a recycled cell may have shown a video
            // before.
            if (Constants.imageStatusList.get(position).isVideo()) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            return view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ayms_w_saved_list_fragment, container, false);

        (refreshLayout  = (SwipeRefreshLayout) view.findViewById(R.id.saveImageSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadSavedTask().execute();
            }
        });

        gridView = (GridView) view.findViewById(R.id.gvsavedlist);
        statusStore = new SaveItemDbHelper(getActivity());
        // Assigns the static emptyView, which onResume and the task then show or hide.
        emptyView = (LinearLayout) view.findViewById(R.id.llnomedia);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
