/*
 * Shows a screen whose main button takes its icon and caption from the platform chosen through the
 * static AYMS_MainActivity1.value. A tap on that button opens the matching downloader screen
 * behind an interstitial ad. The same value drives three if/else chains: the label set in
 * onCreate, the label set again in onResume, and the routing in the click handler, so all three
 * must be kept in step. A share button writes a bundled banner image to the external cache and
 * offers it, together with a store link, through the system chooser. Leaving the screen goes
 * through an interstitial whose callback finishes the activity, and every resume preloads banner
 * and interstitial ads.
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
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

import java.io.File;
import java.io.FileOutputStream;

public class AYMS_ExtraScreen4Activity extends AppCompatActivity {
    public LinearLayout selectButton;
    public ImageView selectIcon, backButton;
    public TextView selectText;
    public LinearLayout shareButton;
    /**
     * Holds the value of AYMS_MainActivity1.value at the moment the select button was tapped, so 1
     * to 9 after a handled tap. It stays 0 until the first such tap. Because it is static, it
     * keeps its value after this activity finishes and other classes can read it. A tap while the
     * value is outside 1..9 leaves it unchanged.
     */
    public static int selectedType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_select_btn);

        Globals.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));
        Globals.setupLinkHeader(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);

        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container),"EFEBEB","1",AdManager.nativeAdIds[1] ,"");

        Globals.setupPolicyBanner(this, findViewById(R.id.for_ad_text),
                findViewById(R.id.ad_logo),
                findViewById(R.id.for_ad_third_party), null, 1);

        selectButton = findViewById(R.id.selectbtn);
        selectIcon = findViewById(R.id.selectbtnicon);
        selectText = findViewById(R.id.selectbtntext);
        shareButton = findViewById(R.id.shareBtn);
        backButton = findViewById(R.id.back);

        // Maps the platform value to an icon and caption; for example, value 4 shows icon_whatsapp
        // and "WHATSAPP". Any value outside 1..9, including 0, leaves the layout's default icon
        // and text in place.
        if (AYMS_MainActivity1.value == 1) {
            selectIcon.setImageResource(R.drawable.icon_fb);
            selectText.setText("FACEBOOK");
        } else if (AYMS_MainActivity1.value == 2) {
            selectIcon.setImageResource(R.drawable.iinstabanner);
            selectText.setText("INSTAGRAM");
        } else if (AYMS_MainActivity1.value == 3) {
            selectIcon.setImageResource(R.drawable.twitterbanner);
            selectText.setText("TWITTER");
        } else if (AYMS_MainActivity1.value == 4) {
            selectIcon.setImageResource(R.drawable.icon_whatsapp);
            selectText.setText("WHATSAPP");
        } else if (AYMS_MainActivity1.value == 5) {
            selectIcon.setImageResource(R.drawable.icon_snack);
            selectText.setText("SNACK VIDEO");
        } else if (AYMS_MainActivity1.value == 6) {
            selectIcon.setImageResource(R.drawable.icon_share_chat);
            selectText.setText("SHARE CHAT");
        } else if (AYMS_MainActivity1.value == 7) {
            selectIcon.setImageResource(R.drawable.icon_roposo);
            selectText.setText("ROPOSO");
        } else if (AYMS_MainActivity1.value == 8) {
            selectIcon.setImageResource(R.drawable.icon_likee);
            selectText.setText("LIKEE");
        } else if (AYMS_MainActivity1.value == 9) {
            selectIcon.setImageResource(R.drawable.icon_tiktok);
            selectText.setText("TIKTOK");
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back arrow through onBackPressed, so it follows the same
                // interstitial-then-finish path as the system back key.
                onBackPressed();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Value 4 opens WA_Status_download_Activity, and every other value from 1 to 9
                // opens AYMS_FacebookActivity. For example, value 9 sets selectedType to 9 and
                // then opens AYMS_FacebookActivity. For a value outside 1..9 the tap does nothing:
                // no ad, no navigation, and selectedType is not changed. selectedType is written
                // before showInterstitial, so it already holds the new value when the callback
                // starts the next screen.
                if (AYMS_MainActivity1.value == 1) {
                    selectedType = 1;
                    // The next screen starts only inside callbackCall, so navigation depends on
                    // the ad manager invoking that callback. This activity is not finished and
                    // stays on the back stack underneath.
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);
                } else if (AYMS_MainActivity1.value == 2) {
                    selectedType = 2;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);
                } else if (AYMS_MainActivity1.value == 3) {
                    selectedType = 3;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);

                } else if (AYMS_MainActivity1.value == 4) {
                    selectedType = 4;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            // The only branch that goes to the WhatsApp status screen instead of
                            // AYMS_FacebookActivity.
                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,WA_Status_download_Activity.class));

                        }
                    }, "", AdManager.buttonAdId);

                } else if (AYMS_MainActivity1.value == 5) {
                    selectedType = 5;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);

                } else if (AYMS_MainActivity1.value == 6) {
                    selectedType = 6;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);

                } else if (AYMS_MainActivity1.value == 7) {
                    selectedType = 7;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);
                } else if (AYMS_MainActivity1.value == 8) {
                    selectedType = 8;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);
                } else if (AYMS_MainActivity1.value == 9) {
                    selectedType = 9;
                    AdManager.getInstance(AYMS_ExtraScreen4Activity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_ExtraScreen4Activity.this,new AdCallback() {
                        @Override
                        public void callbackCall() {

                            startActivity(new Intent(AYMS_ExtraScreen4Activity.this,AYMS_FacebookActivity.class));

                        }
                    }, "", AdManager.buttonAdId);
                }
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
     * Decodes the ad_banner mipmap, writes it as a PNG into the external cache, and then sends an
     * ACTION_SEND intent carrying both the image Uri and a text link built from this app's package
     * name. If the image cannot be written, nothing is shared.
     */
    public final void shareImage() {
        Bitmap bitmapImage = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ad_banner);
        // The file name is fixed, so each share overwrites the previous file;
        // AYMS_ExtraScreen5Activity writes to the same path.
        File share = new File(getExternalCacheDir() + "/" + "image.png");

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(share);
            // PNG is lossless, so the quality argument of 100 does not change the output. If
            // decodeResource returned null, the NullPointerException raised here is caught below
            // just like a write error.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            // Any write failure ends the share with a message, instead of sharing without the
            // image.
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The link ends with this app's package name as the id parameter; for example, package
        // com.example.app gives a link ending in id=com.example.app.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        Uri photoURI = null;
        // From API 23 (M) upward, the file is exposed through FileProvider under the authority
        // "<package>.provider", which must match a provider declared for this app that covers the
        // external cache. Older versions share a raw file Uri instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", share);
        } else {
            photoURI = Uri.fromFile(share);
        }
        // The Uri is also stored in the static Globals.redirectUri, which is state shared outside
        // this class.
        Globals.redirectUri = photoURI;
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);

        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the ad callback runs
        // finish. This path uses InterstitialAdManager with backAdId, while the select button uses
        // AdManager with buttonAdId.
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
        // onResume runs right after onCreate on first start and again on every return to this
        // screen. A change to AYMS_MainActivity1.value made while this activity was stopped
        // therefore shows up here.
        if (AYMS_MainActivity1.value == 1) {
            selectIcon.setImageResource(R.drawable.icon_fb);
            selectText.setText("FACEBOOK");
        } else if (AYMS_MainActivity1.value == 2) {
            selectIcon.setImageResource(R.drawable.iinstabanner);
            selectText.setText("INSTAGRAM");
        } else if (AYMS_MainActivity1.value == 3) {
            selectIcon.setImageResource(R.drawable.twitterbanner);
            selectText.setText("TWITTER");
        } else if (AYMS_MainActivity1.value == 4) {
            selectIcon.setImageResource(R.drawable.icon_whatsapp);
            selectText.setText("WHATSAPP");
        } else if (AYMS_MainActivity1.value == 5) {
            selectIcon.setImageResource(R.drawable.icon_snack);
            selectText.setText("SNACK VIDEO");
        } else if (AYMS_MainActivity1.value == 6) {
            selectIcon.setImageResource(R.drawable.icon_share_chat);
            selectText.setText("SHARE CHAT");
        } else if (AYMS_MainActivity1.value == 7) {
            selectIcon.setImageResource(R.drawable.icon_roposo);
            selectText.setText("ROPOSO");
        } else if (AYMS_MainActivity1.value == 8) {
            selectIcon.setImageResource(R.drawable.icon_likee);
            selectText.setText("LIKEE");
        } else if (AYMS_MainActivity1.value == 9) {
            selectIcon.setImageResource(R.drawable.icon_tiktok);
            selectText.setText("TIKTOK");
        }
        // Each resume requests a banner with bannerAdIds[1] and preloads interstitials with
        // bannerAdIds[2] ahead of the next select or back tap.
        AdManager.getInstance(this).loadAd(this,AdManager.bannerAdIds[1],"");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this,AdManager.bannerAdIds[2],"");
    }
}
