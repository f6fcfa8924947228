/*
 * Shows a full-screen screen with a native ad, a grid of other apps, and skip, more-apps, share
 * and rate buttons. onCreate sets up the window and the ad, and either requests both storage
 * permissions or sets up storage at once. initViews then wires the buttons and the grid. onResume
 * loads a splash ad and registers a connectivity receiver that onPause unregisters, so those two
 * calls must stay paired. The app list comes from AdManager into moreApps, which drives both the
 * more-apps icon and its click check. Tapping skip shows the loaded splash ad with a callback that
 * opens the start screen.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;
import ads.AppInfo;
import ads.SplashAdHelper;

import com.personal.adsdk.Globals;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import utils.AppListAdapter;
import helpers.ConnectivityReceiver;
import util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class AYMS_SkipSplashActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView skipView, moreAppsView, shareView, rateView;
    public RecyclerView appRecycler;
    public TextView noDataView;
    public AppListAdapter appAdapter;
    /**
     * Filled by initViews and refreshMoreApps from AdManager; initViews and onClick treat a null
     * list the same as an empty one.
     */
    public ArrayList<AppInfo> moreApps;
    /**
     * A new receiver is created on every onResume and unregistered in onPause, so exactly one is
     * registered while the screen is in the foreground.
     */
    public ConnectivityReceiver receiver;

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout. The grid
     * gets only its layout manager here; an adapter is attached only when showAppList receives a
     * non-empty list.
     */
    public final void initViews() {

        skipView = findViewById(R.id.llSkip);
        moreAppsView = findViewById(R.id.iv_moreapps);
        moreApps = AdManager.getInstance(this).getAppList();

        // A null or empty list hides the more-apps icon entirely, rather than leaving a button
        // that would only show a toast.
        if (moreApps != null && moreApps.size() != 0) {
            moreAppsView.setVisibility(View.VISIBLE);
        } else {
            moreAppsView.setVisibility(View.GONE);
        }
        shareView = findViewById(R.id.iv_share);
        rateView = findViewById(R.id.iv_rate);

        skipView.setOnClickListener(this);
        moreAppsView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        rateView.setOnClickListener(this);

        appRecycler = findViewById(R.id.rvApplist);
        noDataView = findViewById(R.id.noData);
        setupRecyclerView();
    }

    /**
     * True only when both the write and read permissions are granted; if either is missing,
     * onCreate requests both.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the market scheme with this app's own package name; if no installed app can handle it,
     * the user only sees a toast.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1001 closes this screen and passes RESULT_OK back to its
        // caller; any other code or result leaves the screen open.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSkip:
                // Shows the splash ad loaded in onResume, passing a callback that starts the start
                // screen; this activity is not finished here.
                SplashAdHelper.getInstance(this).showAd(
                        R.mipmap.ad_ic_launcher,
                        AYMS_SkipSplashActivity.this,
                        new AdCallback() {
                            @Override
                            public void callbackCall() {
                                startActivity(new Intent(AYMS_SkipSplashActivity.this, AYMS_StartActivity.class));
                            }
                        });
                break;

            case R.id.iv_moreapps:
                // Rechecks the list captured by initViews or the last refreshMoreApps, so an empty
                // list gets a toast instead of opening the more-apps screen.
                if (moreApps != null && moreApps.size() != 0) {
                    startActivity(new Intent(this, AYMS_MoreActivity.class));
                } else {
                    Toast.makeText(this.getApplicationContext(), "No more apps found", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_share:
                shareAppImage();
                break;

            case R.id.iv_rate:
                openPlayStore();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_ad_activity_skip_splash);

        // Places a native ad into native_container using the second native ad id.
        AdManager.getInstance(this).showNativeAd(
                findViewById(R.id.native_container),
                "EFEBEB",
                "1",
                AdManager.nativeAdIds[1], "");

        // Storage setup runs here when both permissions are already held. Otherwise they are
        // requested with code 1, and it runs once they are granted.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            onPermissionGranted();
        }

        // Default VM policy so file URIs can be shared without exposure checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registerReceiver call in onResume; unregistering a receiver that was
        // never registered would throw.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the splash ad with adUnitIds[4] on every resume, so the skip button has a fresh
        // ad to show.
        SplashAdHelper.getInstance(this).loadAd(this, AdManager.adUnitIds[4], "");

        receiver = new ConnectivityReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onPermissionGranted() {
        FileUtil.initStorage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the actual permission state instead of grantResults. A partial grant therefore
        // skips storage setup, just as a full denial does.
        if (requestCode == 1 && hasStoragePermission()) {
            onPermissionGranted();
        }
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(AYMS_SkipSplashActivity.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 1);
    }

    /**
     * Rereads the list from AdManager and rebuilds the grid, replacing the copy that initViews
     * captured.
     */
    public void refreshMoreApps() {
        moreApps = AdManager.getInstance(this).getAppList();
        showAppList(moreApps);
    }

    /**
     * A non-empty list gets a new adapter on every call; an empty list hides the grid and shows
     * the no-data view.
     */
    public final void showAppList(ArrayList<AppInfo> appList) {
        if (appList.size() > 0) {
            appRecycler.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            appAdapter = new AppListAdapter(this, appList);
            appRecycler.setAdapter(appAdapter);
        } else {
            appRecycler.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRecyclerView() {
        // Lays the app grid out in three columns.
        appRecycler.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        appRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Writes the banner image as image.png in the external cache, overwriting any earlier copy,
     * and shares it along with a store link. PNG ignores the quality value of 100 because the
     * format is lossless.
     */
    public final void shareAppImage() {

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ad_banner);

        File file = new File(this.getExternalCacheDir() + "/" + "image" + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // A write failure ends the share with a message and the share sheet is never shown.
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        String sAux = "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, sAux);
        // From Android M on, the file is shared as a content URI through the FileProvider
        // authority "<package>.provider"; older versions get a plain file URI. Either way, the URI
        // is also stored in Globals.redirectUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Globals.redirectUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider", file);
        } else {
            Globals.redirectUri = Uri.fromFile(file);
        }
        share.putExtra(Intent.EXTRA_STREAM, Globals.redirectUri);

        // Wraps the send intent in a chooser, so the user always picks the target app.
        startActivity(Intent.createChooser(share, "Share Image using"));
    }
}
