/*
 * Runs a screen with a three-page view pager whose current page is kept in step with both a
 * TabLayout and three buttons (btnImages, btnVideos, btnSaved), so a change from any of them
 * restyles the buttons and moves the pager. Bottom icons and the back action open other screens,
 * but only inside an ad callback, so navigation waits for the interstitial step to finish.
 * onResume preloads the interstitials these taps use. The pager adapter is attached later through
 * a posted Runnable. onDestroy writes the shared status and video lists from Constants through
 * SavedListPrefs.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import ads.AdCallback;
import ads.AdManager;

import com.google.android.material.tabs.TabLayout;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_MainActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.AYMS_W_CustomViewPager;

import adapter.TabFragmentAdapter;
import app.status2.Constants;
import app.status2.SaveItemDbHelper;
import app.status2.SavedListPrefs;

@SuppressLint({"WrongConstant"})
public class AYMS_W_MainActivity extends AppCompatActivity {

    // Static, so it points at the pager of the most recently created instance. The select*Tab
    // methods and the tab listener reach it through this field.
    public static AYMS_W_CustomViewPager viewPager;
    public Button btnImages;
    public Button btnSaved;
    public Button btnVideos;
    public PagerAdapter adapter;
    public TabLayout tabLayout;
    public ImageView backBtn;
    public ImageView playBtn;
    public ImageView downBtn;
    public ImageView statusBtn;
    public ImageView reelsBtn;

    // Gives the chosen button the btn_white background and the other two btn_trans, with white
    // text on all three, then moves the pager to page 0. The page change listener then selects tab
    // 0, which runs onTabSelected and applies the same styling again.
    private void selectImagesTab(View view) {
        this.btnImages.setBackground(getDrawable(R.drawable.btn_white));
        this.btnImages.setTextColor(getResources().getColor(R.color.white));
        this.btnVideos.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnVideos.setTextColor(getResources().getColor(R.color.white));
        this.btnSaved.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnSaved.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(0);
    }

    // Same pattern as selectImagesTab, with btnVideos highlighted and the pager moved to page 1.
    private void selectVideosTab(View view) {
        this.btnImages.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnImages.setTextColor(getResources().getColor(R.color.white));
        this.btnVideos.setBackground(getDrawable(R.drawable.btn_white));
        this.btnVideos.setTextColor(getResources().getColor(R.color.white));
        this.btnSaved.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnSaved.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(1);
    }

    // Same pattern as selectImagesTab, with btnSaved highlighted and the pager moved to page 2.
    private void selectSavedTab(View view) {
        this.btnImages.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnImages.setTextColor(getResources().getColor(R.color.white));
        this.btnVideos.setBackground(getDrawable(R.drawable.btn_trans));
        this.btnVideos.setTextColor(getResources().getColor(R.color.white));
        this.btnSaved.setBackground(getDrawable(R.drawable.btn_white));
        this.btnSaved.setTextColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onBackPressed() {
        // Back does not close at once. The ad manager calls callbackCall, which opens
        // AYMS_FolderListActivity and finishes this screen, so this screen leaves the back stack.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            public void callbackCall() {
                startActivity(new Intent(AYMS_W_MainActivity.this, AYMS_FolderListActivity.class));
                finish();
            }
        }, "", AdManager.enableGDPRInterstitial);
    }



    public SaveItemDbHelper prefHelper;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Handler handler;
    public int lastTab = 0;
    public int selectedTab = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_w_activity_main);

        ViewGroup vg = (ViewGroup) findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(vg, "EFEBEB"
                , "2", AdManager.nativeAdIds[2], "");


        Globals.setupGiftHeader(AYMS_W_MainActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);

        // The on-screen back icon goes through onBackPressed, so it gets the same interstitial and
        // the same destination.
        backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        playBtn = findViewById(R.id.playBtn);
        downBtn = findViewById(R.id.downBtn);
        statusBtn = findViewById(R.id.statusBtn);
        reelsBtn = findViewById(R.id.reelsBtn);

        playBtn.setImageResource(R.drawable.playbtn);
        downBtn.setImageResource(R.drawable.down);
        statusBtn.setImageResource(R.drawable.statusbnt_p);
        reelsBtn.setImageResource(R.drawable.reelsbtn);

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses AdManager with the enableGDPRNative flag, unlike onBackPressed, which uses
                // InterstitialAdManager. The new screen starts only in the callback, and finish()
                // drops this screen from the back stack.
                AdManager.getInstance(AYMS_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_W_MainActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_W_MainActivity.this, AYMS_FolderListActivity.class));
                        finish();
                    }
                }, "", AdManager.enableGDPRNative);
            }
        });

        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as playBtn, but the callback opens AYMS_MainActivity.
                AdManager.getInstance(AYMS_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_W_MainActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_W_MainActivity.this, AYMS_MainActivity.class));
                        finish();
                    }
                }, "", AdManager.enableGDPRNative);
            }
        });

        // The status screen is already shown, so its button does nothing.
        statusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        reelsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike playBtn and downBtn, the callback does not call finish(), so this screen
                // stays on the back stack under AYMS_ReelsActivity.
                AdManager.getInstance(AYMS_W_MainActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_W_MainActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_W_MainActivity.this, AYMS_ReelsActivity.class));
                    }
                }, "", AdManager.enableGDPRNative);
            }
        });

        // The viewer screen opens the same "myPref" file.
        this.prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        this.editor = this.prefs.edit();


        // Reads the int stored under Constants.appCountKey in "myPref", or 0 when no value has
        // been written.
        this.selectedTab = this.prefs.getInt(Constants.appCountKey, 0);
        // Created on the UI thread in onCreate, so the Runnables it posts run on the main looper.
        this.handler = new Handler();
        this.prefHelper = new SaveItemDbHelper(this);


        viewPager = (AYMS_W_CustomViewPager) findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.btnImages = (Button) findViewById(R.id.btn_images);
        this.btnVideos = (Button) findViewById(R.id.btn_videos);
        this.btnSaved = (Button) findViewById(R.id.btn_saved);


        // Pager to tabs: a swipe or setCurrentItem selects the matching tab, which fires
        // onTabSelected below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Tabs to pager: onTabSelected moves the pager and restyles the buttons. Together with the
        // page listener above, every change ends with pager, tab and buttons showing the same
        // index.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Positions 0, 1 and 2 repeat the styling of selectImagesTab, selectVideosTab and
                // selectSavedTab. Any other position leaves the buttons as they are.
                if (tab.getPosition() == 0) {
                    btnImages.setBackground(getDrawable(R.drawable.btn_white));
                    btnImages.setTextColor(getResources().getColor(R.color.white));
                    btnVideos.setBackground(getDrawable(R.drawable.btn_trans));
                    btnVideos.setTextColor(getResources().getColor(R.color.white));
                    btnSaved.setBackground(getDrawable(R.drawable.btn_trans));
                    btnSaved.setTextColor(getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 1) {
                    btnImages.setBackground(getDrawable(R.drawable.btn_trans));
                    btnImages.setTextColor(getResources().getColor(R.color.white));
                    btnVideos.setBackground(getDrawable(R.drawable.btn_white));
                    btnVideos.setTextColor(getResources().getColor(R.color.white));
                    btnSaved.setBackground(getDrawable(R.drawable.btn_trans));
                    btnSaved.setTextColor(getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 2) {
                    btnImages.setBackground(getDrawable(R.drawable.btn_trans));
                    btnImages.setTextColor(getResources().getColor(R.color.white));
                    btnVideos.setBackground(getDrawable(R.drawable.btn_trans));
                    btnVideos.setTextColor(getResources().getColor(R.color.white));
                    btnSaved.setBackground(getDrawable(R.drawable.btn_white));
                    btnSaved.setTextColor(getResources().getColor(R.color.white));
                }

            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.btnImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImagesTab(v);
            }
        });
        this.btnVideos.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                selectVideosTab(view);
            }
        });
        this.btnSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSavedTab(view);
            }
        });

        // Must come after the findViewById calls, because the posted Runnable reads tabLayout and
        // viewPager.
        setupAdapter();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the two static lists are written through four
        // SavedListPrefs calls: a normal and a quiet save for each list.
        super.onDestroy();
        SavedListPrefs.saveStatusList(this, Constants.statusList);
        SavedListPrefs.saveVideoList(this, Constants.videoList);
        SavedListPrefs.saveVideoListQuiet(this, Constants.videoList);
        SavedListPrefs.saveStatusListQuiet(this, Constants.statusList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the interstitials used later. AdManager gets interstitialAdIds[1] for the icon
        // taps, and InterstitialAdManager gets interstitialAdIds[2] for onBackPressed.
        AdManager.getInstance(this).loadAd(this, AdManager.interstitialAdIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialAdIds[2], "");
    }

    public final void setupAdapter() {
        // Posting defers the adapter setup until onCreate has returned and the main queue reaches
        // this message.
        this.handler.post(new Runnable() {
            public void run() {
                try {
                    // The page count is the TabLayout's tab count at that moment, so the pages
                    // line up one to one with the tabs.
                    adapter = new TabFragmentAdapter(AYMS_W_MainActivity.this, getSupportFragmentManager(), tabLayout.getTabCount());
                    viewPager.setAdapter(adapter);
                    // A limit of 3 is more than any page's distance from the others in a
                    // three-page pager, so no page is destroyed when the user switches.
                    viewPager.setOffscreenPageLimit(3);
                } catch (Exception e) {
                }
            }
        });
    }

}
