/*
 * Room picker. All four room tiles run the same action: an AdManager interstitial, then
 * AYMS_ContinueCall_Activity from its callback. The chosen room is neither recorded nor passed on.
 * Back, from the system key or the arrow, shows the back interstitial through
 * InterstitialAdManager and finishes only in its callback. onResume requests both ads again on
 * every resume.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_RoomActivity extends AppCompatActivity {
    public LinearLayout room1Layout,room2Layout,room3Layout,room4Layout;
    public ImageView backButton;
    /**
     * Static entry point used by every tile listener. It only forwards to startContinueCall on the
     * given instance, so a null activity throws NullPointerException.
     */
    public static void onRoomSelected(AYMS_RoomActivity activity) {
        activity.startContinueCall();
    }

    /**
     * This screen is not finished, so when AYMS_ContinueCall_Activity finishes itself to open the
     * calling screen, back from that screen returns here.
     */
    public final void startContinueCall() {
        AdManager.getInstance(this)
                .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_RoomActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(AYMS_RoomActivity.this, AYMS_ContinueCall_Activity.class);
                        startActivity(intent);

                    }
                }, "", AdManager.interstitialType);

    }
    @Override
    public void onBackPressed() {
        // Back uses InterstitialAdManager with backInterstitialType, while the room action goes
        // through AdManager with interstitialType.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_RoomActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backInterstitialType);


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_sv_room);

        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAd(

                (ViewGroup) findViewById(R.id.native_container),

                "EFEBEB",

                "1",

                AdManager.nativeAdIds[1],

                ""

        );



        room1Layout = findViewById(R.id.Room1Btn);
        room2Layout = findViewById(R.id.Room2Btn);
        room3Layout = findViewById(R.id.Room3Btn);
        room4Layout = findViewById(R.id.Room4Btn);
        backButton = findViewById(R.id.back);

        // The four listeners are identical and ignore which tile was clicked, so Room1Btn and
        // Room4Btn open the same screen with the same data.
        room1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoomSelected(AYMS_RoomActivity.this);


            }
        });
        room2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoomSelected(AYMS_RoomActivity.this);
            }
        });
        room3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoomSelected(AYMS_RoomActivity.this);
            }
        });
        room4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoomSelected(AYMS_RoomActivity.this);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        }

    @Override
    public void onResume() {
        super.onResume();


        // Repeats on each resume, including after coming back from the call flow, so fresh ads are
        // requested every time.
        AdManager.getInstance(this)
                .loadAd(this, AdManager.adUnitIds[1], "" );

        InterstitialAdManager.getInstance(this)
                .loadInterstitialAds(this, AdManager.adUnitIds[2], "");


    }
    }
