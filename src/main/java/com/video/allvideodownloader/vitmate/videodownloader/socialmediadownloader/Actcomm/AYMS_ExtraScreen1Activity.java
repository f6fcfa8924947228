/*
 * Intermediate screen showing animated banners, a native ad and a policy banner, with continue,
 * rate and back actions. Continue shows a click-type interstitial from AdManager and opens
 * AYMS_ExtraScreen5Activity in its callback, leaving this screen on the back stack. Rate opens the
 * store listing. Back, from the key or the back image, shows InterstitialAdManager's back-type
 * interstitial and finishes only in its callback. onResume preloads interstitials for both
 * managers.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_ExtraScreen1Activity extends AppCompatActivity {
    public LinearLayout rateapp,continue_app;
    public ImageView back;

    @Override
    public void onBackPressed() {
        // The activity stays open until InterstitialAdManager invokes the callback, which is the
        // only place finish() is called.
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
        setContentView(R.layout.ayms_ad_activity_continue);

        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        Globals.setupAnimBanners(this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3)
        );
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeIds[1], "");
        Globals.setupPolicyBanner(this,
                (TextView) findViewById(R.id.for_ad_text),
                (RoundedImageView) findViewById(R.id.ad_logo),
                (LinearLayout) findViewById(R.id.for_ad_third_party),
                null,
                1);

        continue_app = (LinearLayout) findViewById(R.id.ll_continue_app);
        rateapp = (LinearLayout) findViewById(R.id.ll_rate_app);
        back = (ImageView) findViewById(R.id.back);

        continue_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished after navigating, so backing out of the next screen
                // returns here.
                AdManager.getInstance(AYMS_ExtraScreen1Activity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_ExtraScreen1Activity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_ExtraScreen1Activity.this, AYMS_ExtraScreen5Activity.class));
                    }
                }, "", AdManager.clickAdType);
            }
        });

        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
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
     * Opens this app's listing through a market: URI built from the package name.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same preload split as the hub: AdManager uses id slot 1 for the continue button, and
        // InterstitialAdManager uses slot 2 for back.
        AdManager.getInstance(this).loadAd(this, AdManager.interstitialIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialIds[2], "");
    }
}
