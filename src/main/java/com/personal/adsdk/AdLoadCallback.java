/*
 * Receives the result of one interstitial load started by
 * InterstitialAdManager.loadAdmobInterstitial. On success it stores the ad on the manager and
 * attaches an AdShowCallback, which reuses this object's manager and activity; on failure it
 * clears the stored ad.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.util.Log;

import ads.AdManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {

    final Activity activity;
    final InterstitialAdManager manager;

    public AdLoadCallback(InterstitialAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues",loadAdError.getMessage());
        manager.admobInterstitialAd = null;
        // In sequence mode 2 a failure moves to the next stored id and loads it; an empty id means
        // the rotation is used up, so loading stops.
        if (AdManager.admobSequenceMode == 2) {
            manager.admobAdId = manager.rotateAdId(AdManager.admobPlatform, "I", "Next");
            if (!manager.admobAdId.isEmpty()) {
                manager.loadAdmobInterstitial(activity, manager.admobAdId);
            }
        }
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.admobInterstitialAd = interstitialAd;
        Log.i("ContentValues","onAdLoaded");
       manager.admobInterstitialAd.setFullScreenContentCallback(new AdShowCallback(this));
    }
}
