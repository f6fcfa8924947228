/*
 * Shows an intermediate screen whose select button opens AYMS_AllBtnActivity behind an
 * interstitial ad, next to a share button and ad banners. Unlike AYMS_ExtraScreen4Activity, it
 * ignores the platform value and always routes to the same screen. shareImage writes the bundled
 * banner image to a fixed PNG in the external cache and shares it with a store link. Back goes
 * through an interstitial whose callback finishes the activity, and each resume reloads banner and
 * interstitial ads.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.io.FileOutputStream;

public class AYMS_ExtraScreen5Activity extends AppCompatActivity {
    public LinearLayout selectButton;
    public ImageView selectIcon,backButton;
    public TextView selectText;
    public LinearLayout shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_extrascreen_five);
 Globals.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));
        // Uses the gift header variant, where AYMS_ExtraScreen4Activity uses the link header.
        Globals.setupGiftHeader(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);

        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container),"EFEBEB","1",AdManager.nativeAdIds[1] ,"");

        Globals.setupPolicyBanner(this, findViewById(R.id.for_ad_text),
                findViewById(R.id.ad_logo),
                findViewById(R.id.for_ad_third_party), null, 1);

        selectButton = findViewById(R.id.selectbtn);
        selectIcon = findViewById(R.id.selectbtnicon);
        selectText = findViewById(R.id.selectbtntext);
        shareButton = findViewById(R.id.shareBtn);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back arrow through the same ad-gated exit as the system
                // back key.
                onBackPressed();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
 // AYMS_AllBtnActivity starts only inside callbackCall, so navigation depends on the ad manager
 // invoking it. This activity stays on the back stack underneath.
 AdManager.getInstance(AYMS_ExtraScreen5Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen5Activity.this,new AdCallback() {
                    @Override
                    public void callbackCall() {

                        startActivity(new Intent(AYMS_ExtraScreen5Activity.this,AYMS_AllBtnActivity.class));

                    }
                }, "", AdManager.buttonAdId);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });
    }
    /**
     * Writes the ad_banner mipmap to the same image.png that AYMS_ExtraScreen4Activity uses, so
     * shares from either screen overwrite each other. On any write error, including a null bitmap,
     * it shows a toast and returns without sharing.
     */
    public final void shareImage() {
        Bitmap bitmapImage = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ad_banner);
        File share = new File(getExternalCacheDir() + "/" + "image.png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(share);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        Uri photoURI = null;
        // On API 23 and above, the "<package>.provider" authority must match a FileProvider
        // declared for the app; below that, a raw file Uri is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", share);
        } else {
            photoURI = Uri.fromFile(share);
        }
        Globals.redirectUri = photoURI;
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);

        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen relies entirely on the ad
        // callback calling finish.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backAdId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner and interstitial ads are requested again on every resume, so they are ready for
        // the next tap.
        AdManager.getInstance(this).loadAd(this,AdManager.bannerAdIds[1],"");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this,AdManager.bannerAdIds[2],"");
    }
}
