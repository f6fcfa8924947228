/*
 * Shows a three-column grid of promoted apps taken from AdManager's app list, with a fallback text
 * when the list is empty. The list is displayed through loadApps, which fetches it and hands it to
 * showApps; onCreate only prepares the grid. A connectivity broadcast receiver is created and
 * registered on every resume and unregistered on every pause. A result for request code 1001 with
 * RESULT_OK is passed up to the caller before this activity finishes.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;
import ads.AppInfo;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import utils.AppListAdapter;
import helpers.ConnectivityReceiver;

import java.util.ArrayList;

public class AYMS_MoreActivity extends AppCompatActivity {
    //  more apps******************************************
    public AppListAdapter appAdapter;

    public ArrayList<AppInfo> apps;          // holds the app list

    /**
     * Replaced by a new instance on every onResume and unregistered in onPause.
     */
    public ConnectivityReceiver connectivityReceiver;

    public RecyclerView appListView;       // the view displaying the list

    public TextView noDataView;            // text shown when there are no apps

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException; the flags then make the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_ad_activity_more);

        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container),"EFEBEB","1",AdManager.nativeAdIds[1] ,"");

        // A VmPolicy built with no detections replaces whatever VM policy was active, so no VM
        // checks apply to the process from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        initViews();
    }


    public final void initViews() {
        appListView = findViewById(R.id.rvApplist);
        noDataView = findViewById(R.id.noData);
        // The layout manager is set here, before any adapter is attached in showApps.
        setupGrid();
    }
    public void loadApps() {

        // The fetched list is also kept in the apps field.
        apps = AdManager.getInstance(this).getAppList();

        showApps(apps);
    }

    public final void showApps(ArrayList<AppInfo> apps) {
        // An empty list hides the grid and shows noData. A non-empty list builds a new adapter on
        // each call, replacing the previous one.
        if (apps.size() > 0) {
            appListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

            appAdapter = new AppListAdapter(this, apps);
            appListView.setAdapter(appAdapter);
        } else {
            appListView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1001 with RESULT_OK: it reports RESULT_OK to its own caller and
        // closes. Any other code or result is ignored.
        if(requestCode == 1001){
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closing happens only from the ad callback; super.onBackPressed is not called.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backAdId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered, so the two calls must stay matched.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume because onPause has already unregistered the
        // previous one.
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void setupGrid() {
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // view's own dimensions.
        appListView.setHasFixedSize(true);
        GridLayoutManager grid = new GridLayoutManager(this,
                3);
        appListView.setLayoutManager(grid);
    }

}
