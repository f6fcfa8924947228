/*
 * Entry screen of the call section. The play, status and reels buttons each show an AdManager
 * interstitial and start their feature screen from its callback. The Next button checks the name
 * field and the two gender boxes before opening AYMS_RoomActivity the same way. onCheckClick
 * unchecks the opposite box. Each onResume loads an ad with adUnitIds[1] and an interstitial with
 * adUnitIds[2]. Back shows the back interstitial and finishes only in its callback.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

public class AYMS_MainActivity extends AppCompatActivity {
    /**
     * Holds the name read on the last Next tap. It is not put into the Intent for the next screen.
     */
    public String username;
    /**
     * Both boxes are read on every Next tap, and onCheckClick unchecks the opposite one.
     */
    public CheckBox femaleCheckBox,maleCheckBox;
    public ImageView nextButton,playButton,downloadButton,statusButton,reelsButton;
    public EditText nameInput;
    /**
     * True when at least one box is checked.
     */
    public boolean isGenderSelected() {
        return femaleCheckBox.isChecked() || maleCheckBox.isChecked();

    }
    @Override
    public void onBackPressed() {
        // Back does not finish directly; finish runs only inside the ad callback.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backInterstitialType);


    }

    @Override
    public void onResume() {
        super.onResume();


        // Runs on every resume, so both ads are requested again whenever the screen comes back,
        // not only at first launch.
        AdManager.getInstance(this)
                .loadAd(this, AdManager.adUnitIds[1], "" );

        InterstitialAdManager.getInstance(this)
                .loadInterstitialAds(this, AdManager.adUnitIds[2], "");


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ayms_sv_activity_main);


        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);


        // Fills native_container with a native ad, passing background colour hex EFEBEB. The other
        // string arguments go through as given.
        AdManager.getInstance(this).showNativeAd(

                (ViewGroup) findViewById(R.id.native_container),

                "EFEBEB",

                "1",

                AdManager.nativeAdIds[1],

                ""

        );


        playButton = findViewById(R.id.playBtn);
        downloadButton = findViewById(R.id.downBtn);
        statusButton = findViewById(R.id.statusBtn);
        reelsButton = findViewById(R.id.reelsBtn);

        // Icons are assigned in code at each onCreate, so they replace any set in the layout.
        playButton.setImageResource(R.drawable.playbtn);
        downloadButton.setImageResource(R.drawable.down_p);
        statusButton.setImageResource(R.drawable.statusbnt);
        reelsButton.setImageResource(R.drawable.reelsbtn);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(AYMS_MainActivity.this)
                        .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(AYMS_MainActivity.this, AYMS_FolderListActivity.class);
                        startActivity(intent);
                        // Play finishes this screen after starting the folder list, unlike status
                        // and reels, so back from the folder list does not return here.
                        finish();
                    }
                }, "", AdManager.interstitialType);
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(AYMS_MainActivity.this)
                        .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity.this, new AdCallback() {

                    @Override
                    public void callbackCall() {
                        // This screen stays on the back stack under the status screen.
                        startActivity(new Intent(AYMS_MainActivity.this,  WA_Status_download_Activity.class));
                    }
                }, "", AdManager.interstitialType);
            }
        });

        reelsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(AYMS_MainActivity.this)
                        .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity.this, new AdCallback() {

                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_MainActivity.this,  AYMS_ReelsActivity.class));
                     }
                }, "", AdManager.interstitialType);
            }
        });



        femaleCheckBox = findViewById(R.id.female_checkbox);
        maleCheckBox = findViewById(R.id.male_checkbox);
        nextButton = findViewById(R.id.nextbtn);


        nameInput = findViewById(R.id.EditText);
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The checks run in order. An empty name with no box checked gives "fill the given
                // fields". An empty name with a box checked gives "enter username". A name with a
                // box checked opens the rooms. A name with no box checked asks for a checkbox. A
                // name of only spaces, such as " ", counts as filled.
                username = nameInput.getText().toString();
                if (username.equals("")&&!femaleCheckBox.isChecked()&&!maleCheckBox.isChecked())
                {
                    Toast.makeText(AYMS_MainActivity.this, "please  fill the given fields", Toast.LENGTH_SHORT).show();
                }
                else if (username.isEmpty()) {
                        Toast.makeText(AYMS_MainActivity.this, "please enter username", Toast.LENGTH_SHORT).show();
                } else if (isGenderSelected()) {
                    AdManager.getInstance(AYMS_MainActivity.this)
                            .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            // This screen is not finished, so back from the rooms returns here
                            // with the form as it was.
                            startActivity(new Intent(AYMS_MainActivity.this,  AYMS_RoomActivity.class));

                        }
                    }, "", AdManager.interstitialType);


                } else {
                    Toast.makeText(AYMS_MainActivity.this, "please select one checkbox", Toast.LENGTH_SHORT).show();
                }



            }

        });
        nextButton = findViewById(R.id.nextbtn);

    }
    // Checking one gender box clears the other
    public void onCheckClick(View v) {
        // Any other view id falls through and nothing changes. The clicked box keeps whatever
        // state its own toggle gave it.
        int id = v.getId();

        if (id == R.id.female_checkbox) {
            maleCheckBox.setChecked(false);

        }
        else if (id == R.id.male_checkbox) {
            femaleCheckBox.setChecked(false);

        }
    }
}
