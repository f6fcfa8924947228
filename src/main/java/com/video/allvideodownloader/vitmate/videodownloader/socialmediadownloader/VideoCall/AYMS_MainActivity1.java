/*
 * A name-and-gender form like AYMS_MainActivity's, without the feature buttons but with a back
 * arrow. A valid Next tap shows an AdManager interstitial and opens AYMS_RoomActivity from its
 * callback. Back, from the key or the arrow, shows the back interstitial and finishes only in its
 * callback. onResume requests both ads again on every resume.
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
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_MainActivity1 extends AppCompatActivity {
    /**
     * Set on each Next tap; it is not sent to the next screen.
     */
    public String username;
    public CheckBox femaleCheckBox,maleCheckBox;
    public ImageView nextButton,backButton;
    public EditText nameInput;
    public boolean isGenderSelected() {
        return femaleCheckBox.isChecked() || maleCheckBox.isChecked();

    }
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity1.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backInterstitialType);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_sv_activity_main1);

        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAd(

                (ViewGroup) findViewById(R.id.native_container),

                "EFEBEB",

                "1",

                AdManager.nativeAdIds[1],

                ""

        );

        femaleCheckBox = findViewById(R.id.female_checkbox);
        maleCheckBox = findViewById(R.id.male_checkbox);
        nextButton = findViewById(R.id.nextbtn);


        nameInput = findViewById(R.id.EditText);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // For example, "Ann" with the male box checked passes both checks and opens the
                // rooms. An empty name with the male box checked gives "please enter username".
                // "Ann" with no box checked gives "please select one checkbox".
                username = nameInput.getText().toString();
                if (username.equals("")&&!femaleCheckBox.isChecked()&&!maleCheckBox.isChecked())
                {
                    Toast.makeText(AYMS_MainActivity1.this, "please  fill the given fields", Toast.LENGTH_SHORT).show();
                }
                else if (username.isEmpty()) {
                    Toast.makeText(AYMS_MainActivity1.this, "please enter username", Toast.LENGTH_SHORT).show();
                } else if (isGenderSelected()) {
                    AdManager.getInstance(AYMS_MainActivity1.this)
                            .showInterstitial(R.mipmap.ad_ic_launcher, AYMS_MainActivity1.this, new AdCallback() {
                                                        @Override
                                                        public void callbackCall() {
                                                            // No finish here, so back from the rooms returns to
                                                            // this form.
                                                            startActivity(new Intent(AYMS_MainActivity1.this,  AYMS_RoomActivity.class));
                                                        }
                                                    }, "", AdManager.interstitialType);

                } else {
                    Toast.makeText(AYMS_MainActivity1.this, "please select one checkbox", Toast.LENGTH_SHORT).show();
                }



            }

        });

                backButton = findViewById(R.id.back);
                // The arrow reuses onBackPressed, so it goes through the same interstitial before
                // finishing.
                backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    // Checking one gender box clears the other
    public void onCheckClick(View v) {
        // Ids other than the two boxes leave both boxes as they are.
        int id = v.getId();

        if (id == R.id.female_checkbox) {
            maleCheckBox.setChecked(false);

        }
        else if (id == R.id.male_checkbox) {
            femaleCheckBox.setChecked(false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Also runs after returning from the rooms, so both ads are requested again each time the
        // form reappears.
        AdManager.getInstance(this)
                .loadAd(this, AdManager.adUnitIds[1], "" );

        InterstitialAdManager.getInstance(this)
                .loadInterstitialAds(this, AdManager.adUnitIds[2], "");


    }
}
