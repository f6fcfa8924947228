/*
 * Serves as a home screen that sends each platform tile, and the bottom bar's download and storage
 * icons, to another screen, always through an ad call first. Every tap hands an AdCallback to an
 * interstitial manager, and the navigation sits only inside callbackCall, so nothing opens until
 * that callback runs. A tile tap also records which tile was chosen in the static value field,
 * then picks its destination from AdManager.activeFlag. onCreate wires up the views and starts a
 * floating-button service, while onResume issues fresh ad loads every time the screen comes back.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen4Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.database.AYMS_SharedPref;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.AYMS_MyCreationActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.services.AYMS_FloatingButtonService1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyGalleryActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

/**
 * Implements View.OnClickListener so the three bottom-bar icons share one onClick that dispatches
 * by view id, while each tile and the back view get their own anonymous listener.
 */
public class AYMS_MainActivity1 extends AYMS_BaseActivity implements View.OnClickListener {

    /**
     * Index of the most recently tapped platform tile, from 1 (Facebook layout) to 9 (TikTok
     * layout); in a fresh process it starts at 0 unless another class assigns it. Being static, it
     * outlives this activity instance and is visible to any class that reads it, and the Intents
     * below carry no extras, so it is the only per-tile state recorded here.
     */
    public static int value;
    /**
     * Bottom-bar icons; onCreate registers all three with this activity's onClick.
     */
    public ImageView download_unselect, home_unselect, storage_unselect;
    /**
     * Platform tiles, looked up in onCreate after setContentView; each one gets its own listener
     * there.
     */
    private LinearLayout fbLayout, instaLayout, twitterLayout, whatsapp_layout, snack_video_layout, share_chat_layout, roposo_layout, likee_layout,tiktok_layout;


    /**
     * Replaces the default back handling without calling super, so the screen closes only when the
     * interstitial manager invokes callbackCall and finish() runs. This path uses
     * InterstitialAdManager with backAdType, unlike the tile taps, which go through AdManager with
     * clickAdType.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this)
                .showInterstitial(
                        R.mipmap.ad_ic_launcher, this,
                        new AdCallback() {
                            @Override
                            public void callbackCall() {
                                finish();
                            }
                        }, "",
                        AdManager.backAdType
                );
    }

    /**
     * Dispatches the bottom-bar clicks by view id. The download icon opens the creations screen
     * and the storage icon opens the gallery; both finish this activity afterwards. home_unselect
     * is also registered with this method but matches neither branch, so its taps do nothing here.
     */
    @Override
    public void onClick(View m) {
        int id = m.getId();
        if (id == R.id.download_unselect) {

                AdManager.getInstance(this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher, this,new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        startActivity(new Intent(AYMS_MainActivity1.this, AYMS_MyCreationActivity.class));

                                        // Finishing removes this instance from the back stack, so
                                        // pressing back on the creations screen does not return to
                                        // it.
                                        finish();

                                    }
                                }, "",
                                AdManager.clickAdType
                        );

        } else if (id == R.id.storage_unselect) {
                AdManager.getInstance(this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher, this,new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        startActivity(new Intent(AYMS_MainActivity1.this, MyGalleryActivity.class));

                                        // Same order as the download branch: start the gallery
                                        // first, then finish this screen.
                                        finish();

                                    }
                                }, "",
                                AdManager.clickAdType
                        );

        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run first, and the layout must be set before any findViewById below,
        // because the lookups search the view tree that setContentView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_main1);

        // Installs a VM policy built with no detections, which replaces whatever VM policy the
        // process had before; the policy applies to the whole process, not just this screen.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Passes the header view together with the View.INVISIBLE visibility constant to the ad
        // SDK's header setup.
        Globals.setupGiftHeader(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);


        // Fills native_container with a native ad using the second entry of
        // AdManager.nativeAdColors.
        AdManager.getInstance(this)
                .showNativeAd(
                        findViewById(R.id.native_container),
                        "EFEBEB",
                        "1",
                        AdManager.nativeAdColors[1],
                        ""
                );

        // The on-screen back view calls onBackPressed, so it takes the same path as the system
        // back key: interstitial first, then finish.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Every id must exist in ayms_activity_main1; findViewById returns null for a missing id,
        // and the setOnClickListener calls below would then throw.
        fbLayout = findViewById(R.id.fb_layout);
        twitterLayout = findViewById(R.id.twitter_layout);
        instaLayout = findViewById(R.id.instagram_layout);
        whatsapp_layout = findViewById(R.id.whatsapp_layout);
        snack_video_layout = findViewById(R.id.snack_video_layout);
        share_chat_layout = findViewById(R.id.share_chat_layout);
        roposo_layout = findViewById(R.id.roposo_layout);
        likee_layout = findViewById(R.id.likee_layout);
        tiktok_layout = findViewById(R.id.tiktok_layout);
        download_unselect = findViewById(R.id.download_unselect);
        home_unselect = findViewById(R.id.home_unselect);
        storage_unselect = findViewById(R.id.storage_unselect);

        // Each tile listener follows one pattern: store its index in value, request a click
        // interstitial, and choose the destination inside callbackCall. When AdManager.activeFlag
        // equals "1", every tile opens AYMS_ExtraScreen4Activity instead of its usual screen.
        // Unlike the bottom bar, tiles never call finish(), so this screen stays underneath the
        // one that opens.
        fbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 1;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher, AYMS_MainActivity1.this,new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        // Example: a Facebook tap sets value to 1, and if
                                        // activeFlag is "1" the extra screen opens; otherwise
                                        // AYMS_FacebookActivity opens.
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // Instagram tile, index 2; when the flag is not "1" it falls back to the same
        // AYMS_FacebookActivity as the Facebook tile.
        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 2;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // Twitter tile, index 3, with the same two destinations as the tiles above.
        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 3;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // WhatsApp tile, index 4, is the only tile whose fallback is not AYMS_FacebookActivity.
        whatsapp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                value = 4;

                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            // Reached only when activeFlag is not "1"; it opens
                                            // the status screen in place of the shared fallback.
                                            startActivity(new Intent(AYMS_MainActivity1.this, WA_Status_download_Activity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );

            }
        });

        // Snack Video tile, index 5, which uses the shared AYMS_FacebookActivity fallback again.
        snack_video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 5;

                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );

            }
        });

        // Share Chat tile, index 6; the flag check and destinations match the Facebook tile.
        share_chat_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 6;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // Roposo tile, index 7; the ad call and branching are the same as for the other tiles.
        roposo_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 7;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // Likee tile, index 8, with the shared extra-screen or AYMS_FacebookActivity choice.
        likee_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 8;
                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );


            }
        });

        // TikTok tile, index 9, the highest value any tile assigns.
        tiktok_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 9;

                AdManager.getInstance(AYMS_MainActivity1.this)
                        .showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                AYMS_MainActivity1.this, new AdCallback() {
                                    @Override
                                    public void callbackCall() {
                                        if (AdManager.activeFlag.equals("1")) {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_ExtraScreen4Activity.class));
                                        } else {
                                            startActivity(new Intent(AYMS_MainActivity1.this, AYMS_FacebookActivity.class));
                                        }

                                    }
                                }, "",
                                AdManager.clickAdType
                        );

            }
        });

        // Sends the three bottom-bar icons to this activity's single onClick instead of giving
        // each its own listener.
        download_unselect.setOnClickListener(this);
        home_unselect.setOnClickListener(this);
        storage_unselect.setOnClickListener(this);

        // Reads is_first_launch with a default of true, so a missing key counts as a first launch,
        // and then stores false; after the first onCreate the flag reads false on every later
        // launch. Nothing else in this method depends on the check.
        if (AYMS_SharedPref.getInstance(AYMS_MainActivity1.this).getSpBoolean("is_first_launch", true)) {
            AYMS_SharedPref.getInstance(AYMS_MainActivity1.this).setSpBoolean("is_first_launch", false);
        }
        // Runs on every onCreate; Android keeps a single instance of a started service, so repeat
        // calls deliver the Intent again to the running service instead of creating a second one.
        startService(new Intent(AYMS_MainActivity1.this, AYMS_FloatingButtonService1.class));

    }

    /**
     * Runs after onCreate and on every return to this screen, so each resume issues new load
     * requests: AdManager with adUnitIds[1], and InterstitialAdManager, the manager that
     * onBackPressed uses, with adUnitIds[2].
     */
    @Override
    public void onResume(){
        super.onResume();
        AdManager.getInstance(AYMS_MainActivity1.this)
                .loadAd(
                        AYMS_MainActivity1.this,
                        AdManager.adUnitIds[1],
                        ""
                );
        InterstitialAdManager.getInstance(AYMS_MainActivity1.this)
                .loadInterstitialAds(
                        AYMS_MainActivity1.this,
                        AdManager.adUnitIds[2],
                        ""
                );
    }
}
