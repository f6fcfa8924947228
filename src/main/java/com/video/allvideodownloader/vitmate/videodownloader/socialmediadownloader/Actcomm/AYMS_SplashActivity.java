/*
 * Splash screen that sends this app's version code to checkAppConfig and, once the config
 * succeeds, decides how to leave. It can go straight to the next screen, show an interstitial
 * first, or load a splash ad and show it four seconds later. The choice depends on a stored
 * app-open flag, appOpenAdIds[1], connectivity, AppOpenManager.adLoadFailed and
 * BaseSplashActivity.internetRequired. Every launch path opens the skip splash screen when
 * AdManager.skipSplashStatus is "1" and the start screen otherwise, then finishes this activity.
 * Other config callbacks can show an update dialog or an install dialog, or restart the splash.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdCallback;
import ads.AdManager;
import ads.AppConfigCallback;
import ads.SplashAdHelper;

import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.BaseSplashActivity;
import com.personal.adsdk.Globals;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import org.json.JSONObject;

public class AYMS_SplashActivity extends BaseSplashActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ayms_ad_activity_splash);

        // Version code 0 is sent when the package info cannot be read.
        checkAppConfig(this, getVersionCode(), new AppConfigCallback() {
            @Override
            public void onSuccess() {
                Log.e("TAG", "onSuccess: " + AdManager.appOpenAdIds[3]);
                Log.e("TAG", "onSuccess: " + AdManager.serverStatus);

                // Read from shared preferences named after the package; it defaults to false if
                // never stored, which sends control to the else branch below.
                boolean isAppOpenAdEnabled = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                        .getBoolean("app_AppOpenAdStatus", false);

                String adID = AdManager.appOpenAdIds[1];

                Log.e("dsity_pol_ap_open_4", "onSuccess: " + adID + "----" + AppOpenManager.adLoadFailed);
                // Example: flag true, id non-empty, device online and no earlier load failure lead
                // to proceedDirectly, which launches the next screen without showing an ad here.
                // The flag, the id or connectivity failing falls to the else branch.
                if (isAppOpenAdEnabled && !adID.isEmpty() && Globals.isOnline(AYMS_SplashActivity.this)) {
                    if (!AppOpenManager.adLoadFailed) {
                        // The outer condition already required the device to be online, so this
                        // branch proceeds unless connectivity dropped between the two checks.
                        if (!BaseSplashActivity.internetRequired || Globals.isOnline(AYMS_SplashActivity.this)) {
                            proceedDirectly(AYMS_SplashActivity.this);
                        } else {
                            Toast.makeText(AYMS_SplashActivity.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // After a failed app-open load, a new primary ad fetch starts and an
                        // interstitial is shown. If internet is required and the device is
                        // offline, only a toast appears and the screen stays put.
                        if (!BaseSplashActivity.internetRequired) {
                            new AppOpenManager().fetchPrimaryAdWithoutCallback();
                            proceedWithInterstitial(AYMS_SplashActivity.this);
                        } else if (Globals.isOnline(AYMS_SplashActivity.this)) {
                            new AppOpenManager().fetchPrimaryAdWithoutCallback();
                            proceedWithInterstitial(AYMS_SplashActivity.this);
                        } else {
                            Toast.makeText(AYMS_SplashActivity.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Loads a splash ad with adUnitIds[3] now and shows it after the delay below,
                    // giving it time to load first.
                    if (!AppOpenManager.adLoadFailed) {
                        new AppOpenManager().fetchPrimaryAdWithoutCallback();
                        SplashAdHelper.getInstance(AYMS_SplashActivity.this).loadAd(AYMS_SplashActivity.this, AdManager.adUnitIds[3], "");
                        // The connectivity check runs after the 4000 ms wait, so a connection lost
                        // during the wait stops with a toast instead of launching. The no-argument
                        // Handler posts to the current thread's looper, here the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (BaseSplashActivity.internetRequired && !Globals.isOnline(AYMS_SplashActivity.this)) {
                                    Toast.makeText(AYMS_SplashActivity.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                                } else {
                                    proceedWithAd(AYMS_SplashActivity.this);
                                }
                            }
                        }, 4000);
                    } else {
                        // Same handling as the failed-load branch above; the app-open flag and id
                        // make no difference once a load has failed.
                        if (!BaseSplashActivity.internetRequired) {
                            new AppOpenManager().fetchPrimaryAdWithoutCallback();
                            proceedWithInterstitial(AYMS_SplashActivity.this);
                        } else if (Globals.isOnline(AYMS_SplashActivity.this)) {
                            new AppOpenManager().fetchPrimaryAdWithoutCallback();
                            proceedWithInterstitial(AYMS_SplashActivity.this);
                        } else {
                            Toast.makeText(AYMS_SplashActivity.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onExtraData(JSONObject obj) {
                Log.e("my_log", "ongetExtradata: " + obj.toString());
            }

            @Override
            public void onUpdate(String updateLink) {
                Log.e("my_log", "onUpdate: " + updateLink);
                showUpdateDialog(updateLink);
            }

            // Starts a fresh splash screen and finishes this one, so the config check runs again
            // from the start.
            @Override
            public void onReload() {
                startActivity(new Intent(AYMS_SplashActivity.this, AYMS_SplashActivity.class));
                finish();
            }

            @Override
            public void onRedirect(String redirectLink) {
                Log.e("my_log", "onRedirect: " + redirectLink);
                showInstallNewAppDialog(redirectLink);
            }
        });
    }

    // Back navigation is disabled on the splash screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * Each static helper only forwards to the matching instance method of the given activity.
     */
    public static void proceedDirectly(AYMS_SplashActivity splashActivity) {
        splashActivity.launchNextActivity();
    }

    public static void proceedWithAd(AYMS_SplashActivity splashActivity) {
        splashActivity.showOpenAdThenLaunch();
    }

    public static void proceedWithInterstitial(AYMS_SplashActivity splashActivity) {
        splashActivity.showInterstitialThenLaunch();
    }

    /**
     * Returns 0 instead of throwing when this package's own info cannot be found.
     */
    public int getVersionCode() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shows the splash ad with a callback that picks the next screen from skipSplashStatus and
     * finishes this activity, so back navigation cannot return to the splash.
     */
    public final void showOpenAdThenLaunch() {
        SplashAdHelper.getInstance(AYMS_SplashActivity.this).showAd(
                R.mipmap.ad_ic_launcher,
                AYMS_SplashActivity.this,
                new AdCallback() {
                    @Override
                    public void callbackCall() {
                        if (AdManager.skipSplashStatus.equals("1")) {
                            startActivity(new Intent(AYMS_SplashActivity.this, AYMS_SkipSplashActivity.class));
                        } else {
                            startActivity(new Intent(AYMS_SplashActivity.this, AYMS_StartActivity.class));
                        }
                        finish();
                    }
                });
    }

    /**
     * Same screen choice and finish as showOpenAdThenLaunch, but driven by AdManager's
     * interstitial callback.
     */
    public final void showInterstitialThenLaunch() {
        AdManager.getInstance(this).showInterstitial(
                AYMS_SplashActivity.this,
                new AdCallback() {
                    @Override
                    public void callbackCall() {
                        if (AdManager.skipSplashStatus.equals("1")) {
                            startActivity(new Intent(AYMS_SplashActivity.this, AYMS_SkipSplashActivity.class));
                        } else {
                            startActivity(new Intent(AYMS_SplashActivity.this, AYMS_StartActivity.class));
                        }
                        finish();
                    }
                });
    }

    /**
     * Launches without any ad; it is used when an app-open ad is enabled and has not failed to
     * load.
     */
    public final void launchNextActivity() {
        Intent intent;
        if (AdManager.skipSplashStatus.equals("1")) {
            intent = new Intent(AYMS_SplashActivity.this, AYMS_SkipSplashActivity.class);
        } else {
            intent = new Intent(AYMS_SplashActivity.this, AYMS_StartActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Non-cancelable dialog whose button first calls openNewApp and falls back to opening
     * redirectLink when that throws ActivityNotFoundException. A second failure is ignored and the
     * dialog stays open.
     */
    public void showInstallNewAppDialog(String redirectLink) {
        final Dialog dialog = new Dialog(AYMS_SplashActivity.this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(view);
        TextView yes = (TextView) view.findViewById(R.id.update);
        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView decription = (TextView) view.findViewById(R.id.txt_decription);
        yes.setText("Install Now");
        title.setText("Install our new app now and enjoy");
        decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AYMS_SplashActivity.this.openNewApp(AYMS_SplashActivity.this);
                } catch (ActivityNotFoundException e) {
                    try {
                        Uri takeUrl = Uri.parse(redirectLink);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, takeUrl);
                        startActivity(launchBrowser);
                    } catch (ActivityNotFoundException e2) {
                    }
                }
            }
        });
        // Dialog.create was added in Lollipop, so older versions skip it and rely on show alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        // Gives the dialog full width and content height over a transparent window background, so
        // only the inflated layout is drawn.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }


    /**
     * Reuses the install dialog layout with the description hidden; the button opens updateLink
     * and ignores a missing handler. The dialog cannot be cancelled, so the splash never continues
     * past it.
     */
    public void showUpdateDialog(String updateLink) {
        final Dialog dialog = new Dialog(AYMS_SplashActivity.this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        TextView update = (TextView) dialogView.findViewById(R.id.update);
        TextView title = (TextView) dialogView.findViewById(R.id.txt_title);
        TextView decription = (TextView) dialogView.findViewById(R.id.txt_decription);

        update.setText("Update Now");
        title.setText("Update our new app now and enjoy");
        decription.setText("");
        decription.setVisibility(View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri takeUrl = Uri.parse(updateLink);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, takeUrl);
                    startActivity(launchBrowser);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


}
