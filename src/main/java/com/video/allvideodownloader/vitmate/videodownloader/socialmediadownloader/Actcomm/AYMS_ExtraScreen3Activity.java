/*
 * Shows a continue screen, reached from AYMS_ExtraScreen2Activity when AdManager.extraScreenFlag
 * is "1", with the same kind of banner, native-ad and policy setup. Continue reads the static
 * AYMS_ExtraScreen2Activity.selectedMode and, from an AdManager interstitial callback, opens the
 * feature screen for that mode. Rate opens the store page, and back and resume go through the ad
 * managers as on the previous screen.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_ExtraScreen3Activity extends AppCompatActivity {
    public LinearLayout continueAppLayout, rateAppLayout;

    public ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_ad_activity_continue_new);


        RelativeLayout headerContainer = findViewById(R.id.rl_anim_header);
        Globals.setupLinkHeader(this, headerContainer, View.INVISIBLE);

        RelativeLayout animContainer1 = findViewById(R.id.rl_anim1);
        RelativeLayout animContainer2 = findViewById(R.id.rl_anim2);
        RelativeLayout animContainer3 = findViewById(R.id.rl_anim3);
        Globals.setupAnimBanners(this, animContainer1, animContainer2, animContainer3);

        ViewGroup nativeAdContainer = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(nativeAdContainer, "EFEBEB", "1", AdManager.nativeAdIds[1],"");

        TextView policyText = findViewById(R.id.for_ad_text);
        RoundedImageView appLogo = findViewById(R.id.ad_logo);
        LinearLayout policyLayout = findViewById(R.id.for_ad_third_party);
        Globals.setupPolicyBanner(this, policyText, appLogo, policyLayout, null, 1);

        // Init views
        continueAppLayout = findViewById(R.id.ll_continue_app);
        rateAppLayout = findViewById(R.id.ll_rate_app);
        back = findViewById(R.id.back);

        // Continue button click
        continueAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mapping matches the direct branches of AYMS_ExtraScreen2Activity: 1 opens
                // AYMS_MainActivity1, 2 opens AYMS_FolderListActivity and 3 opens
                // WhatsappDirectChatActivity. With selectedMode still 0, as when select was never
                // pressed, the tap does nothing.
                if (AYMS_ExtraScreen2Activity.selectedMode == 1) {
                    AdManager.getInstance(AYMS_ExtraScreen3Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen3Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            // The tag and number only mark which branch's callback fired.
                            Log.e("TAG", "callbackCall: 1" );
                            // This screen is not finished after navigating, so back from the
                            // feature returns here.
                            startActivity(new Intent( AYMS_ExtraScreen3Activity.this, AYMS_MainActivity1.class));
                        }
                    },"", AdManager.nextAdType);
                } else if (AYMS_ExtraScreen2Activity.selectedMode == 2) {
                    AdManager.getInstance(AYMS_ExtraScreen3Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen3Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            Log.e("TAG", "callbackCall: 2" );
                            startActivity(new Intent( AYMS_ExtraScreen3Activity.this, AYMS_FolderListActivity.class));
                        }
                    },"", AdManager.nextAdType);
                } else if (AYMS_ExtraScreen2Activity.selectedMode == 3) {
                    AdManager.getInstance(AYMS_ExtraScreen3Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen3Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            Log.e("TAG", "callbackCall: 3" );
                            startActivity(new Intent( AYMS_ExtraScreen3Activity.this, WhatsappDirectChatActivity.class));
                        }
                    },"", AdManager.nextAdType);
                }
            }
        });

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The market: scheme resolves only when an app on the device handles it. Without one,
     * startActivity throws ActivityNotFoundException and the toast is shown instead.
     */
    public void openPlayStore() {

        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {

            this.startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * As on the previous screen, super.onBackPressed is skipped and finish runs only from the
     * InterstitialAdManager callback with backAdType. Both the back view and system back wait on
     * it.
     */
    @Override
    public void onBackPressed()
    {
        InterstitialAdManager.getInstance(AYMS_ExtraScreen3Activity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_ExtraScreen3Activity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                AYMS_ExtraScreen3Activity.this.finish();
            }
        },"", AdManager.backAdType);

    }

    /**
     * Loads the same two ad units as AYMS_ExtraScreen2Activity each time the screen resumes,
     * including after returning from a feature screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AdManager.adIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adIds[2], "");
    }
}
