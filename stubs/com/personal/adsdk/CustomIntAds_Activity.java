// Stand-in for the ad SDK's full-screen house ad: shows nothing and calls back at once.
package com.personal.adsdk;

import android.app.Activity;

import ads.AdCallback;
import ads.AdItem;

public class CustomIntAds_Activity {
    public static void show(Activity activity, AdCallback callback, AdItem adItem) {
        callback.callbackCall();
    }
}
