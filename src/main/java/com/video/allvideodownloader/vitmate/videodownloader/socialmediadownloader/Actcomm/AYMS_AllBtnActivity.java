/*
 * Hub screen with three choices: video download, the video player's folder list, and a direct-chat
 * screen. Each choice is routed through an interstitial ad before navigating. Each click handler
 * first records its choice in the static clickedOption, then asks AdManager to show a click-type
 * interstitial. That interstitial's callback starts either AYMS_ExtraScreen2Activity, when
 * AdManager.extraScreenStatus is "1", or the chosen screen directly. Back, from the hardware key
 * or the back image, goes through InterstitialAdManager's back-type interstitial and finishes only
 * in that callback. onResume requests fresh interstitials from both managers before the next click
 * or back press.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_AllBtnActivity extends AppCompatActivity {

    /**
     * Choice made on this screen: 1 for video download, 2 for video player, 3 for direct chat, and
     * 0 until any button is tapped in this process. It is static, so it outlives this activity
     * instance and can be read without a reference to it.
     */
    public static int clickedOption = 0;

    public static boolean pendingFlag = false;
    public ImageView VideoDown;
    public ImageView WhatsappChat;
    public ImageView VideoPlayer;
    public ImageView back;

    @Override
    public void onBackPressed() {
        // finish() runs only from the callback, so the activity stays open until
        // InterstitialAdManager calls back.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backAdType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_all_btn);

        // Link header is set up with View.INVISIBLE as its visibility argument; the three animated
        // banner containers follow.
        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        Globals.setupAnimBanners(this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3)
        );

        // Native ad fills native_container using background colour EFEBEB (hex, no leading '#')
        // and the ad unit at nativeIds[1].
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");

        VideoDown = (ImageView) findViewById(R.id.VideoDown);
        VideoPlayer = (ImageView) findViewById(R.id.VideoPlayer);
        WhatsappChat = (ImageView) findViewById(R.id.WhatsappChat);
        back = (ImageView) findViewById(R.id.back);




        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        VideoDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the ad is requested, so the value is already in place when the
                // callback starts the next screen.
                clickedOption = 1;
                AdManager.getInstance(AYMS_AllBtnActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_AllBtnActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        // Only the exact string "1" routes to the extra screen; any other value
                        // goes straight to the downloader's main screen.
                        if (AdManager.extraScreenStatus.equals("1")) {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, AYMS_ExtraScreen2Activity.class));
                        } else {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, AYMS_MainActivity1.class));
                        }
                    }
                }, "", AdManager.clickAdType);
            }
        });

        VideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the download button, with option 2 and the folder list as the
                // direct target.
                clickedOption = 2;
                AdManager.getInstance(AYMS_AllBtnActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_AllBtnActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        if (AdManager.extraScreenStatus.equals("1")) {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, AYMS_ExtraScreen2Activity.class));
                        } else {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, AYMS_FolderListActivity.class));
                        }
                    }
                }, "", AdManager.clickAdType);
            }
        });

        WhatsappChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, with option 3 and the direct-chat screen as the direct
                // target.
                clickedOption = 3;
                AdManager.getInstance(AYMS_AllBtnActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_AllBtnActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        if (AdManager.extraScreenStatus.equals("1")) {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, AYMS_ExtraScreen2Activity.class));
                        } else {
                            startActivity(new Intent(AYMS_AllBtnActivity.this, WhatsappDirectChatActivity.class));
                        }
                    }
                }, "", AdManager.clickAdType);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Click ads are shown through AdManager and back ads through InterstitialAdManager, so
        // each manager preloads its own id slot here: index 1 for clicks, index 2 for back.
        AdManager.getInstance(this).loadAd(this, AdManager.interstitialIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialIds[2], "");
    }
}
