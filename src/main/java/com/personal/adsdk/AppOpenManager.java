/*
 * Keeps one app-open ad loaded and shows it when the app comes back from the background. Loads go
 * through fetchPrimaryAd, fetchFallbackAd or fetchPrimaryAdWithoutCallback; each one that succeeds
 * stores the ad in appOpenAd and its time in loadTime, and isAdAvailable treats the ad as usable
 * for four hours after that. The process-wide ON_STOP sets backgrounded, activity callbacks track
 * currentActivity and the static activityPauseState, and onActivityResumed shows the ad only when
 * both flags line up. Showing goes through showAdIfAvailable, which drops the ad on dismissal or
 * show failure and starts a new load.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;
import ads.BaseApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Replaced on every fetch; each anonymous callback keeps the AdCallback it was created with,
     * so an earlier load still reports to its own caller.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load, compared with the clock in isWithinHours.
     */
    public long loadTime = 2L;

    public AppOpenAd appOpenAd = null;
    /**
     * Static, so shared by every instance: set true when a primary load or a show fails, and false
     * after a primary load succeeds.
     */
    public static boolean adLoadFailed = false;
    public Activity currentActivity;
    public BaseApplication application;
    /**
     * Set when the ad reports it is on screen and cleared on dismissal or show failure; checked so
     * a second show is not started over the first.
     */
    public boolean isShowing = false;

    public static boolean adFailedToLoad = false;
    /**
     * Set to 1 by every activity pause and raised to 2 when a resume triggers a show, so one pause
     * leads to at most one show.
     */
    public static int activityPauseState;
    /**
     * True only after the process-wide ON_STOP; every activity callback except start and resume
     * resets it to false.
     */
    public boolean backgrounded = false;

    public static ArrayList<String> adIdList = new ArrayList<>();
    public String adIdPrimary;
    public String adIdSecondary;


    /**
     * Notified by the show that onActivityResumed triggers; it may be null, and the guarded calls
     * in showAdIfAvailable then catch the resulting exception.
     */
    public AdCallback callback;

    public interface AdCallback {
        public void onSuccess();
        public void onFailure(String message);
    }

    public AppOpenManager() {
        // BaseApplication.getInstance() must already return the application when this runs.
        application = BaseApplication.getInstance();
        // Both registrations feed the flags below: activity callbacks track currentActivity and
        // the pause state, and the process observer delivers ON_STOP.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Reached through AppOpenManager_LifecycleAdapter when the whole app goes to the background,
     * not when a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        backgrounded = true;
    }

    // Fetch when fullscreen adShowed
    public void fetchPrimaryAdWithoutCallback() {
        // Returns without loading while a cached ad is still inside its four-hour window.
        if (isAdAvailable()) return;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("pol_ap_open3", "onAdFailedToShowFullScreenContent: " + loadAdError.getMessage() + "-----" + loadAdError.getCode());

                        Log.e("dsity_ao_open", loadAdError.getMessage() + "---" + loadAdError.getCode());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(appOpenAd);
                        // Only a successful load replaces the cached ad; a failure leaves
                        // appOpenAd as it was.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                        Log.e("dsity_ao_open", "onAdLoaded: ");
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        // The ad unit ID comes from the AppOpenID2 entry of the private preferences file named
        // after the package, read again on every fetch.
        adIdSecondary = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID2", "");
        Log.e("Dsity_ao_ad_id1", "fetchAd: " + adIdSecondary);
        AppOpenAd.load(
                application,
                adIdSecondary,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }


    // Request an ad
    public void fetchPrimaryAd(AdCallback callback) {
        // A cached ad still inside its window is the answer.
        if (isAdAvailable()) {
            callback.onSuccess();
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adLoadFailed = true;
                        Log.e("pol_ap_open2", "onAdFailedToShowFullScreenContent: " + loadAdError.getMessage() + "----" + loadAdError.getMessage());
                        // The caller gets the SDK's error message; no retry is made here.
                        callback.onFailure(loadAdError.getMessage());
                        Log.e("dsity_ao_open", loadAdError.getMessage() + "---" + loadAdError.getCode());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(appOpenAd);
                        adLoadFailed = false;
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e("dsity_ao_open", "onAdLoaded: ");
                        // onSuccess runs after the ad and its load time are stored, so the caller
                        // can show it at once.
                        callback.onSuccess();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        // Read from the AppOpenID1 preferences entry each time, so a changed ID takes effect on
        // the next fetch.
        adIdPrimary = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID1", "");

        Log.e("Dsity_ao_ad_id", "fetchAd(): " + adIdPrimary);
        AppOpenAd.load(
                application,
                adIdPrimary,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    //Fallback ads
    public void fetchFallbackAd(AdCallback callback) {
        if (isAdAvailable()) {
            callback.onSuccess();
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("pol_AAPO", "onAdFailedToLoad: ");
                        Log.e("pol_ap_open2", "onAdFailedToShowFullScreenContent: " + loadAdError.getMessage() + "----" + loadAdError.getMessage());
                        callback.onFailure(loadAdError.getMessage());
                        Log.e("dsity_ao_open", loadAdError.getMessage() + "---" + loadAdError.getCode());
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(appOpenAd);
                        Log.e("pol_AAPO", "onAdLoaded: ");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e("dsity_ao_open", "onAdLoaded: ");
                        callback.onSuccess();

                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // Uses the fourth entry of AdManager.appOpenAdIds rather than a preferences value; unlike
        // fetchPrimaryAd, neither outcome changes adLoadFailed.
        Log.e("pol_AA", "fetchAd(): " + AdManager.appOpenAdIds[3]);
        AppOpenAd.load(
                application,
                AdManager.appOpenAdIds[3],
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }


    public boolean isAdAvailable() {
        // An ad loaded three hours ago passes; one loaded exactly four hours ago does not, because
        // isWithinHours compares strictly.
        return appOpenAd != null && isWithinHours(4);
    }

    public void showAdIfAvailable(AdCallback callback) {
        Log.e("Dsity_ao_event", "showAdIfAvailable_L " + currentActivity);

        // A show already in progress, or no usable ad, falls through to the failure branch below.
        if (!isShowing && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Each ad is shown once: the reference is dropped and a replacement
                            // load starts before the caller is told.
                            appOpenAd = null;
                            isShowing = false;
                            fetchPrimaryAdWithoutCallback();
                            // Exceptions from the callback, including a null one, are caught so
                            // they do not propagate into the SDK's callback.
                            try {
                                callback.onSuccess();
                            } catch (Exception ex) {

                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("pol_ap_open1", "onAdFailedToShowFullScreenContent: " + adError.getMessage() + "----" + adError.getCode());
                            // The ad that failed is dropped, so the next attempt fetches a fresh
                            // one.
                            appOpenAd = null;
                            isShowing = false;
                            adLoadFailed = true;
                            try {
                                callback.onFailure(adError.getMessage());
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The only place isShowing becomes true.
                            isShowing = true;
                        }
                    });
            Log.e("Dsity_ao", "appOpenAd.show");
            // currentActivity is the most recently started or resumed activity, set to null when
            // any activity is destroyed.
            appOpenAd.show(currentActivity);
        } else {
            try {
                // The caller hears of failure before the background load starts, so that load's
                // outcome is never reported to it.
                callback.onFailure("");
            } catch (Exception ex) {

            }
            fetchPrimaryAdWithoutCallback();
        }
    }


    public final boolean isWithinHours(long hours) {
        // Example: loadTime 1,000,000 and a clock of 11,800,000 give 10,800,000 ms, three hours,
        // which is below 4 × 3,600,000 = 14,400,000, so the result is true.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        backgrounded = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.e("Dsity_ao_event", "onActivityResumed: " + currentActivity.getClass().getSimpleName());

        // Both conditions mean the app came back from the background after an activity pause;
        // raising activityPauseState to 2 below keeps later resumes from showing again until the
        // next pause.
        if(backgrounded && activityPauseState == 1){

                if (!isShowing) {
                    activityPauseState += 1;
                    backgrounded = false;
                    showAdIfAvailable(callback);
                }


        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("Dsity_ao_event", "onActivityPaused: " + activity.getClass().getSimpleName());
        // A pause always clears backgrounded, so only the later process ON_STOP can set it; the
        // order pause, ON_STOP, resume is what enables a show.
        backgrounded = false;
        activityPauseState = 1;

    }

    @Override
    public void onActivityStopped(Activity activity) {
        backgrounded = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        backgrounded = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not the current one.
        currentActivity = null;
        backgrounded = false;
    }
}
