package com.personal.adsdk;

import android.util.Log;

import ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen listener for the loaded AdMob object; it holds the load callback to reach the
 * manager and activity.
 */
public class AdShowCallback extends FullScreenContentCallback {
    final AdLoadCallback loadCallback;

    public AdShowCallback(AdLoadCallback loadCallback) {
        this.loadCallback=loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Log.d("TAG", "The ad was dismissed.");
        if (AdManager.admobSequenceMode == 2) {
            // Mode 2 restarts the rotation from its first id after each dismissal.
            loadCallback.manager.admobAdId = loadCallback.manager.rotateAdId(AdManager.admobPlatform, "I", "First");
        }
        // Preloads before invoking the callback, so the next show can find an ad ready.
        loadCallback.manager.loadAdmobInterstitial(loadCallback.activity,loadCallback.manager.admobAdId);
        loadCallback.manager.invokeCallback();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show: the ad is dropped and reloaded, and the
        // caller goes on as after a dismissal.
        Log.d("TAG", "The ad failed to show.");
        loadCallback.manager.admobInterstitialAd = null;
        loadCallback.manager.loadAdmobInterstitial(loadCallback.activity, loadCallback.manager.admobAdId);
        loadCallback.manager.invokeCallback();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Clear the reference so the ad is not shown a second time.
        loadCallback.manager.admobInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
