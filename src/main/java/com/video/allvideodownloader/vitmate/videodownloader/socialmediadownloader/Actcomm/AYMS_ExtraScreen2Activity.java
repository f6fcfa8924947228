/*
 * Shows an intermediate screen whose select button icon, label and destination depend on the
 * option chosen earlier in AYMS_AllBtnActivity (clickedOption 1, 2 or 3). Banner, native-ad and
 * policy views are set up through Globals and AdManager. Pressing select stores the option in the
 * static selectedMode and requests an AdManager interstitial. From that ad's callback it opens
 * AYMS_ExtraScreen3Activity when AdManager.extraScreenFlag is "1", and otherwise goes straight to
 * the feature screen. Share writes a bundled image to the external cache and offers it with a
 * store link, and back goes through the ad managers too.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ads.AdCallback;
import ads.AdManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.io.FileOutputStream;

public class AYMS_ExtraScreen2Activity extends AppCompatActivity {
    public LinearLayout selectButton;

    public ImageView back;
    public ImageView selectButtonIcon;
    public TextView selectButtonText;
    public LinearLayout shareButton;

    /**
     * Static so AYMS_ExtraScreen3Activity can read it after this screen starts it. It stays 0
     * until select is pressed with clickedOption 1 to 3, and nothing here resets it, so it keeps
     * its last value across later visits.
     */
    public static int selectedMode = 0; // Mode chosen with the select button (1, 2 or 3)

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_select_btn);

        RelativeLayout animContainer1 = findViewById(R.id.rl_anim1);
        RelativeLayout animContainer2 = findViewById(R.id.rl_anim2);
        RelativeLayout animContainer3 = findViewById(R.id.rl_anim3);
        Globals.setupAnimBanners(this, animContainer1, animContainer2, animContainer3);

        RelativeLayout headerContainer = findViewById(R.id.rl_anim_header);
        Globals.setupGiftHeader(this, headerContainer, View.INVISIBLE);

        ViewGroup nativeAdContainer = findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(nativeAdContainer, "EFEBEB", "1", AdManager.nativeAdIds[1],"");

        TextView policyText = findViewById(R.id.for_ad_text);
        RoundedImageView appLogo = findViewById(R.id.ad_logo);
        LinearLayout policyLayout = findViewById(R.id.for_ad_third_party);
        Globals.setupPolicyBanner(this, policyText, appLogo, policyLayout, null, 1);

        selectButton = findViewById(R.id.selectbtn);
        selectButtonIcon = findViewById(R.id.selectbtnicon);
        selectButtonText = findViewById(R.id.selectbtntext);
        shareButton = findViewById(R.id.shareBtn);
        back = findViewById(R.id.back);


        // Set initial UI based on clicked option
        if (AYMS_AllBtnActivity.clickedOption == 1) {
            // Video Downloader
            selectButtonIcon.setImageResource(R.drawable.ic_down);
            selectButtonText.setText("Video Downloader");
        } else if (AYMS_AllBtnActivity.clickedOption == 2) {
            // Video Player
            selectButtonIcon.setImageResource(R.drawable.ic_player);
            selectButtonText.setText("Video Player");
        } else if (AYMS_AllBtnActivity.clickedOption == 3) {
            // WA Direct Chat
            selectButtonIcon.setImageResource(R.drawable.whatsapp_chat);
            selectButtonText.setText("WA Direct Chat");
        }

        // Back button behaves like the system back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is overridden below, so this tap also waits on the back
                // interstitial instead of closing at once.
                onBackPressed();
            }
        });

        // Handle "Select" button click based on mode
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch stores the mode before requesting the ad, so selectedMode is already
                // set when the next screen reads it. For example, clickedOption 2 sets
                // selectedMode 2 and, with extraScreenFlag other than "1", opens
                // AYMS_FolderListActivity. Values outside 1 to 3 match no branch, so such a tap
                // does nothing.
                if (AYMS_AllBtnActivity.clickedOption == 1) {
                    selectedMode = 1;
                    // Navigation happens only inside callbackCall, so the next screen opens only
                    // when AdManager invokes it. This activity is not finished, so back from the
                    // next screen returns here.
                    AdManager.getInstance(AYMS_ExtraScreen2Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen2Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            // The flag is read when the callback runs, not when the button is
                            // pressed; "1" inserts the continue screen before the feature.
                            if (AdManager.extraScreenFlag.equals("1"))
                            {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, AYMS_ExtraScreen3Activity.class));
                            }
                            else {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, AYMS_MainActivity1.class));
                            }

                        }
                    },"", AdManager.nextAdType);
                } else if (AYMS_AllBtnActivity.clickedOption == 2) {
                    selectedMode = 2;
                    AdManager.getInstance(AYMS_ExtraScreen2Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen2Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            if (AdManager.extraScreenFlag.equals("1"))
                            {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, AYMS_ExtraScreen3Activity.class));
                            }
                            else {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, AYMS_FolderListActivity.class));
                            }
                        }
                    },"", AdManager.nextAdType);
                } else if (AYMS_AllBtnActivity.clickedOption == 3) {
                    selectedMode = 3;
                    AdManager.getInstance(AYMS_ExtraScreen2Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen2Activity.this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            if (AdManager.extraScreenFlag.equals("1"))
                            {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, AYMS_ExtraScreen3Activity.class));
                            }
                            else {
                                startActivity(new Intent(AYMS_ExtraScreen2Activity.this, WhatsappDirectChatActivity.class));
                            }
                        }
                    },"", AdManager.nextAdType);
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    /**
     * Decodes the bundled R.mipmap.ad_banner image and writes it as PNG to image.png in the
     * external cache, replacing any earlier copy. It then opens a chooser carrying that file plus
     * a store link built from this package name.
     */
    public final void shareImage() {

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.ad_banner);

        File imageFile = new File(getExternalCacheDir() + "/image.png");

        try {

            FileOutputStream fs = new FileOutputStream(imageFile);

            // PNG is lossless, so the quality argument 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, fs);

            fs.flush();

            // The stream is closed before sharing so the whole image is written when another app
            // reads the file.
            fs.close();

        } catch (Exception e) {

            // A failed write ends the share with a message, so the chooser is never opened with a
            // missing or partial file.
            Toast.makeText(AYMS_ExtraScreen2Activity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;

        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("image/*");

        String strAppLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

        shareIntent.putExtra(Intent.EXTRA_TEXT, strAppLink);

        // From Android M on, a FileProvider content URI is shared; the authority packageName +
        // ".provider" must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException. Older versions share a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Globals.redirectUri = FileProvider.getUriForFile(AYMS_ExtraScreen2Activity.this, getPackageName() + ".provider", imageFile);

        } else {

            Globals.redirectUri = Uri.fromFile(imageFile);

        }



        // The URI is also left in the shared Globals.redirectUri field.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Globals.redirectUri);

        startActivity(Intent.createChooser(shareIntent, "Share Image using"));

    }

    /**
     * super.onBackPressed is not called, so the activity finishes only when the callback runs. The
     * callback comes from InterstitialAdManager with backAdType, unlike the AdManager path used
     * for forward navigation.
     */
    @Override
    public void onBackPressed()
    {
        InterstitialAdManager.getInstance(AYMS_ExtraScreen2Activity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_ExtraScreen2Activity.this, new AdCallback() {
            @Override
            public void callbackCall() {
               finish();
            }
        },"", AdManager.backAdType);

    }
    /**
     * Repeats the label setup from onCreate so that a clickedOption changed while this screen was
     * in the background shows when it returns. It then loads ads, adIds[1] through AdManager and
     * adIds[2] through InterstitialAdManager.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AYMS_AllBtnActivity.clickedOption == 1) {
            // Video Downloader
            selectButtonIcon.setImageResource(R.drawable.ic_down);
            selectButtonText.setText("Video Downloader");
        } else if (AYMS_AllBtnActivity.clickedOption == 2) {
            // Video Player
            selectButtonIcon.setImageResource(R.drawable.ic_player);
            selectButtonText.setText("Video Player");
        } else if (AYMS_AllBtnActivity.clickedOption == 3) {
            // WA Direct Chat
            selectButtonIcon.setImageResource(R.drawable.whatsapp_chat);
            selectButtonText.setText("WA Direct Chat");
        }

        AdManager.getInstance(this).loadAd(this, AdManager.adIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adIds[2], "");
    }
}
