/*
 * Shows the video list screen: a VideoListFragment with a list/grid toggle, a sort popup that
 * saves the choice, and a recent-play button shown behind an ad. The sort order lives in the
 * static sortType. onCreate loads it from the "sort_type" preference, the menu updates it, and
 * onResume applies it again. While the shared playerManager is in selection mode, back and
 * up-navigation leave selection mode instead of closing the screen. The layout toggle uses
 * AYMS_FolderListActivity.isGridView and the same delayed swap and re-sort as the folder screen,
 * at 500 and 600 ms.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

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

import app.ui.fragments.VideoListFragment;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;

import player.VideoActivityCallback;

import java.util.ArrayList;

import util.AppPreferences;

public class AYMS_VideoListActivity extends VideoActivityCallback {

    public ImageView listGridButton;
    public ImageView moreButton;
    public ImageView recentPlayButton;
    /**
     * Read from preferences in onCreate and set by the menu with them, so onResume re-applies the
     * latest choice.
     */
    public static int sortType;
    /**
     * Set again on every menu click and used only inside the menu listener.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onBackPressed() {
        // Back clears the selection in selection mode. Otherwise it shows an exit ad and finishes
        // in the ad callback.
        if (!playerManager.selectionMode) {
            InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher,
                    AYMS_VideoListActivity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            finish();
                        }
                    },"", AdManager.exitPlacement);
        } else {
            exitSelectionMode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listFragment = new VideoListFragment();
        setContentView(R.layout.ayms_activity_video_list);
        setSupportActionBar(findViewById(R.id.toolbar));

        // commit is asynchronous, so the sort calls below reach the fragment instance before the
        // transaction has run.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, listFragment).commit();

        listGridButton = findViewById(R.id.ivlistgrid);
        moreButton = findViewById(R.id.ivmore);
        recentPlayButton = findViewById(R.id.ivrecentplay);

        // 0 sorts by name, 1 by name reversed and 2 by size. Any other value leaves the order
        // unsorted.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sortType = defaultSharedPreferences.getInt("sort_type", 0);
        if (sortType == 0) {
            listFragment.sortByName();
        } else if (sortType == 1) {
            listFragment.sortByNameReversed();
        } else if (sortType == 2) {
            listFragment.sortBySize();
        }

        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // The icon is set from AppPreferences, while the click handler below toggles the folder
        // screen's static isGridView.
        if (AppPreferences.getInstance(this).isListView()) {
            listGridButton.setImageResource(R.drawable.ic_list_view);
        } else {
            listGridButton.setImageResource(R.drawable.ic_grid_view);
        }
        listGridButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Handler handler = new Handler();
                // Reads and writes AYMS_FolderListActivity's static flag, so a toggle here also
                // changes the state that screen sees.
                if (!AYMS_FolderListActivity.isGridView) {
                    AYMS_FolderListActivity.isGridView = true;
                    listGridButton.setImageResource(R.drawable.ic_grid_view);
                    listFragment = new VideoListFragment();
                    // The replace runs at 500 ms and the re-sort at 600 ms, so the saved order is
                    // applied to the new instance.
                    handler.postDelayed(() -> reloadGridFragment(), 500);

                    // Re-apply the saved sort order once the new fragment is in place
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AYMS_VideoListActivity.this);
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
                    return;
                }
                // Reached only when the shared flag was true, so this switches back to a list.
                AYMS_FolderListActivity.isGridView = false;
                listGridButton.setImageResource(R.drawable.ic_list_view);
                listFragment = new VideoListFragment();
                handler.postDelayed(() -> reloadListFragment(), 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AYMS_VideoListActivity.this);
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

            // commitAllowingStateLoss keeps the delayed replace from throwing if the state was
            // saved during the 500 ms wait.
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
        moreButton.setOnClickListener(v -> handleMoreClick(AYMS_VideoListActivity.this, v));

        recentPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without both a service and a current item, only a toast is shown and no ad is
                // loaded.
                if (playerManager.videoService == null || playerManager.currentItem == null) {
                    Toast.makeText(AYMS_VideoListActivity.this, getString(R.string.no_video_playing), Toast.LENGTH_SHORT).show();
                    return;
                }
                AdManager.getInstance(AYMS_VideoListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_VideoListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(AYMS_VideoListActivity.this, AYMS_PlayVideoActivity.class);
                        startActivity(intent);
                    }
                },"",AdManager.playPlacement);
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AdManager.adIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adIds[2], "");

        // A pending recreate swaps in a new instance at once, so the sort below applies to it, and
        // runs only once.
        if (playerManager.recreatePending) {
            playerManager.recreatePending = false;
            listFragment = new VideoListFragment();
            // commitNow runs the replace before it returns, unlike commit.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commitNow();
        }

        // Runs on every resume, including right after onCreate. A fresh launch therefore sorts
        // twice with the same value.
        if (sortType == 0) {
            listFragment.sortByName();
        } else if (sortType == 1) {
            listFragment.sortByNameReversed();
        } else if (sortType == 2) {
            listFragment.sortBySize();
        }

    }

    /**
     * Called through the VideoActivityCallback contract. It shows the fragment's item count as the
     * bar title.
     */
    @Override
    public void updateTitle() {
        if (listFragment == null) {
            return;
        }

        int count = listFragment.getItemCount();

        // A count of 0 leaves selection mode instead of showing a zero title. For example, 3 gives
        // "3 " followed by the video string.
        if (count == 0) {
            exitSelectionMode();
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(String.valueOf(count) + " " + getString(R.string.video));
        }
    }

    @Override
    public void setItems(ArrayList<MediaItem> selection) {
        if (listFragment == null) {
            return;
        }
        listFragment.setItems(selection);
    }

    /**
     * The shared flag is cleared first, then the fragment deselects everything.
     */
    public final void exitSelectionMode() {
        playerManager.selectionMode = false;

        if (listFragment != null) {
            listFragment.deselectAll();
        }
    }

    /**
     * Always returns true, so up-navigation counts as handled in both cases.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (!playerManager.selectionMode) {
            finish();
        } else {
            exitSelectionMode();
        }

        return true;
    }


    public final void showMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this, R.style.PopupMenu), view);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Preferences are fetched on each click, because a later click uses a new editor.
                preferences = PreferenceManager.getDefaultSharedPreferences(AYMS_VideoListActivity.this);
                preferencesEditor = preferences.edit();

                switch (menuItem.getItemId()) {
                    // Each choice saves its number, sets sortType and sorts at once. For example,
                    // choosing size stores 2, and the next onCreate reads 2 and calls sortBySize.
                    // apply() writes in the background.
                    case (R.id.menu_sort_by_az):
                        preferencesEditor.putInt("sort_type", 0);
                        preferencesEditor.apply();
                        sortType = 0;
                        listFragment.sortByName();
                        return true;

                    case (R.id.menu_sort_by_size):
                        preferencesEditor.putInt("sort_type", 2);
                        preferencesEditor.apply();
                        sortType = 2;
                        listFragment.sortBySize();
                        return true;

                    case (R.id.menu_sort_by_za):
                        preferencesEditor.putInt("sort_type", 1);
                        preferencesEditor.apply();
                        sortType = 1;
                        listFragment.sortByNameReversed();
                        return true;

                    // Unknown ids return false and change neither the preference nor sortType.
                    default:
                        return false;
                }
            }
        });

        // Inflate the menu from the XML resource file
        popupMenu.getMenuInflater().inflate(R.menu.first, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Static bridge used by the more button's lambda to show this activity's popup on the tapped
     * view.
     */
    public static void handleMoreClick(AYMS_VideoListActivity activity, View view) {
        activity.showMoreMenu(view);
    }

}
