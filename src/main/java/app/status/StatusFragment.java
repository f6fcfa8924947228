/*
 * Shows image statuses from a fixed folder on external storage as a grid, newest first, and lets
 * the user copy any one of them into a save folder. LoadStatusesTask scans and sorts off the main
 * thread. It then installs its result as the static Constants.statusList and builds a
 * StatusAdapter, which reads that shared list for count, thumbnails and copy sources. The task
 * runs on swipe-to-refresh and on resume unless needsRefresh is set; in that case onResume rescans
 * straight into the shared list. Tapping a tile shows an interstitial ad and then opens the image
 * viewer at that position. Each tile's saved state comes from SaveItemDbHelper records keyed by
 * the status file name.
 */
package app.status;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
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

import model.MediaItem;

import com.bumptech.glide.Glide;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_ImageViewerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("WrongConstant")
public class StatusFragment extends Fragment {

    public GridView gridView;
    /**
     * Static flag that onResume reads and then clears. When set, onResume reloads on its own thread and reuses
     * the adapter instead of starting a task.
     */
    public static boolean needsRefresh = false;
    /**
     * Null until a scan finds at least one image; onResume refreshes in place only when this is
     * set.
     */
    public StatusAdapter adapter;
    /**
     * Recorded from a tile tap, just before the viewer opens.
     */
    public int selectedPosition;
    public View selectedView;
    /**
     * Created with the view; the adapter keeps a helper of its own for lookups and inserts.
     */
    public SaveItemDbHelper statusHelper;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyView;
    /**
     * When non-null, getView shows each row's checkbox and sets it from
     * StatusAdapter.checkedItems.
     */
    public ActionMode actionMode;
    public ArrayList<Object> itemList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // With needsRefresh set, an empty list shows the empty view, and a null adapter means
        // nothing is reloaded.
        if (!needsRefresh) {
            // The normal path: a full background scan that also rebuilds the adapter.
            new LoadStatusesTask().execute();
        } else if (Constants.statusList.size() <= 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else if (this.adapter != null) {
            loadStatuses(Constants.statusList);
            sortStatuses(Constants.statusList);
            this.adapter.notifyDataSetChanged();
        }
        // Cleared so the next resume runs the full task again.
        needsRefresh = false;
    }

    public void loadStatuses(ArrayList<MediaItem> statuses) {
        // Clears the given list first, so a missing folder leaves it empty. The task fills a list
        // of its own on its background thread; onResume fills the shared list on the main thread.
        statuses.clear();
        // The older location is tried first; if it is missing or is not a directory, the path
        // under Android/media is used, whether or not that folder exists.
        String statusPath = "/WhatsApp/Media/.Statuses/";
        File file = new File(Environment.getExternalStorageDirectory() + statusPath);
        if (!file.exists() || !file.isDirectory()) {
            statusPath = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }

        File statusFolder = new File(Environment.getExternalStorageDirectory() + statusPath);
        // listFiles gives null for a folder that cannot be read, e.g. without storage access.
        File[] statusFiles = statusFolder.listFiles();
        if (statusFolder.isDirectory() && statusFiles != null) {
            for (File statusFile : statusFiles) {
                // Matches when the name contains one of the three extension constants anywhere,
                // not only as its suffix; any other file is skipped.
                if (statusFile.getName().contains(Constants.jpgExtension) || statusFile.getName().contains(Constants.pngExtension) || statusFile.getName().contains(Constants.jpegExtension)) {

                    MediaItem bean = new MediaItem();

                    bean.setName(statusFile.getName());

                    bean.setPath(statusFile.getPath());

                    // The sort key; File.lastModified gives 0 if the file has vanished, so such an
                    // item sorts last.
                    bean.setLastModified(new File(statusFile.getPath()).lastModified());

                    bean.setSelected(false);

                    statuses.add(bean);
                }
            }
        }
    }



    /**
     * Sorts in place, newest first. With times 100 and 200, compare(100, 200) returns 1, so the
     * 200 item goes first. Equal times compare as 0, and both branches produce the same order.
     */
    public void sortStatuses(ArrayList<MediaItem> statuses) {
        Collections.sort(statuses, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem item, MediaItem item2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (item2.getLastModified() > item.getLastModified()) {
                        return 1;
                    }
                    return item2.getLastModified() == item.getLastModified() ? 0 : -1;
                } else {
                    return Long.valueOf(item2.getLastModified()).compareTo(Long.valueOf(item.getLastModified()));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ayms_w_imagefregment, container, false);
        this.refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.recentImageSwipeRefreshLayout);
        // A swipe starts a fresh task; the spinner is stopped in onPostExecute whether or not
        // anything was found.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadStatusesTask().execute();
            }
        });
        this.gridView = (GridView) rootView.findViewById(R.id.gvimagelist);
        this.statusHelper = new SaveItemDbHelper(getContext());
        this.emptyView = (LinearLayout) rootView.findViewById(R.id.llnomedia);
        return rootView;
    }

    /**
     * Must be started on the main thread, because onPostExecute works on the fragment's grid,
     * empty view and refresh layout.
     */
    public class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        /** Filled off the main thread, then handed to the grid's shared list in onPostExecute. */
        public ArrayList<MediaItem> loaded = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            loadStatuses(loaded);
            sortStatuses(loaded);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Swaps in the task's own list object instead of copying it, so every reader of the
            // shared list sees the fresh scan.
            Constants.statusList = loaded;
            refreshLayout.setRefreshing(false);
            if (Constants.statusList.size() > 0) {
                // A new adapter is built on each non-empty scan, so the grid rebinds every tile.
                adapter = new StatusAdapter(getActivity());
                gridView.setAdapter(adapter);
                emptyView.setVisibility(View.GONE);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                        // The viewer opens only from the ad callback, so a tap does nothing more
                        // until AdManager calls back.
                        AdManager.getInstance(getActivity()).showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                            @Override
                            public void callbackCall() {
                                selectedView = view;
                                selectedPosition = position;
                                Intent intent = new Intent(getActivity(), AYMS_W_ImageViewerActivity.class);
                                // Only the position is passed; it indexes the sorted
                                // Constants.statusList.
                                intent.putExtra(Constants.imagePositionKey, position);
                                getActivity().startActivity(intent);
                            }
                        }, "", AdManager.adType);

                    }
                });
                return;
            }
            // An empty scan installs a fresh empty list and shows the empty view. The grid keeps
            // any earlier adapter, which now counts zero items because it reads the shared list.
            Constants.statusList = new ArrayList<>();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds tiles straight from Constants.statusList by position and holds no copy of its own, so
     * count and contents follow whichever list is installed.
     */
    public class StatusAdapter extends BaseAdapter {
        public boolean[] checkedItems;
        public Context context;
        public SaveItemDbHelper helper;

        public StatusAdapter(FragmentActivity activity) {
            this.context = activity;
            this.helper = new SaveItemDbHelper(activity);
        }

        public class ViewHolder {
            public AppCompatCheckBox checkBox;
            public ImageView imageView;
            public ImageView downloadButton;
            public ImageView savedIcon;
        }

        @Override
        public int getCount() {
            return Constants.statusList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the MediaItem; callers index the shared list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // One view type: getView sets every part of a recycled row again. The type count is
            // read only when the adapter is set, so it must not grow with the list.
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Row views are inflated once and cached in a ViewHolder tag; a recycled row reuses
            // its holder and gets every part set again below.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.ayms_w_image_row, null);

                viewHolder = new ViewHolder();

                viewHolder.imageView = (ImageView) view.findViewById(R.id.imgView);

                viewHolder.checkBox = (AppCompatCheckBox) view.findViewById(R.id.grid_item_checkbox);

                viewHolder.downloadButton = (ImageView) view.findViewById(R.id.imgdownload);

                viewHolder.savedIcon = (ImageView) view.findViewById(R.id.imgsaved);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (actionMode != null) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(this.checkedItems[i]);
                viewHolder.checkBox.setTag(i);
                viewHolder.checkBox.setOnCheckedChangeListener(null);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }
            // Replaced on every bind, so a recycled checkbox writes to this row's position i and
            // not to the previous one.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    checkedItems[i] = isChecked;
                    gridView.setItemChecked(i, isChecked);
                }
            });
            final ViewHolder viewHolder2 = viewHolder;
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the status into a new file in Constants.waImageFolder, then records
                    // the status name with the copy's name so later binds show the saved icon.
                    File statusFile = new File(Constants.statusList.get(i).getPath());
                    File imageFile = FileUtils.createImageFile(getActivity(), Constants.waImageFolder);
                    try {
                        // If the copy fails, a toast shows and the method returns before the
                        // record is written, so the tile stays unsaved.
                        FileUtils.copyFileSafe(statusFile, imageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Keyed by the status name, which is what the existsWaName check below looks
                    // up.
                    helper.insertItem(Constants.statusList.get(i).getName(), imageFile.getName());
                    // Updates this row's icons at once instead of waiting for the next bind.
                    viewHolder2.downloadButton.setVisibility(View.GONE);
                    viewHolder2.savedIcon.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Status downloaded", Toast.LENGTH_SHORT).show();
                }
            });
            // Glide loads the file path asynchronously into the possibly recycled image view.
            Glide.with(this.context).load(Constants.statusList.get(i).getPath()).into(viewHolder.imageView);
            // Both icons are set on every bind, so a recycled row never keeps the previous item's
            // saved state.
            if (this.helper.existsWaName(Constants.statusList.get(i).getName())) {
                viewHolder.downloadButton.setVisibility(View.GONE);
                viewHolder.savedIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.downloadButton.setVisibility(View.VISIBLE);
                viewHolder.savedIcon.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
