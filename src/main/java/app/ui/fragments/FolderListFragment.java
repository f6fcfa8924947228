/*
 * Shows device videos grouped into folders in a RecyclerView, under a native ad and a row of four
 * image buttons. onCreateView wires the buttons, picks a layout manager from orientation and the
 * grid preference, attaches a FolderAdapter and then starts loadVideos, whose callback maps the
 * loaded MediaItems into the FolderItems held in items. The sort overrides reorder items and push
 * the result back to the adapter, and updateLayout re-runs the layout choice after rotation. The
 * flat media list is also handed to the PlayerManager singleton, where other screens can read it.
 */
package app.ui.fragments;

import media.LoadCallback;
import model.MediaItem;
import media.MediaLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_VideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_MainActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentGridLayoutManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentLinearLayoutManager;

import player.PlayerManager;

import folder.FolderAdapter;

import java.util.ArrayList;
import java.util.Collections;

import model.FolderItem;
import models.FolderMapper;

import util.AppPreferences;

public class FolderListFragment extends BaseListFragment {

    /**
     * Static, so every instance of this fragment shares it and it holds the RecyclerView of the
     * most recently created view.
     */
    public static RecyclerView recyclerView;
    public static TextView emptyText;

    /**
     * Null until the first load finishes; the sort methods test for null and empty first, so a
     * sort requested before then does nothing.
     */
    public ArrayList<FolderItem> items;
    /**
     * Created in onCreateView; every method that calls setFolders on it assumes the view already
     * exists.
     */
    public FolderAdapter adapter;

    public ImageView playButton,downloadButton,statusButton,reelsButton;

    public FolderListFragment() {
        // Required empty public constructor
    }

    @Override
    public void updateLayout(int orientation) {
        // Same layout choice as at creation, but applyLayoutManager also rebinds items so the list
        // redraws under the new layout manager.
        applyLayoutManager(orientation);
    }



    @Override
    public void sortByName() {
        if (items != null && items.size() > 0){
            // sortedByName builds a new list, so items is replaced before it goes to the adapter.
            items = sortedByName(items);
            adapter.setFolders(items);
        }
    }

    @Override
    public void sortBySize() {
        if (items != null && items.size() > 0){
            // sortedBySize reorders items itself and returns that same list object.
            items = sortedBySize();
            adapter.setFolders(items);
        }
    }

    @Override
    public void sortByNameReversed() {
        if (items != null && items.size() > 0){
            items = sortedReversed(items);
            adapter.setFolders(items);
        }
    }

    public final void applyLayoutManager(int currentOrientation){
        // Only these two host activities get a layout manager here; in any other host the
        // RecyclerView keeps its current one and the adapter is not rebound.
        if (getActivity() instanceof AYMS_FolderListActivity || getActivity() instanceof AYMS_VideoListActivity){
            // Values follow Android's Configuration orientation, where 2 is landscape and 1 is
            // portrait; any other value leaves the layout manager as it was. The landscape grid
            // has 4 columns and the portrait grid 3, while list mode is vertical in both.
            if (currentOrientation == 2){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
            else if (currentOrientation == 1){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 3));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
                }
            }
            // Rebinding the current items makes the adapter redraw under the new layout manager.
            // This needs adapter to exist, which is why onCreateView uses initLayoutManager
            // instead.
            adapter.setFolders(items);
        }
    }

    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    public final void loadVideos() {
        // Results arrive through the callback, not a return value; onError only prints the stack
        // trace and leaves items and the adapter unchanged.
        new MediaLoader(getActivity()).load(new LoadCallback() {
            @ Override public void onLoaded(@NonNull ArrayList<MediaItem> items) {
                // The flat list goes to PlayerManager while this fragment keeps only the folder
                // grouping produced by FolderMapper.
                PlayerManager.getInstance().mediaItems = items;
                FolderListFragment.this.items = FolderMapper.map(items);
                adapter.setFolders(FolderListFragment.this.items);
            }

            @Override public void onError(@NonNull Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same orientation and grid rules as applyLayoutManager, but without touching the adapter, so
     * it can run before the adapter is created.
     */
    public final void initLayoutManager(int currentOrientation){
        if (getActivity() instanceof AYMS_FolderListActivity || getActivity() instanceof AYMS_VideoListActivity){
            if (currentOrientation == 2){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false));
                }
            }
            else if (currentOrientation == 1){
                if (AppPreferences.getInstance(getActivity()).isGridView()){
                    recyclerView.setLayoutManager(new AYMS_WrapContentGridLayoutManager(getActivity(), 3));
                } else {
                    recyclerView.setLayoutManager(new AYMS_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
                }
            }
        }
    }

    /**
     * Sorts case-insensitively on a key of name, underscore and path, then rebuilds the list by
     * scanning contents once for each sorted key. Example: folders b at /x and A at /y give keys
     * b_/x and A_/y, which sort to A_/y then b_/x. Folders that share a name end up ordered by
     * path, and contents is only read.
     */
    public final ArrayList<FolderItem> sortedByName(ArrayList<FolderItem> contents) {
        ArrayList<FolderItem> videoFolders = new ArrayList<FolderItem>();
        // sort list
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < contents.size(); i++) {
            names.add(contents.get(i).getName() + "_" + contents.get(i).getPath());
        }
        Collections.sort(names, String::compareToIgnoreCase);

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
     * Bubble sort on items itself, putting folders with the most videos first, and it returns that
     * same list object. The strict less-than keeps equal counts in their prior order. Example:
     * counts 2, 5, 3 become 5, 2, 3 and then 5, 3, 2 in the first pass, and the second pass swaps
     * nothing.
     */
    public final ArrayList<FolderItem> sortedBySize() {
        ArrayList<FolderItem> data = items;
        for(int i = 0; i < data.size() - 1; i++)
        {
            for(int j = 0; j < data.size() - 1 - i; j++)
            {
                if(data.get(j).getVideos().size() < data.get(j+1).getVideos().size())

                {
                    Collections.swap(data, j, j+1);
                }
            }
        }

        return data;
    }

    /**
     * Name order reversed, so Z comes before A; it reverses the new list from sortedByName and
     * leaves contents as it was.
     */
    public final ArrayList<FolderItem> sortedReversed(ArrayList<FolderItem> contents) {
        ArrayList<FolderItem> videoFolders = sortedByName(contents);
        Collections.reverse(videoFolders);

        return videoFolders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle intent) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ayms_fragment_folder_list, container, false);

        ViewGroup adContainer = view.findViewById(R.id.native_container);
        AdManager.getInstance(getActivity()).showNativeAd(adContainer,
                        "EFEBEB","1",AdManager.BANNER_SIZES[1],"");

        playButton = view.findViewById(R.id.playBtn);
        downloadButton = view.findViewById(R.id.downBtn);
        statusButton = view.findViewById(R.id.statusBtn);
        reelsButton = view.findViewById(R.id.reelsBtn);

        playButton.setImageResource(R.drawable.playbtn_p);
        downloadButton.setImageResource(R.drawable.down);
        statusButton.setImageResource(R.drawable.statusbnt);
        reelsButton.setImageResource(R.drawable.reelsbtn);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only inside callbackCall, so reaching the next screen depends
                // on AdManager invoking that callback.
                AdManager
                        .getInstance(getActivity())
                        .showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                            @Override
                            public void callbackCall() {
                                Intent intent = new Intent(getActivity(), AYMS_MainActivity.class);
                                startActivity(intent);
                                // Unlike the status and reels buttons, this one finishes the
                                // hosting activity, so Back does not return here.
                                getActivity().finish();
                            }
                        }, "",AdManager.AD_PLACEMENT);
            }
        });

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager
                        .getInstance(getActivity())
                        .showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                            @Override
                            public void callbackCall() {
                                // The hosting activity stays open, so leaving the status screen
                                // comes back to this list.
                                Intent intent = new Intent(getActivity(), WA_Status_download_Activity.class);
                                startActivity(intent);
                            }
                        }, "",AdManager.AD_PLACEMENT);
            }
        });

        reelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager
                        .getInstance(getActivity())
                        .showInterstitial(R.mipmap.ad_ic_launcher, getActivity(), new AdCallback() {
                            @Override
                            public void callbackCall() {
                                Intent intent = new Intent(getActivity(), AYMS_ReelsActivity.class);
                                startActivity(intent);
                            }
                        }, "",AdManager.AD_PLACEMENT);
            }
        });

        // init
        recyclerView = view.findViewById(R.id.recyclerView);
        // Static like recyclerView, so it too points at the view from the most recent
        // onCreateView.
        emptyText = view.findViewById(R.id.txt_nodata);
        // recyclerView must be assigned before this call. The adapter does not exist yet, so the
        // variant that leaves the adapter alone is used.
        initLayoutManager(getOrientation());


        // init adapter
        adapter = new FolderAdapter(getActivity());
        // Attached before loading starts, so the load callback has an adapter to fill.
        recyclerView.setAdapter(adapter);

        // load videos
        loadVideos();

        return view;
    }
}
