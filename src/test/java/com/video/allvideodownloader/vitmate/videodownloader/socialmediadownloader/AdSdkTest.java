/*
 * Robolectric tests check that the ad layer always lets navigation continue: when an app-open ad
 * used as an interstitial cannot load, when an interstitial fails to show, and when a cached
 * app-open ad fails at show time. A further test checks that the advertising-id proxy writes the
 * caller's flag into its binder call. Each test sets AdManager's static configuration directly,
 * and resetConfig puts it back after every test so later tests start from ads off.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.personal.adsdk.AdLoadCallback;
import com.personal.adsdk.AdShowCallback;
import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.InterstitialAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ads.AdManager;
import ads.identifier.AdvertisingIdProxy;

/** The ad SDK's rules that every screen's navigation waits on. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetConfig() {
        // These are static fields, so without this reset a value set in one test would carry into
        // the next test.
        AdManager.adsEnabled = 0;
        AdManager.appOpenForInterstitial = "0";
        AdManager.admobAppOpenIds[3] = "";
    }

    @Test
    public void anAppOpenInterstitialThatCannotLoadStillGoesOn() {
        AdManager.getInstance(activity);
        AdManager.adsEnabled = 1;
        AdManager.appOpenForInterstitial = "1";
        // Slot 3 of the app-open id table is the one this path reads in this test, and the After
        // method clears it again.
        AdManager.admobAppOpenIds[3] = "app-open";
        boolean[] wentOn = {false};
        // The continuation writes into an array element because a lambda can only capture
        // effectively final locals.
        InterstitialAdManager.getInstance(activity).showInterstitial(R.mipmap.ad_ic_launcher, activity, () -> wentOn[0] = true, "admob", 0);
        // Running the main looper delivers any posted load or failure callbacks before the
        // assertion checks that navigation went on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wentOn[0]);
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndGoesOn() {
        AdManager.getInstance(activity);
        InterstitialAdManager manager = InterstitialAdManager.getInstance(activity);
        boolean[] wentOn = {false};
        InterstitialAdManager.interstitialCallback = () -> wentOn[0] = true;
        // This anonymous ad ignores both the callback and show, so only the failure call below
        // decides the outcome.
        manager.admobInterstitialAd = new com.google.android.gms.ads.interstitial.InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            public void show(Activity activity) {
            }
        };
        // The failure is raised through AdShowCallback wrapping AdLoadCallback. The test expects
        // it to run the stored interstitialCallback and to clear the manager's cached ad.
        new AdShowCallback(new AdLoadCallback(manager, activity)).onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertTrue(wentOn[0]);
        assertNull(manager.admobInterstitialAd);
    }

    @Test
    public void aCachedAppOpenAdAnswersFetchesAndIsDroppedWhenItFailsToShow() {
        AppOpenManager appOpen = new AppOpenManager();
        // Show reports failure at once through whatever callback was set, which drives the
        // drop-on-failure path without any real ad.
        appOpen.appOpenAd = new AppOpenAd() {
            private FullScreenContentCallback callback;

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
        // The load time is set to now, so the cached ad counts as freshly loaded when its age is
        // checked.
        appOpen.loadTime = new Date().getTime();
        List<String> answers = new ArrayList<>();
        AppOpenManager.AdCallback record = new AppOpenManager.AdCallback() {
            public void onSuccess() {
                answers.add("ready");
            }

            public void onFailure(String message) {
                answers.add("failed");
            }
        };
        appOpen.fetchPrimaryAd(record);
        appOpen.fetchFallbackAd(record);
        appOpen.showAdIfAvailable(record);
        // Both fetches answer "ready" from the cached ad without loading, and the failed show
        // answers "failed". After that failure the cache is emptied.
        assertEquals(Arrays.asList("ready", "ready", "failed"), answers);
        assertNull(appOpen.appOpenAd);
    }

    @Test
    public void limitAdTrackingSendsTheCallersChoice() throws Exception {
        int[] sent = {-1};
        // The binder checks the interface token, reads one int as the flag, then replies with no
        // exception and echoes that int back as the result.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                sent[0] = data.readInt();
                reply.writeNoException();
                reply.writeInt(sent[0]);
                return true;
            }
        };
        // false goes over the wire as 0; the echoed 0 is read back as false, and sent[0] shows
        // what was written.
        assertFalse(new AdvertisingIdProxy(service).setLimitAdTracking(false));
        assertEquals(0, sent[0]);
    }
}
