/*
 * Shows the folder list screen by putting a FolderListFragment into fragment_container, with
 * toolbar buttons to switch between list and grid, open a search and sort popup, and return to the
 * player. When the activity is started with a VIEW intent, it builds a one-item playlist in the
 * shared playerManager from the intent's data. It then either starts playback or only sets
 * playPending, depending on whether the video service exists yet. Switching layout swaps in a new
 * fragment after 500 ms and re-applies the saved "sort_type" 100 ms later. Back and recent-play
 * wait for the interstitial ad callback before they finish or open the player.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import model.MediaItem;

import app.ui.fragments.FolderListFragment;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;

import player.VideoActivityCallback;

import java.util.ArrayList;

import util.AppPreferences;
import util.FileUtil;

public class AYMS_FolderListActivity extends VideoActivityCallback {

    public ImageView listGridButton;
    public ImageView moreButton;
    public ImageView recentPlayButton;
    /**
     * Static, so the value lasts across instances of this activity, and the video list screen
     * reads and flips the same flag.
     */
    public static boolean isGridView = false;

    @Override
    public void onBackPressed() {
        // finish() is called only from callbackCall, so back closes the screen only once the ad
        // manager calls back.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher,
                AYMS_FolderListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        finish();
                    }
                },"", AdManager.exitPlacement);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_folder_list);
        // The fragment must exist before showFragment, which replaces whatever is in
        // fragment_container with it.
        listFragment = new FolderListFragment();
        showFragment();

        // Runs when the activity is launched to open a file. getData() is used without a null
        // check, so a VIEW intent without data would throw here.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // The whole URI string is stored as the path, and the display name is taken from that
            // same string by FileUtil.getFileName.
            String path = getIntent().getData().toString();

            playerManager.currentItem = new MediaItem();
            playerManager.currentItem.setPath(path);
            playerManager.currentItem.setName(FileUtil.getFileName(path));

            playerManager.playlist = new ArrayList<>();
            playerManager.playlist.add(playerManager.currentItem);

            // When there is no video service yet, only the flag is set and this screen stays open.
            // Nothing is played from here in that case.
            if (playerManager.videoService == null) {
                playerManager.playPending = true;;
            } else {
                // Index 0 is the single item just added. Calling finish after openPlayer removes
                // this screen so it does not stay under the player.
                playerManager.videoService.startPlayback(0, false);
                openPlayer(AYMS_FolderListActivity.this, true);
                finish();
            }
        }

        // Read-then-write increment of the stored launch count, for example 4 becomes 5.
        int launchCount = AppPreferences.getInstance(this).getLaunchCount();
        AppPreferences.getInstance(this).setLaunchCount(launchCount + 1);

        listGridButton = findViewById(R.id.ivlistgrid);
        moreButton = findViewById(R.id.ivmore);
        recentPlayButton = findViewById(R.id.ivrecentplay);



        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        listGridButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Handler is created on the click's main thread, so both delayed runnables run
                // on the UI thread.
                Handler handler = new Handler();
                // A false flag means the screen is showing a list. This branch switches to grid
                // and updates the icon to match.
                if (!isGridView) {
                    isGridView = true;
                    listGridButton.setImageResource(R.drawable.ic_grid_view);
                    listFragment = new FolderListFragment();
                    // The replace waits 500 ms. The sort runnable below fires at 600 ms, so it
                    // acts on the listFragment assigned just above.
                    handler.postDelayed(() -> reloadGridFragment(), 500);

                    // Re-apply the saved sort order once the new fragment is in place
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AYMS_FolderListActivity.this);
                            // 0 sorts by name, 1 by name reversed and 2 by size. Any other stored
                            // value leaves the fragment's own order.
                            int sort_type = defaultSharedPreferences.getInt("sort_type", 0);
                            switch (sort_type) {
                                case 0:
                                    listFragment.sortByName();
                                    return;
                                case 1:
                                    listFragment.sortByNameReversed();
                                    return;
                                case 2:
                                    listFragment.sortBySize();
                                    return;
                                default:
                                    return;
                            }
                        }
                    }, 600);
                    // Ends the grid branch so the list-view code below does not also run.
                    return;
                }
                // Reached only when isGridView was true, so this switches back to a list.
                isGridView = false;
                listGridButton.setImageResource(R.drawable.ic_list_view);
                listFragment = new FolderListFragment();
                handler.postDelayed(() -> reloadListFragment(), 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AYMS_FolderListActivity.this);
                        int sort_type = defaultSharedPreferences.getInt("sort_type", 0);
                        switch (sort_type) {
                            case 0:
                                listFragment.sortByName();
                                return;
                            case 1:
                                listFragment.sortByNameReversed();
                                return;
                            case 2:
                                listFragment.sortBySize();
                                return;
                            default:
                                return;
                        }
                    }
                }, 600);
            }

            // commitAllowingStateLoss lets this delayed replace go through without throwing even
            // if the activity has saved its state by the time it runs.
            private void reloadGridFragment() {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, listFragment)
                        .commitAllowingStateLoss();
            }

            private void reloadListFragment() {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, listFragment)
                        .commitAllowingStateLoss();
            }
        });

        moreButton.setOnClickListener(v -> handleMoreClick(AYMS_FolderListActivity.this, v));

        recentPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Needs both a service and a current item. Otherwise the user only sees a toast
                // and no ad is shown.
                if (playerManager.videoService == null || playerManager.currentItem == null) {
                    Toast.makeText(AYMS_FolderListActivity.this, getString(R.string.no_video_playing), Toast.LENGTH_SHORT).show();
                    return;
                }
                // AYMS_PlayVideoActivity is started only from the ad callback.
                AdManager.getInstance(AYMS_FolderListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_FolderListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(AYMS_FolderListActivity.this, AYMS_PlayVideoActivity.class);
                        startActivity(intent);
                    }
                },"",AdManager.playPlacement);
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads ads now so later showInterstitial calls on this and other screens have one ready.
        AdManager.getInstance(this).loadAd(this, AdManager.adIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adIds[2], "");
        // Every resume replaces the fragment with a new instance, so the list is rebuilt each time
        // the screen comes back to the front.
        listFragment = new FolderListFragment();
        showFragment();
        // A pending recreate swaps in one more new fragment and clears the flag so this happens
        // only once.
        if (playerManager.recreatePending && listFragment != null) {
            playerManager.recreatePending = false;
            recreateFragment();
        }

        // The icon follows AppPreferences.isListView. It does not follow the static isGridView
        // toggled by the button.
        if (AppPreferences.getInstance(this).isListView()) {
            listGridButton.setImageResource(R.drawable.ic_list_view);
        } else {
            listGridButton.setImageResource(R.drawable.ic_grid_view);
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Uses plain commit, which throws if the activity state is already saved, so call it from
     * points like onCreate and onResume.
     */
    public void showFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, listFragment)
                .commit();
    }

    public void recreateFragment() {
        listFragment = new FolderListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, listFragment)
                .commit();
    }

    /**
     * Sort items chosen here act on the current fragment only and do not write "sort_type".
     */
    public final void showMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMenu), view);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids that match no case return false, so the click is left unhandled.
                switch (item.getItemId()) {
                    case R.id.action_search:
                        openSearch(AYMS_FolderListActivity.this);
                        return true;

                    case R.id.menu_sort_by_az:
                        listFragment.sortByName();
                        return true;

                    case R.id.menu_sort_by_za:
                        listFragment.sortByNameReversed();
                        return true;

                    case R.id.menu_sort_by_total_videos:
                        listFragment.sortBySize();
                        return true;

                    default:
                        return false;
                }
            }
        });

    // Inflate the menu from its XML resource
    popupMenu.getMenuInflater().inflate(R.menu.secound, popupMenu.getMenu());
    popupMenu.show();
}

    /**
     * Static so any Activity can open search. FLAG_ACTIVITY_NO_ANIMATION turns off the transition
     * animation.
     */
    public static void openSearch(Activity a) {
        Intent intent = new Intent(a, AYMS_SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        a.startActivity(intent);
    }

    /**
     * Static bridge used by the more button's lambda to show the popup anchored on the tapped
     * view.
     */
    public static void handleMoreClick(AYMS_FolderListActivity activity, View view) {
        activity.showMoreMenu(view);
    }



}
