/*
 * Full-screen screen that lists AdManager's app list in a three-column grid, with a native ad
 * placed in its container. A back press shows an interstitial, and the screen finishes only when
 * the ad's callback fires. A connectivity receiver is registered in onResume and unregistered in
 * onPause, so it exists only while the screen is in the foreground.
 */
package com.personal.adsdk;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;
import ads.AppInfo;
import utils.AppListAdapter;
import helpers.ConnectivityReceiver;

import java.util.ArrayList;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class Sdk_Gift_Data_Activity extends androidx.appcompat.app.AppCompatActivity {


    /**
     * A new instance is made in every onResume and released in the matching onPause.
     */
    public ConnectivityReceiver connectivityReceiver;
    public RecyclerView appList;
    public ArrayList<AppInfo> apps;
    public AppListAdapter adapter;
    public TextView noDataView;


    public final void initViews() {
        appList = (RecyclerView) findViewById(R.id.rvApplist);
        noDataView = (TextView) findViewById(R.id.noData);
        setupRecycler();
    }

    public void loadApps() {
        this.apps = AdManager.getInstance(this).getAppList();

        showApps(this.apps);
    }

    /**
     * A non-empty list gets a fresh adapter on every call; an empty list hides the grid and shows
     * the no-data text instead.
     */
    public final void showApps(ArrayList<AppInfo> giftApps) {
        if (giftApps.size() > 0) {
            this.appList.setVisibility(View.VISIBLE);
            this.noDataView.setVisibility(View.GONE);
            this.adapter = new AppListAdapter(this, giftApps);
            this.appList.setAdapter(this.adapter);
            return;
        }
        this.appList.setVisibility(View.GONE);
        this.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 with RESULT_OK is passed on to this screen's caller, and the screen
        // closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();

        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called, so the screen stays open until the interstitial's
        // callback runs finish().
        InterstitialAdManager.getInstance(Sdk_Gift_Data_Activity.this).showInterstitial(R.drawable.ad_ic_launcher, Sdk_Gift_Data_Activity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                Sdk_Gift_Data_Activity.this.finish();

            }
        }, "", AdManager.backAdSetting);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this precedes the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sdk_activity_giftdata);

        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "CBE4C3", "2", AdManager.nativeAdParams[2], "");
        // Installs a VM policy built with no detections or penalties, replacing whatever VM policy
        // was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume; the receiver registered there is the one
        // removed here.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.connectivityReceiver = new ConnectivityReceiver(this);

        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }


    public final void setupRecycler() {

        this.appList.setHasFixedSize(true);

        // Three columns per row; fixed size tells RecyclerView that item changes don't resize the
        // list itself.
        this.appList.setLayoutManager(new GridLayoutManager(this, 3));
    }
}
