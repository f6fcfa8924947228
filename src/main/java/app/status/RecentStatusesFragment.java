/*
 * Shows recent video statuses from the messaging app's hidden status folder as a grid, and copies
 * a chosen one into a save folder. LoadStatusesTask scans and sorts that folder off the main
 * thread. In onPostExecute it publishes the result as the shared static Constants.videoList and
 * builds a new VideoAdapter that reads that list by position. onResume starts the task unless
 * needsReload is set; in that case it refills the shared list in place and notifies the current
 * adapter. onCreateView must run before a task finishes, because onPostExecute uses the grid,
 * empty view and refresh layout it looks up.
 */
package app.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdCallback;
import ads.AdManager;

import app.status2.Constants;
import app.status2.FileUtils;
import app.status2.SaveItemDbHelper;
import model.DownloadItem;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_VideoViewerActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.AYMS_W_SquareFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint({"WrongConstant"})
public class RecentStatusesFragment extends Fragment {
    // getView shows each cell's selection checkbox only while this is non-null, and reads its
    // state from the adapter's checked array.
    public ActionMode actionMode;
    public GridView gridView;
    public LinearLayout emptyView;
    public ArrayList<Object> items = new ArrayList<>();
    public SaveItemDbHelper statusStore;
    // This field and selectedView record the last tapped cell and its position, set inside the ad
    // callback just before the viewer opens.
    public int selectedPosition;
    public View selectedView;
    public SwipeRefreshLayout refreshLayout;

    // A new instance is made on each non-empty load; the reload branch of onResume notifies
    // whichever instance is current.
    public VideoAdapter videoAdapter;
    // Static flag that onResume reads and always resets. When true, the next onResume reloads on the calling
    // thread instead of starting the task.
    public static boolean needsReload = false;

    @Override
    public void onResume() {
        super.onResume();
        // This is the default path: a fresh task rescans the folder off the main thread and
        // replaces the adapter.
        if (!needsReload)
            new LoadStatusesTask().execute();
        else{
            // The size is checked before reloading, so a shared list that was empty stays empty
            // and only the empty view is shown, even if files have appeared since.
            if (Constants.videoList.size()>0){
                // The reload changes Constants.videoList in place, so the current adapter, whose
                // getCount and getView read that same list, sees the new contents after
                // notifyDataSetChanged.
                loadStatuses(Constants.videoList);
                sortStatuses(Constants.videoList);
                videoAdapter.notifyDataSetChanged();
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Cleared on every path, so only the first onResume after the flag is set takes the reload
        // branch.
        needsReload = false;
    }

    /**
     * Loads recent video statuses into the given list: the task's own list off the main thread,
     * or the shared static one on it.
     */
    public void loadStatuses(ArrayList<DownloadItem> videos){
        // Clearing first makes each call replace the contents rather than append, so the list
        // holds only this scan.
        videos.clear();
        StringBuilder path = new StringBuilder();
        path.append(Environment.getExternalStorageDirectory());
        File f2 = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
        // The older location under the storage root is used when it exists as a folder; otherwise
        // the path under Android/media is used.
        if (f2.exists() && f2.isDirectory()) {
            path.append("/WhatsApp/Media/.Statuses/");
        } else {
            path.append("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        }
        File file = new File(path.toString());
        // If the chosen folder does not exist, nothing is added and the caller's list stays empty.
        if (file.isDirectory()) {
            File[] listfile = file.listFiles();
            // listFiles gives null for a folder that cannot be read, e.g. without storage access.
            for (int i = 0; listfile != null && i < listfile.length; i++) {
                // Matching uses contains, not endsWith, so any name with either extension string
                // anywhere in it is taken; every other file is skipped.
                if (listfile[i].getName().contains(Constants.mp4Extension) || listfile[i].getName().contains(Constants.threeGpExtension)) {
                    DownloadItem item = new DownloadItem();
                    item.setName(listfile[i].getName());
                    item.setPath(listfile[i].getPath());
                    // The modification time is read through a new File for the same path, and it
                    // drives the newest-first sort.
                    item.setLastModified(new File(listfile[i].getPath()).lastModified());
                    videos.add(item);
                }
            }
        }
    }

    /**
     * Sorts the ArrayList of statuses by date modified, newest first.
     */
    public void sortStatuses(ArrayList<DownloadItem> videos){
        Collections.sort(videos, new Comparator<DownloadItem>() {
            @Override
            public int compare(DownloadItem lhs, DownloadItem rhs) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Order is descending: for lhs 100 and rhs 200 this returns 1, so 200 sorts
                    // first. Equal times return 0, and Collections.sort is stable, so those items
                    // keep their listing order.
                    return rhs.getLastModified() > lhs.getLastModified() ? 1 : (rhs.getLastModified() == lhs.getLastModified() ? 0 : -1);
                }
                // This branch gives the same order through Long.compareTo with the arguments
                // swapped.
                return Long.valueOf(rhs.getLastModified()).compareTo(lhs.getLastModified());
            }
        });
    }

    /**
     * Populates the GridView with all recent video statuses.
     */
    public class LoadStatusesTask extends AsyncTask<Void, Void, Void>{
        /** Filled off the main thread, then handed to the grid's shared list in onPostExecute. */
        public ArrayList<DownloadItem> loaded = new ArrayList<>();

        @Override
        public Void doInBackground(Void... params) {
            // Load and sort run off the main thread on the task's own list; the grid and the
            // shared list are touched only in onPostExecute.
            loadStatuses(loaded);
            sortStatuses(loaded);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The task's own list becomes the shared list. It is swapped in only here, on the main
            // thread, so the adapter never sees a half-filled list.
            Constants.videoList = loaded;
            // Stops the spinner whether the load came from swipe-to-refresh or from onResume.
            refreshLayout.setRefreshing(false);
            if (Constants.videoList.size() > 0) {
                // The adapter reads Constants.videoList directly, so it holds no copy of the data.
                videoAdapter = new VideoAdapter(getActivity());
                gridView.setAdapter(videoAdapter);
                emptyView.setVisibility(View.GONE);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                        // The viewer is opened inside the callback passed to showInterstitial, not
                        // directly from the tap.
                        AdManager.getInstance(getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                            @Override
                            public void callbackCall() {
                                selectedView = view;
                                selectedPosition = position;
                                Intent viewIntent = new Intent(getActivity(), AYMS_W_VideoViewerActivity.class);
                                // Only the index into Constants.videoList is passed, with
                                // fromAllStatusKey false; the file path is not put in the intent.
                                viewIntent.putExtra(Constants.videoPositionKey, position);
                                viewIntent.putExtra(Constants.fromAllStatusKey, false);
                                getActivity().startActivity(viewIntent);
                            }
                        },"",AdManager.adType);

                    }
                });
            }else{
                // The static list is replaced by a new empty list.
                Constants.videoList = new ArrayList<>();
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    // Grid adapter over Constants.videoList. getItem and getItemId both return the position, so
    // any caller works with indexes into that shared list.
    public class VideoAdapter extends BaseAdapter {
        public Context context;
        public SaveItemDbHelper store;
        public boolean[] checked;

        public VideoAdapter(Context context) {
            this.context = context;
            // The adapter has its own SaveItemDbHelper, separate from the fragment's statusStore,
            // both to record copies and to check them.
            store = new SaveItemDbHelper(context);
        }

        @Override
        public int getCount() {
            return Constants.videoList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder{
            public ImageView thumbnail;
            public AppCompatCheckBox checkBox;
            public ImageView downloadButton;
            public ImageView savedIcon;
            public AYMS_W_SquareFrameLayout frame;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder holder;
            // A new row is inflated and its views are looked up once; a recycled row brings its
            // ViewHolder back as the view's tag.
            if (convertView == null) {
                LayoutInflater vi = LayoutInflater.from(context);
                view = vi.inflate(R.layout.ayms_w_video_row, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.imgView);
                holder.frame = (AYMS_W_SquareFrameLayout) view.findViewById(R.id.llsquarelayout);
                holder.downloadButton = (ImageView) view.findViewById(R.id.imgdownload);
                holder.savedIcon = (ImageView) view.findViewById(R.id.imgsaved);
                holder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.grid_item_checkbox1);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // While an action mode is active, the checkbox is shown, mirrors checked[position] and
            // carries its position as a tag.
            if (actionMode!=null) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(checked[position]);
                holder.checkBox.setTag(position);
                holder.checkBox.setOnCheckedChangeListener(null);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // A new listener is bound on every call and captures this call's position. A recycled
            // checkbox therefore updates the entry for the row it now shows, both in checked and
            // in the grid's checked state.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
                    checked[position] = isChecked;
                    gridView.setItemChecked(position, isChecked);
                }
            });
            // Copies the status file into Constants.waVideoFolder under an encoded form of its
            // name, then records it so that later getView calls show the saved icon.
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    File savedFile = new File(Constants.videoList.get(position).getPath());
                    File desFile = FileUtils.createFileWithExtension(getActivity(),
                            Constants.waVideoFolder, FileUtils.encodeUrl(new File(Constants.videoList.get(position).getPath()).getName()));
                    // If the copy fails, nothing is recorded and the download button stays
                    // visible, so the copy can be tried again.
                    try {
                        FileUtils.copyFileSafe(savedFile, desFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Stores the source name, which existsWaName checks below, together with the
                    // copy's file name.
                    store.insertItem(Constants.videoList.get(position).getName(), desFile.getName());
                    // Updates this row at once instead of waiting for the grid to rebind it.
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.savedIcon.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Status downloaded", Toast.LENGTH_SHORT).show();
                }
            });
            // Glide loads the thumbnail from the file path into the reused ImageView, and the new
            // request replaces any earlier one on that view.
            Glide.with(context).load(Constants.videoList.get(position).getPath()).into(holder.thumbnail);
            // Both branches set both icons, because a recycled row may still show the other state.
            if (store.existsWaName(Constants.videoList.get(position).getName())) {
                holder.downloadButton.setVisibility(View.GONE);
                holder.savedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.savedIcon.setVisibility(View.GONE);
            }

            return view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ayms_recent, container, false);

        (refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.recentVideoSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadStatusesTask().execute();
            }
        });

        gridView = (GridView) view.findViewById(R.id.gvvideolist);
        // The fragment keeps its own store; the adapter creates a separate one.
        statusStore = new SaveItemDbHelper(getActivity());
        emptyView = (LinearLayout) view.findViewById(R.id.llnomedia);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
