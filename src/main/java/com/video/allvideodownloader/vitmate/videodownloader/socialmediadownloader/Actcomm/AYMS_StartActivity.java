/*
 * Shows the app's start screen, where ads are filled in, permissions are asked for and each button
 * leads to another screen. onCreate asks for the three runtime permissions and sends the user to
 * the overlay settings page when needed. It also wires the buttons, and the start and more buttons
 * wait for an interstitial callback before opening the next screen. A back press either shows a
 * splash ad, or needs a second press within 2000 ms to open a rating and exit dialog. The star
 * click handlers in that dialog share the `rating` and `stars` fields with updateStars. onResume
 * registers a connectivity receiver and onPause unregisters it, so the two calls stay paired.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ads.AdCallback;
import ads.AdManager;
import ads.AppInfo;
import ads.SplashAdHelper;

import com.personal.adsdk.Globals;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import helpers.ConnectivityReceiver;
import helpers.NativeAdHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AYMS_StartActivity extends AppCompatActivity {
    public ImageView backButton;
    /**
     * Filled from AdManager.getAppList() in onCreate. A null or empty list shows the rate button;
     * any other list shows the more button instead, so exactly one of the two is visible.
     */
    public ArrayList<AppInfo> adItems;
    /**
     * A new receiver is created and registered on every onResume and unregistered in onPause, so
     * this field always holds the instance currently registered.
     */
    public ConnectivityReceiver connectivityReceiver;

    /**
     * These dialog views are looked up again each time the rating dialog is built, and they stay
     * null until it is first built.
     */
    public TextView exitYesButton;
    public TextView laterButton;
    public ViewGroup ratingBarContainer;
    public TextView submitButton;
    /**
     * Set by the first back press and cleared by a main-looper runnable 2000 ms later. A second
     * press while it is true opens the rating dialog.
     */
    public boolean backPressedOnce = false;

    /**
     * 0 means no star has been chosen yet, and star clicks set it to 1 to 5. As a field it keeps
     * its value when the dialog is dismissed and built again.
     */
    public int rating = 0;
    /**
     * Filled with the current dialog's five star views. Entries are null until the dialog has been
     * built, which is why updateStars is only reached from the star click handlers.
     */
    public ImageView[] stars = new ImageView[5];
    public ImageView moreButton;
    public ImageView privacyButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView startButton;

    /**
     * Fills the first `rating` stars and empties the rest. For example, rating 3 fills indices 0,
     * 1 and 2 and empties indices 3 and 4, while rating 0 empties all five.
     */
    public final void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ad_starfill);
            } else {
                stars[i].setImageResource(R.drawable.ad_starunfill);
            }
        }
    }

    /**
     * True only if all three permissions are granted.
     */
    public boolean hasStoragePermissions() {
        // Each check uses the application context, and && stops at the first permission that is
        // not granted.
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && !Settings.canDrawOverlays(this)) return;
    }

    @Override
    public void onBackPressed() {

        // When the remote exit flag is "1", the back press only shows the splash ad and opens the
        // exit splash screen in its callback, so the double-press and dialog path below is
        // skipped.
        if (AdManager.exitAdFlag.equals("1")) {
            SplashAdHelper.getInstance(AYMS_StartActivity.this).showAd(R.mipmap.ad_ic_launcher, AYMS_StartActivity.this, new AdCallback() {
                @Override
                public void callbackCall() {
                    startActivity(new Intent(AYMS_StartActivity.this, AYMS_ExitSplashActivity.class));
                }
            });
        } else {
            if (backPressedOnce) {
                // A new dialog is built on every qualifying press, with fresh views, animations
                // and listeners.
                Dialog dialog = new Dialog(AYMS_StartActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.ayms_ad_dialog_rate_exit);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the window's current attributes first keeps its other settings, so only
                // width, height and gravity are changed.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Order matters here: Dialog turns cancelable back on when closing on outside
                // touch is enabled, so calling this after setCancelable(false) leaves the dialog
                // cancelable.
                dialog.setCanceledOnTouchOutside(true);
                submitButton = dialog.findViewById(R.id.tv_submit);
                laterButton = dialog.findViewById(R.id.tv_later);
                ratingBarContainer = dialog.findViewById(R.id.scaleRatingBar);
                exitYesButton = dialog.findViewById(R.id.tvExitYes);
                final ImageView star_1 = (ImageView) dialog.findViewById(R.id.star_1);
                final ImageView star_2 = (ImageView) dialog.findViewById(R.id.star_2);
                final ImageView star_3 = (ImageView) dialog.findViewById(R.id.star_3);
                final ImageView star_4 = (ImageView) dialog.findViewById(R.id.star_4);
                final ImageView star_5 = (ImageView) dialog.findViewById(R.id.star_5);
                // Each star gets its own zoom-in and zoom-out instances because every animation
                // carries a listener that starts the next step of the chain.
                final Animation star1zoomIn = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
                final Animation star1zoomOut = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
                final Animation star2zoomIn = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
                final Animation star2zoomOut = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
                final Animation star3zoomIn = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
                final Animation star3zoomOut = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
                final Animation star4zoomIn = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
                final Animation star4zoomOut = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);
                final Animation star5zoomIn = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_in);
                final Animation star5zoomOut = AnimationUtils.loadAnimation(this, R.anim.ad_zoom_out);

                // Starts a one-time chain: each star fills when its zoom-in starts, zooms out, and
                // then hands off to the next star. When star 5's zoom-out ends, all five stars are
                // emptied again.
                star_1.startAnimation(star1zoomIn);
                star1zoomIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        star_1.setImageResource(R.drawable.ad_starfill);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_1.startAnimation(star1zoomOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                star1zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the finished animation before the next star starts keeps only
                        // one star animating at a time.
                        star_1.clearAnimation();
                        star_2.startAnimation(star2zoomIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });

                star2zoomIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        star_2.setImageResource(R.drawable.ad_starfill);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_2.startAnimation(star2zoomOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                star2zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_2.clearAnimation();
                        star_3.startAnimation(star3zoomIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });

                star3zoomIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        star_3.setImageResource(R.drawable.ad_starfill);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_3.startAnimation(star3zoomOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                star3zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_3.clearAnimation();
                        star_4.startAnimation(star4zoomIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                star4zoomIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        star_4.setImageResource(R.drawable.ad_starfill);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_4.startAnimation(star4zoomOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                star4zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_4.clearAnimation();
                        star_5.startAnimation(star5zoomIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                star5zoomIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        star_5.setImageResource(R.drawable.ad_starfill);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star_5.startAnimation(star5zoomOut);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                star5zoomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The chain ends with every star empty, so the visible stars no longer
                        // show the fill from the intro animation.
                        star_1.setImageResource(R.drawable.ad_starunfill);
                        star_2.setImageResource(R.drawable.ad_starunfill);
                        star_3.setImageResource(R.drawable.ad_starunfill);
                        star_4.setImageResource(R.drawable.ad_starunfill);
                        star_5.setImageResource(R.drawable.ad_starunfill);
                        star_5.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });

                // Pointing the shared array at this dialog's views lets updateStars redraw the
                // dialog that is currently showing.
                stars[0] = star_1;
                stars[1] = star_2;
                stars[2] = star_3;
                stars[3] = star_4;
                stars[4] = star_5;
                submitButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The chosen number is used only as a gate and is not passed anywhere. Any
                        // rating from 1 to 5 opens this app's store page through a market: URI,
                        // and with no rating the star container shakes instead.
                        if (rating > 0) {
                            String url = "market://details?id=" + getPackageName();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(AYMS_StartActivity.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Animation shake = AnimationUtils.loadAnimation(AYMS_StartActivity.this, R.anim.ad_shake);
                            ratingBarContainer.startAnimation(shake);
                        }
                    }
                });

                exitYesButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                        // finishAffinity closes this activity together with the activities below
                        // it in the task that share its affinity.
                        finishAffinity();
                    }
                });
                laterButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Dismissing keeps `rating` and `stars` as they are until the next dialog
                        // reassigns the array.
                        dialog.dismiss();
                    }
                });
                star_1.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        // Each star sets the rating to its own position and then redraws all five
                        // stars.
                        rating = 1;
                        updateStars();
                    }

                });

                star_2.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        rating = 2;
                        updateStars();
                    }

                });

                star_3.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        rating = 3;
                        updateStars();
                    }

                });

                star_4.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        rating = 4;
                        updateStars();
                    }

                });

                star_5.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        rating = 5;
                        updateStars();
                    }

                });

                dialog.show();

            } else {
                // This first press arms the flag and shows a hint toast. For example, a second
                // press 1.5 s later opens the dialog, but one 2.5 s later finds the flag cleared
                // and starts over as a first press.
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ayms_ad_activity_start);
        Globals.setupGiftHeader(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        Globals.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));
        // Fills the native ad container using the id at index 1 of AdManager.nativeAdIds.
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdManager.nativeAdIds[1], "");
        // loadAds runs here only when all three permissions were already granted; otherwise the
        // permission request is made instead.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        } else {
            loadAds();
        }
        // This check runs whatever the permission result was. It opens the system overlay settings
        // page for this package with request code 10001, which onActivityResult receives.
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 10001);
        }


        backButton = findViewById(R.id.back);
        startButton = findViewById(R.id.startBtn);
        moreButton = findViewById(R.id.moreBtn);
        rateButton = findViewById(R.id.rateBtn);
        shareButton = findViewById(R.id.shareBtn);
        privacyButton = findViewById(R.id.privacyBtn);

        adItems = AdManager.getInstance(AYMS_StartActivity.this).getAppList();
        if (adItems == null || adItems.size() == 0) {
            moreButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            rateButton.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow reuses onBackPressed, so it follows the same exit-ad or
                // double-press logic.
                onBackPressed();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation happens only inside the ad callback. A remote extra-screen flag of
                // "1" inserts an extra screen; any other value goes straight to the all-buttons
                // screen.
                AdManager.getInstance(AYMS_StartActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_StartActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        if (AdManager.extraScreenFlag.equals("1")) {
                            startActivity(new Intent(AYMS_StartActivity.this, AYMS_ExtraScreen1Activity.class));
                        } else {
                            startActivity(new Intent(AYMS_StartActivity.this, AYMS_AllBtnActivity.class));
                        }
                    }
                }, "", AdManager.interstitialAdId);


            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(AYMS_StartActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_StartActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_StartActivity.this, AYMS_MoreActivity.class));
                    }
                }, "", AdManager.interstitialAdId);


            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareAppImage();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a lost connection and a missing policy URL end in the same toast, so it
                // cannot tell the user which of the two happened.
                if (Globals.isOnline(AYMS_StartActivity.this) &&  AdManager.getInstance(AYMS_StartActivity.this).privacyPolicyUrl != null) {
                    startActivity(new Intent(AYMS_StartActivity.this, AYMS_WebActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, because the field is replaced with a
        // new receiver on every resume.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ads are preloaded on every resume, using the ids at indices 1 and 5 of
        // AdManager.bannerAdIds.
        AdManager.getInstance(AYMS_StartActivity.this).loadAd(this, AdManager.bannerAdIds[1], "");
        SplashAdHelper.getInstance(AYMS_StartActivity.this).loadAd(this, AdManager.bannerAdIds[5], "");

        connectivityReceiver = new ConnectivityReceiver(AYMS_StartActivity.this);
        // Listens for the system connectivity-change broadcast while the activity is in the
        // foreground.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

    }

    public void rateApp() {

        // Uses the same market: URI and the same fallback toast as the dialog's submit button.
        String url = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    public void loadAds() {

        NativeAdHelper.load(this);
    }


    public final void requestStoragePermissions() {
        // Asks for all three permissions at once under request code 1.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
    }

    public void onStoragePermissionChecked() {
    }

    public final void shareAppImage() {

        // Decodes the bundled banner and writes it as PNG to image.png in the external cache,
        // overwriting any earlier copy. PNG is lossless, so the quality value of 100 has no
        // effect.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ad_banner);
        File file = new File(getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // A write failure ends the share with a message; the chooser is never shown in that
            // case.
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The text extra carries the app's store web link next to the image.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        Globals.redirectUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? FileProvider.getUriForFile(this, getPackageName() + ".provider", file) :
                Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, Globals.redirectUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

}
