/*
 * Shows four how-to steps with images and captions for the source chosen on the main screen.
 * onCreate sets up banners, a link header and a native ad, binds the views and then picks a
 * platform-specific init method from AYMS_MainActivity1.value. Each init method loads four
 * drawables through Glide and replaces captions 1 and 3 only. Captions 2 and 4 always keep their
 * layout text. Back, whether from the system or the back icon, goes through an interstitial ad
 * before the activity finishes.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.bumptech.glide.Glide;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_HowtouseActivity extends AppCompatActivity {
    private ImageView backBtn;

    public LinearLayout LLHowToLayout;
    public ImageView imHowto1;
    public ImageView imHowto2;
    public ImageView imHowto3;
    public ImageView imHowto4;
    public TextView tvHowTo1;
    public TextView tvHowTo2;
    public TextView tvHowTo3;
    public TextView tvHowTo4;

    /**
     * The activity finishes only when the ad manager calls back, so nothing closes before the
     * callback.
     */
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial (R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.interstitialPosition);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads an interstitial on every resume, so one can be ready for onBackPressed. It passes
        // nativeIds[2] as the ad id.
        InterstitialAdManager.getInstance(this).loadInterstitialAds (this, AdManager.nativeIds[2], "");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_layout_how_to);

        // The three banner containers must exist in ayms_layout_how_to, because they are cast to
        // RelativeLayout.
        Globals.setupAnimBanners (
                AYMS_HowtouseActivity.this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3)
        );

        // Sets up the link header and passes View.GONE to the setup call.
        Globals.setupLinkHeader(AYMS_HowtouseActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);
        // Fills native_container with a native ad that uses background color EFEBEB and the id
        // from bannerIds[1].
        AdManager.getInstance(AYMS_HowtouseActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.bannerIds[1], "");

        // The back icon reuses onBackPressed, so it also passes through the interstitial.
        backBtn = (ImageView) findViewById (R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Kept in a field, but nothing in this class reads it after binding.
        LLHowToLayout = findViewById(R.id.LLHowToLayout);

        imHowto1 = findViewById(R.id.im_howto1);
        imHowto2 = findViewById(R.id.im_howto2);
        imHowto3 = findViewById(R.id.im_howto3);
        imHowto4 = findViewById(R.id.im_howto4);

        tvHowTo1 = findViewById(R.id.tvHowTo1);
        tvHowTo2 = findViewById(R.id.tvHowTo2);
        tvHowTo3 = findViewById(R.id.tvHowTo3);
        tvHowTo4 = findViewById(R.id.tvHowTo4);

        // Values 1, 2, 3 and 9 (TikTok) pick one init method. Any other value keeps the images and
        // captions from the layout.
        if (AYMS_MainActivity1.value == 1){

            initViewsfb();

        }
        else if (AYMS_MainActivity1.value == 2){

            initViewsINSTA();

        }
        else if (AYMS_MainActivity1.value == 3){

            initViewstwitter();

        }
        else if (AYMS_MainActivity1.value == 9){

            initViewstiktok();
        }
    }

    /**
     * Uses the same open_tiktok string for step 1 and step 3.
     */
    private void initViewstiktok() {
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tt1)).into(this.imHowto1);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tt2)).into(this.imHowto2);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tt3)).into(this.imHowto3);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tt4)).into(this.imHowto4);

        tvHowTo1.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.open_tiktok));
        tvHowTo3.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.open_tiktok));

    }

    /**
     * Uses the same open_twitter string for step 1 and step 3.
     */
    private void initViewstwitter() {
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tw1)).into(this.imHowto1);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tw2)).into(this.imHowto2);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tw3)).into(this.imHowto3);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.tw4)).into(this.imHowto4);

        tvHowTo1.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.open_twitter));
        tvHowTo3.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.open_twitter));
    }

    /**
     * The only init method with a separate step 3 caption, which tells the user to copy the video
     * link.
     */
    private void initViewsfb() {
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.fb1)).into(this.imHowto1);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.fb2)).into(this.imHowto2);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.fb3)).into(this.imHowto3);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.fb4)).into(this.imHowto4);

        tvHowTo1.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.opn_fb));
        tvHowTo3.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.copy_video_link_frm_fb));
    }



    /**
     * Uses the same opn_insta string for step 1 and step 3.
     */
    private void initViewsINSTA() {
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.insta1)).into(this.imHowto1);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.insta2)).into(this.imHowto2);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.insta3)).into(this.imHowto3);
        Glide.with(AYMS_HowtouseActivity.this).load(Integer.valueOf(R.drawable.insta4)).into(this.imHowto4);

        tvHowTo1.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.opn_insta));
        tvHowTo3.setText(AYMS_HowtouseActivity.this.getResources().getString(R.string.opn_insta));

    }
}
