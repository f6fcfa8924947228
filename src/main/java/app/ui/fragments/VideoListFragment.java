/*
 * Lists individual videos in a RecyclerView under a native ad, with the data source chosen by the
 * hosting activity. onCreateView picks a layout manager from orientation and the grid preference,
 * attaches a VideoListAdapter, then calls loadVideos. In the folder-list host that loads all media
 * through MediaLoader, in the video-list host it reuses PlayerManager.currentVideos, and in the
 * search host it loads nothing. items is the working list that sorts, deselection and setItems
 * replace or change; sorts and deselection also push it to the adapter.
 */
package app.ui.fragments;

import media.LoadCallback;
import model.MediaItem;
import media.MediaLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_SearchActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_VideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentGridLayoutManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentLinearLayoutManager;

import player.PlayerManager;

import folder.VideoListAdapter;

import java.util.ArrayList;
import java.util.Collections;

import util.AppPreferences;

public class VideoListFragment extends BaseListFragment {

    public RecyclerView recyclerView;

    /**
     * Starts empty rather than null, so deselectAll and the sort guards can run before any load
     * has finished.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    public VideoListAdapter adapter;

    public MediaLoader loader;

    // public methods
    @Override
    public int getItemCount() {
        // Reports how many items the adapter has selected, not the list size, and gives 0 before
        // onCreateView has created the adapter.
        if (adapter == null){
            return 0;
        } else {
            return adapter.countSelected();
        }
    }

    @Override
    public void deselectAll() {
        // Clears every selection flag, then hands the same list back so the adapter redraws
        // without selection state.
        for (MediaItem item : items){
            item.setSelected(false);
        }
        adapter.setItems(items);
    }

    @Override
    public void updateLayout(int orientation) {
        applyLayoutManager(orientation);
    }

    @Override
    public void sortByName() {
        if (items != null && items.size() > 0){
            items = sortedByName(items);
            adapter.setItems(items);
        }
    }

    @Override
    public void sortBySize() {
        if (items != null && items.size() > 0){
            items = sortedBySize();
            adapter.setItems(items);
        }
    }

    @Override
    public void sortByNameReversed() {
        if (items != null && items.size() > 0){
            items = sortedReversed(items);
            adapter.setItems(items);
        }
    }

    @Override
    public void setItems(ArrayList<MediaItem> items) {
        // A null list is ignored and the current items are kept.
        if (items == null){
            return;
        }

        this.items = items;
        PlayerManager playManager = PlayerManager.getInstance();
        // The list is also stored in PlayerManager.currentVideos and needsRefresh is raised. The
        // adapter is not updated here; loadVideos in the video-list host is what reads
        // currentVideos back into it.
        playManager.currentVideos.setItems(items);
        playManager.needsRefresh = true;
    }

    public final void applyLayoutManager(int currentOrientation){

        if (getActivity() instanceof AYMS_FolderListActivity || getActivity() instanceof AYMS_VideoListActivity) {
            // Same orientation rules as the folder list, except the portrait grid has 2 columns
            // instead of 3; the landscape grid stays at 4.
            if (currentOrientation == 2){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }

            } else if (currentOrientation == 1){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 2));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
            // Rebinding items redraws the list under the new layout manager, so adapter must
            // already exist when this runs.
            adapter.setItems(items);
        }
    }

    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public final void loadVideos() {
        // The host decides the source: the folder-list host loads every video from the device, and
        // the video-list host reuses PlayerManager's current list.
        if (getActivity() instanceof AYMS_FolderListActivity){
            loader = new MediaLoader(getActivity());
            loader.load(new LoadCallback() {
                @Override
                public void onLoaded(@NonNull ArrayList<MediaItem> loaderItems) {
                    items = loaderItems;
                    PlayerManager playerManager = PlayerManager.getInstance();
                    // The loaded list is shared through PlayerManager.mediaItems; onError only
                    // prints the stack trace and leaves items unchanged.
                    playerManager.mediaItems = items;
                    adapter.setItems(loaderItems);
                }

                @Override
                public void onError(@NonNull Exception e) {
                    e.printStackTrace();
                }
            });

        } else if (getActivity() instanceof AYMS_VideoListActivity){
            items = PlayerManager.getInstance().currentVideos.getItems();
            adapter.setItems(items);

        } else if (getActivity() instanceof AYMS_SearchActivity){
            // do nothing
        }
    }

    /**
     * Same rules as applyLayoutManager but without rebinding the adapter, so it can run before the
     * adapter exists.
     */
    public final void initLayoutManager(int currentOrientation){

        if (getActivity() instanceof AYMS_FolderListActivity || getActivity() instanceof AYMS_VideoListActivity) {
            if (currentOrientation == 2){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }

            } else if (currentOrientation == 1){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 2));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
        }
    }

    /**
     * Bubble sort on items in place, largest first, comparing getSize() parsed as a long so sizes
     * order by number. Example: 900 and 1000 end as 1000 then 900, though string order would put
     * 900 first. A size string that is not a whole number makes Long.parseLong throw
     * NumberFormatException, and equal sizes keep their prior order.
     */
    public final ArrayList<MediaItem> sortedBySize() throws NumberFormatException {
        ArrayList<MediaItem> data = items;
        for(int i = 0; i < data.size() - 1; i++)
        {
            for(int j = 0; j < data.size() - 1 - i; j++)
            {
                if(Long.parseLong(data.get(j).getSize()) < Long.parseLong(data.get(j+1).getSize()))

                {
                    Collections.swap(data, j, j+1);
                }
            }
        }

        return data;
    }

    /**
     * Same name-and-path key sort as the folder list. Keys such as Clip_/b and clip_/a compare
     * without regard to case, so clip_/a comes first, and each key is then matched back to its
     * item; contents is left unchanged.
     */
    public final ArrayList<MediaItem> sortedByName(ArrayList<MediaItem> contents) {
        ArrayList<MediaItem> videoFolders = new ArrayList<MediaItem>();
        // sort list
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < contents.size(); i++) {
            names.add(contents.get(i).getName() + "_" + contents.get(i).getPath());
        }
        Collections.sort(names,String::compareToIgnoreCase);
            for (int i = 0; i < names.size(); i++) {
                String nam = names.get(i);
                for (int j = 0; j < contents.size(); j++) {
                    if (nam.equals(contents.get(j).getName() + "_" + contents.get(j).getPath())) {
                        videoFolders.add(contents.get(j));
                    }
                }
            }

        return videoFolders;
    }

    /**
     * Reverse of name order, built on the new list from sortedByName.
     */
    public final ArrayList<MediaItem> sortedReversed(ArrayList<MediaItem> contents) {
        ArrayList<MediaItem> videoFolders = sortedByName(contents);
        Collections.reverse(videoFolders);

        return videoFolders;
    }

    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ayms_fragment_video_list, container, false);
        ViewGroup adContainer = view.findViewById(R.id.native_container);
        AdManager.getInstance(getActivity()).showNativeAd(adContainer,
                "EFEBEB","1",AdManager.BANNER_SIZES[1],"");

        // init
        recyclerView = view.findViewById(R.id.recyclerView);
        // Runs before the adapter is created, so the variant that never touches the adapter is
        // used.
        initLayoutManager(getOrientation());

        // adapter
        adapter = new VideoListAdapter(getActivity());
        // Attached before loadVideos, so both the loader callback and the video-list branch find
        // an adapter to fill.
        recyclerView.setAdapter(adapter);

        // load videos
        loadVideos();

        return view;
    }
}
