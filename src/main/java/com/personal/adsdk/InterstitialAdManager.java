/*
 * Shows interstitials from a queue of platforms, falling through to the next platform whenever one
 * cannot show, and keeps ads preloaded for later requests. showInterstitial stores the caller's
 * AdCallback, applies the interval skip and builds platformQueue from the argument or stored
 * preferences; showAdWithProgress then tries the head platform, either showing a ready ad
 * (optionally after a timed progress dialog) or starting a load and calling showNextInSequence. Ad
 * ids come from a per-format counter (pickAdIdByCount, mode 0) or from a comma-separated rotation
 * list kept in preferences (rotateAdId, mode 2). The static activity, pending callback and
 * counters are shared by all callers, and invokeCallback clears the callback after running it.
 */
package com.personal.adsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.AdCallback;
import ads.AdItem;
import ads.AdManager;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class InterstitialAdManager {

    /**
     * Shared by all instances and overwritten on each getInstance call; loadAdList reads
     * preferences through it and the custom-ad path shows from it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity currentActivity;
    /**
     * Pending caller callback for the current show request; invokeCallback runs it and sets it
     * back to null, so later end events of the same request do nothing.
     */
    public static AdCallback interstitialCallback;
    public static InterstitialAdManager instance;
    /**
     * Incremented at the start of each showInterstitial; starting at -1 makes the first call 0, so
     * with interval 3 calls 0, 3 and 6 show an ad and the others are skipped.
     */
    public static int callCount = -1;
    public static int sequenceCount = -1;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public InterstitialAd facebookInterstitialAd;
    public Dialog progressDialog;
    /**
     * Last id passed to loadAdmobInterstitial; loadAdsIfChanged compares against it to avoid
     * reloading the same id, and reloads after a dismissal or show failure reuse it.
     */
    public String admobAdId = "";
    public String facebookAdId = "";
    /**
     * Platform names still to try for the current show; the head is the one being tried, and
     * showNextInSequence drops it before moving on.
     */
    public ArrayList<String> platformQueue = new ArrayList<>();

    public InterstitialAdManager(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Returns the one shared manager, creating it on the first call; the activity is recorded on
     * every call, even when the instance already exists.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
        currentActivity = activity;
        if (instance == null) {
            instance = new InterstitialAdManager(activity);
        }
        return instance;
    }

    /**
     * Tries to show an interstitial from one platform. If an ad is ready it is shown at once or
     * after the progress dialog, and the method returns without touching the queue; otherwise it
     * may start a load for a later request and falls through to showNextInSequence so the next
     * queued platform is tried.
     */
    public final void showAdWithProgress(final int backgroundDrawable, String platform, final Context context) {
        // Initialize the progress dialog
        progressDialog = new Dialog(context);
        @SuppressLint("InflateParams") View progressView = LayoutInflater.from(context).inflate(R.layout.fb_ad_progress_dialog, null);
        progressDialog.setContentView(progressView);
        progressDialog.setCancelable(false); // User cannot dismiss the dialog
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Full width, height wraps the content

        // Set the logo drawable to the ImageView
        ImageView imageView = progressView.findViewById(R.id.iv_logo);
        // The logo in the dialog is the drawable resource passed by the caller.
        imageView.setImageResource(backgroundDrawable);
        // Transparent dialog background
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This branch runs only when AdMob interstitials are enabled; a disabled or unknown
        // platform skips every branch and the queue moves on.
        if (platform.equals(AdManager.admobPlatform) && AdManager.admobInterstitialEnabled == 1) {
            // admobInterstitialAd is non-null only between a successful load and the show;
            // AdShowCallback and AdLoadCallback both clear it.
            if (admobInterstitialAd != null) {
                // A progressEnabled value other than 1 skips the dialog, so the dialog built above
                // is never shown.
                if (AdManager.progressEnabled != 1) {
                    admobInterstitialAd.show((Activity) context);
                    return;
                }
                // The countdown waits progressSeconds seconds, e.g. 3 gives 3000 ms; ticks are
                // ignored and only onFinish acts.
                progressDialog.show();
                // Start the progress dialog countdown
                new CountDownTimer(AdManager.progressSeconds * 1000, 10L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Dismiss the dialog and show the ad when the countdown ends
                        progressDialog.dismiss();
                        admobInterstitialAd.show((Activity) context);
                    }
                }.start();
                return;
            }
            // No ad is ready: in mode 2 the rotation restarts at its first id so the load targets
            // the head of the list, while the current request still moves on to the next platform.
            if (AdManager.admobSequenceMode == 2) {
                admobAdId = rotateAdId(AdManager.admobPlatform, "I", "First");
            }
            // An empty id starts no load.
            if (!admobAdId.isEmpty()) {
                loadAdmobInterstitial((Activity) context, admobAdId);
            }
        } else if (platform.equals(AdManager.facebookPlatform)) {
            // When Facebook is disabled or no ad object was ever created, nothing is loaded here
            // and the queue moves on.
            if (AdManager.facebookInterstitialEnabled == 1 && facebookInterstitialAd != null) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    if (AdManager.progressEnabled != 1) {
                        facebookInterstitialAd.show(); // Ad is ready, show it
                        return; // Exit after showing the ad
                    }
                    progressDialog.show();
                    // Start the progress dialog countdown
                    new CountDownTimer(AdManager.progressSeconds * 1000, 100L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Dismiss the dialog and show the ad when the countdown ends
                            progressDialog.dismiss();
                            facebookInterstitialAd.show();
                        }
                    }.start();
                    return;
                } else {
                    // The ad object exists but has not finished loading: a fresh load is started,
                    // restarting the rotation in mode 2.
                    if (AdManager.facebookSequenceMode == 2) {
                        facebookAdId = rotateAdId(AdManager.facebookPlatform, "I", "First");
                    }
                    loadFacebookInterstitial((Activity) context, facebookAdId);
                }

            }
        } else if (platform.equals(AdManager.customPlatform)) {
            // Custom interstitial
            if (AdManager.customInterstitialEnabled == 1) {
                // An id slot set to "na" turns the custom interstitial off: the caller is released
                // at once and no further platforms are tried.
                if (AdManager.admobInterstitialIds[2].equalsIgnoreCase("na")) {
                    invokeCallback();
                    return;
                }
                // Picks a custom ad round-robin among items tagged Interstitial; if none matches
                // or showing throws, the queue moves on.
                AdItem adItem = getInstance(currentActivity).selectCustomAd("Interstitial");
                if (adItem != null) {
                    try {
                        CustomIntAds_Activity.show(currentActivity, interstitialCallback, adItem);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached whenever nothing was shown for this platform, including unknown platform names
        // and disabled formats.
        showNextInSequence(backgroundDrawable, context);
    }

    /**
     * "First" restarts the id rotation from the configured list, "Next" takes the next stored id.
     */
    public final String rotateAdId(String platform, String format, String position) {
        // Returns the id to load and rewrites the stored remainder. "First" returns the configured
        // starting id and stores a list built from the configured ids; "Next" pops the head of the
        // stored list. E.g. stored "b,c" with Next returns b and stores "c"; then Next returns c
        // and stores ""; a further Next returns "" so callers stop loading.
        boolean isFirst = position.equals("First");
        String adId = "";
        SharedPreferences.Editor editor;
        if (isFirst) {
            editor = AdManager.preferences.edit();
            if (platform.equals(AdManager.admobPlatform)) {
                if (format.equals("I")) {
                    String[] ids = AdManager.admobInterstitialIds;
                    // The AdMob rotation returns index 2 and stores the non-empty ids from index 1
                    // onward for later Next calls.
                    adId = ids[2];
                    editor.putString("ADMOB_I", joinRemainingIds(ids));
                }
            } else if (platform.equals(AdManager.facebookPlatform) && format.equals("I")) {
                String[] ids = AdManager.facebookInterstitialIds;
                // The Facebook rotation returns index 1 and stores the non-empty ids from index 1
                // onward.
                adId = ids[1];
                editor.putString("FACEBOOK_I", joinRemainingIds(ids));
            }
        } else {
            // Any position other than First or Next returns "" without touching the preferences.
            if (!position.equals("Next")) {
                return adId;
            }
            editor = AdManager.preferences.edit();
            if (platform.equals(AdManager.admobPlatform)) {
                if (format.equals("I")) {
                    String stored = AdManager.preferences.getString("ADMOB_I", "");
                    if (!stored.isEmpty()) {
                        String[] ids = stored.split(",");
                        adId = ids[0];
                        editor.putString("ADMOB_I", joinRemainingIds(ids));
                    }
                }
            } else if (platform.equals(AdManager.facebookPlatform) && format.equals("I")) {
                String stored = AdManager.preferences.getString("FACEBOOK_I", "");
                if (!stored.isEmpty()) {
                    String[] ids = stored.split(",");
                    adId = ids[0];
                    editor.putString("FACEBOOK_I", joinRemainingIds(ids));
                }
            }
        }
        // commit writes synchronously, so a Next call made right after sees the updated list.
        editor.commit();
        return adId;
    }

    /**
     * The custom list is read from preferences only while AdManager.customAdList is empty. Items
     * whose comma-separated format list contains the format are kept, and the per-format index in
     * AdManager picks among them modulo their count: index 5 with 3 matches selects the third. No
     * match or a negative index returns null.
     */
    public AdItem selectCustomAd(String format) {
        if (AdManager.customAdList.size() == 0) {
            AdManager.customAdList = loadAdList();
        }
        List<AdItem> matchingAds = new ArrayList<>();
        if (AdManager.customAdList.size() != 0) {
            for (int index = 0; index < AdManager.customAdList.size(); index++) {
                AdItem item = AdManager.customAdList.get(index);
                // Tokens are compared exactly, so a token with spaces around it does not match.
                if (!item.getAppAdFormat().isEmpty() && Arrays.asList(item.getAppAdFormat().split(",")).contains(format)) {
                    matchingAds.add(item);
                }
            }
        }
        // Unknown formats use counter 0 and so always take the first match.
        int counter = format.equals("Banner") ? AdManager.customBannerIndex
                : format.equals("NativeBanner") ? AdManager.customNativeBannerIndex
                : format.equals("Native") ? AdManager.customNativeIndex
                : format.equals("Interstitial") ? AdManager.customInterstitialIndex
                : format.equals("AppOpen") ? AdManager.customAppOpenIndex : 0;
        AdItem selected = null;
        if (matchingAds.size() != 0) {
            for (int index = 0; index <= matchingAds.size(); index++) {
                if (counter % matchingAds.size() == index) {
                    selected = matchingAds.get(index);
                }
            }
        }
        return selected;
    }

    /**
     * Picks an id from the configured list using a per-format counter stored in the preferences.
     */
    public final String pickAdIdByCount(String platform, String format) {
        // Each call increments the stored counter for the platform and format, then takes it
        // modulo the number of non-empty ids. E.g. ids {a, "", b} with stored count 4: the count
        // becomes 5, the available ids are [a, b], and 5 % 2 = 1 gives b.
        SharedPreferences.Editor editor = AdManager.preferences.edit();
        String adId = "";
        // Kept when the platform or format is unknown: counterKey stays null, no counter is stored
        // and "" is returned.
        String[] ids = {"", "", "", "", ""};
        String counterKey = null;
        if (platform.equals(AdManager.admobPlatform)) {
            if (format.equals("B")) {
                ids = AdManager.admobBannerIds;
                counterKey = "count_admob_B";
            } else if (format.equals("I")) {
                ids = AdManager.admobInterstitialIds;
                counterKey = "count_admob_I";
            } else if (format.equals("N")) {
                ids = AdManager.admobNativeIds;
                counterKey = "count_admob_N";
            }
        } else if (platform.equals(AdManager.facebookPlatform)) {
            if (format.equals("B")) {
                ids = AdManager.facebookBannerIds;
                counterKey = "count_facebook_B";
            } else if (format.equals("I")) {
                ids = AdManager.facebookInterstitialIds;
                counterKey = "count_facebook_I";
            } else if (format.equals("N")) {
                ids = AdManager.facebookNativeIds;
                counterKey = "count_facebook_N";
            } else if (format.equals("NB")) {
                ids = AdManager.facebookNativeBannerIds;
                counterKey = "count_facebook_NB";
            }
        }
        int count = 0;
        if (counterKey != null) {
            count = AdManager.preferences.getInt(counterKey, 0) + 1;
            editor.putInt(counterKey, count);
        }
        editor.commit();
        List<String> availableIds = new ArrayList<>();
        for (String id : ids) {
            if (!id.isEmpty()) {
                availableIds.add(id);
            }
        }
        if (availableIds.size() != 0) {
            int index = count % availableIds.size();
            if (index >= 0 && index <= 4) {
                adId = availableIds.get(index);
            }
        }
        return adId;
    }

    /**
     * Parses the JSON array stored under Advertise_List in the ad_pref preferences into AdItem
     * objects; an absent or malformed value, or a missing field in an element, ends parsing and
     * returns the items read so far, possibly none.
     */
    public List<AdItem> loadAdList() {
        List<AdItem> adList = new ArrayList<>();
        SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("Advertise_List", ""));
            for (int index = 0; index < array.length(); index++) {
                JSONObject jsonObject = array.getJSONObject(index);
                AdItem adItem = new AdItem();
                adItem.setAdId(jsonObject.getInt("ad_id"));
                adItem.setAppName(jsonObject.getString("app_name"));
                adItem.setAppPackageName(jsonObject.getString("app_packageName"));
                adItem.setAppLogo(jsonObject.getString("app_logo"));
                adItem.setAppBanner(jsonObject.getString("app_banner"));
                adItem.setAppShortDescription(jsonObject.getString("app_shortDecription"));
                adItem.setAppRating(jsonObject.getString("app_rating"));
                adItem.setAppDownload(jsonObject.getString("app_download"));
                adItem.setAppAdFormat(jsonObject.getString("app_AdFormat"));
                adList.add(adItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adList;
    }

    // Joins the non-empty ids from index 1 onwards with commas
    public final String joinRemainingIds(String[] ids) {
        String joined = "";
        // Index 0 is always skipped and empty entries dropped: {a, "", b, c} gives "b,c", and an
        // array of one or no entries gives "".
        for (int index = 1; index < ids.length; index++) {
            if (!ids[index].isEmpty()) {
                if (joined.isEmpty()) {
                    joined = ids[index];
                } else {
                    joined = joined + "," + ids[index];
                }
            }
        }
        return joined;
    }

    /**
     * The static is copied to a local and cleared after the call, so a request's callback runs
     * once even if several end events arrive.
     */
    public void invokeCallback() {
        AdCallback callback = interstitialCallback;
        if (callback != null) {
            callback.callbackCall();
            interstitialCallback = null;
        }
    }

    /**
     * In mode 0 the passed id is replaced by the counter-based pick. The chosen id is stored in
     * admobAdId before loading, which loadAdsIfChanged and the reloads after a show rely on; the
     * result arrives in a new AdLoadCallback bound to this manager and activity.
     */
    public final void loadAdmobInterstitial(Activity activity, String adId) {
        if (AdManager.admobSequenceMode == 0) {
            adId = pickAdIdByCount(AdManager.admobPlatform, "I");
        }
        admobAdId = adId;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new AdLoadCallback(this, activity));
    }

    public final void loadFacebookInterstitial(Activity activity, String currentPlacementId) {
        if (AdManager.facebookSequenceMode == 0) {
            currentPlacementId = pickAdIdByCount(AdManager.facebookPlatform, "I");
        }
        facebookAdId = currentPlacementId;
        // A new ad object replaces the old one, so showAdWithProgress sees isAdLoaded false until
        // this load finishes.
        facebookInterstitialAd = new InterstitialAd(activity, currentPlacementId);

        // Set up the listener for the ad
        AbstractAdListener adListener = new AbstractAdListener() {
            // Nothing is stored on load; readiness is read later through isAdLoaded.
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // Try the next placement id in the rotation
                if (AdManager.facebookSequenceMode == 2) {
                    // Once the stored rotation is empty the returned id is "", and no further load
                    // is made.
                    facebookAdId = rotateAdId(AdManager.facebookPlatform, "I", "Next");
                    if (!facebookAdId.isEmpty()) {
                        loadFacebookInterstitial(activity, facebookAdId);
                    }
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The interstitial ad has been dismissed, preload the next one
                if (AdManager.facebookSequenceMode == 2) {
                    // The next ad is preloaded before the caller is released so a following
                    // request can find it; mode 2 restarts the rotation from its first id.
                    facebookAdId = rotateAdId(AdManager.facebookPlatform, "I", "First");
                }
                loadFacebookInterstitial(activity, facebookAdId);
                invokeCallback();
            }
        };

        // Load the ad
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        facebookInterstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Preload entry point: in mode 2 each passed id is replaced by the first id of a fresh
     * rotation, which also resets that platform's stored list.
     */
    public void loadInterstitialAds(Activity activity, String admobId, String facebookId) {
        loadAdsIfChanged(activity,
                AdManager.admobSequenceMode == 2 ? rotateAdId(AdManager.admobPlatform, "I", "First") : admobId,
                AdManager.facebookSequenceMode == 2 ? rotateAdId(AdManager.facebookPlatform, "I", "First") : facebookId);
    }

    /**
     * Drops the platform just tried and tries the new head; an empty queue releases the caller.
     * E.g. queue [admob, facebook]: after admob shows nothing, facebook is tried, and if that
     * shows nothing too, invokeCallback runs.
     */
    public final void showNextInSequence(final int backgroundDrawable, Context context) {
        if (platformQueue.size() != 0) {
            platformQueue.remove(0);
            if (platformQueue.size() != 0) {
                showAdWithProgress(backgroundDrawable, platformQueue.get(0), context);
                return;
            }
        }
        // No more ads to show in the sequence
        invokeCallback();
    }

    /**
     * Forwards unchanged to showInterstitial.
     */
    public void showAd(int drawable, Context context, AdCallback callback, String platformSequence, int interval) {
        showInterstitial(drawable, context, callback, platformSequence, interval);
    }

    /**
     * Stores the callback and counts the call, then either releases the caller straight away (ads
     * off, skipped call, no sequence) or builds platformQueue and starts with its first platform.
     */
    public void showInterstitial(int drawable, Context context, AdCallback callback, String platformSequence, int interval) {
        interstitialCallback = callback;
        callCount++;
        if (AdManager.adsEnabled == 0) {
            invokeCallback();
            return;
        }
        // Only every interval-th call shows an interstitial
        if (interval != 0 && callCount % interval != 0) {
            // On a skipped call a custom interstitial is shown instead when
            // customInterstitialOnSkip is "1", and it receives the pending callback.
            if (AdManager.customInterstitialOnSkip.equals("1") && !AdManager.admobInterstitialIds[2].equalsIgnoreCase("na")) {
                AdItem adItem = AdManager.getInstance(currentActivity).selectAd("Interstitial");
                if (adItem != null) {
                    try {
                        CustomIntAds_Activity.show(currentActivity, interstitialCallback, adItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            invokeCallback();
            return;
        }
        sequenceCount++;
        // A non-empty platformSequence argument wins and forces mode 0; otherwise the stored
        // sequence and stored mode are used.
        int showMode = AdManager.preferences.getInt("app_howShowAdInterstitial", 0);
        String storedSequence = AdManager.preferences.getString("app_adPlatformSequenceInterstitial", "");
        String alternatePlatforms = AdManager.preferences.getString("app_alernateAdShowInterstitial", "");
        if (!platformSequence.isEmpty()) {
            showMode = 0;
        } else {
            platformSequence = storedSequence;
        }
        platformQueue = new ArrayList<>();
        // Mode 0 tries the sequence in order, e.g. "admob,facebook" tries admob first and facebook
        // next.
        if (showMode == 0 && !platformSequence.isEmpty()) {
            String[] platforms = platformSequence.split(",");
            for (int index = 0; index < platforms.length; index++) {
                platformQueue.add(platforms[index]);
            }
        } else if (showMode == 1 && !alternatePlatforms.isEmpty()) {
            // Start with the alternating platform, then the rest of the sequence
            String[] alternates = alternatePlatforms.split(",");
            // Mode 1 puts one alternate first, chosen by alternateAdIndex modulo the alternates
            // count: index 3 with alternates [admob, facebook] picks facebook.
            for (int index = 0; index <= 10; index++) {
                if (AdManager.alternateAdIndex % alternates.length == index) {
                    platformQueue.add(alternates[index]);
                }
            }
            String[] platforms = platformSequence.split(",");
            for (int index = 0; index < platforms.length; index++) {
                // Sequence entries equal to that first platform are left out so it is not tried
                // twice; repeats of other platforms are kept.
                if (platformQueue.size() != 0 && !platformQueue.get(0).equals(platforms[index])) {
                    platformQueue.add(platforms[index]);
                }
            }
        } else {
            // Any other mode, or an empty list, releases the caller with no ad.
            invokeCallback();
        }
        if (platformQueue.size() != 0) {
            Log.e("aks", "" + AdManager.admobAppOpenIds[3]);
            // When appOpenForInterstitial is "1" and an app-open id is configured at index 3 (not
            // "na"), an app-open ad is shown in place of the queue.
            if (AdManager.appOpenForInterstitial.equals("1")) {
                String[] appOpenIds = AdManager.admobAppOpenIds;
                // The app-open path replaces the whole queue. The callback fires when the
                // app-open show completes or fails.
                if (appOpenIds[3] != null && !appOpenIds[3].isEmpty() && !AdManager.admobAppOpenIds[3].equals("na")) {
                    Log.e("aks", "1");
                    AppOpenManager appOpenManager = new AppOpenManager();
                    // Whether fetching succeeds or fails, showAdIfAvailable is still attempted,
                    // and both of its outcomes release the caller.
                    appOpenManager.fetchFallbackAd(new AppOpenManager.AdCallback() {
                        @Override
                        public void onSuccess() {
                            appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                                @Override
                                public void onSuccess() {
                                    invokeCallback();
                                }

                                @Override
                                public void onFailure(String message) {
                                    Log.e("pol_AAPP", "onsuccess: a8");
                                    invokeCallback();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.e("pol_ap_open24", "onAdFailedToShowFullScreenContent: " + error);
                            appOpenManager.showAdIfAvailable(new AppOpenManager.AdCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("pol_ap_open21", "onAdFailedToShowFullScreenContent: ");
                                    invokeCallback();
                                }

                                @Override
                                public void onFailure(String message) {
                                    Log.e("pol_ap_open22", "onAdFailedToShowFullScreenContent: " + message);
                                    invokeCallback();
                                }
                            });
                        }
                    });
                    return;
                }
            }
            Log.e("aks", "2");
            // Otherwise the head of the queue is tried; showAdWithProgress moves through the rest
            // on its own.
            showAdWithProgress(drawable, platformQueue.get(0), context);
        }
    }

    /**
     * Starts a load only for an enabled platform whose new id is non-empty and differs from the
     * last id loaded, so repeated preload calls with the same id do nothing; with ads off nothing
     * loads.
     */
    public void loadAdsIfChanged(Activity activity, String admobId, String facebookId) {
        if (AdManager.adsEnabled == 0) {
            return;
        }
        if (AdManager.admobInterstitialEnabled == 1 && !admobId.isEmpty() && !admobAdId.equals(admobId)) {
            loadAdmobInterstitial(activity, admobId);
        }
        if (AdManager.facebookInterstitialEnabled == 1 && !facebookId.isEmpty() && !facebookAdId.equals(facebookId)) {
            loadFacebookInterstitial(activity, facebookId);
        }
    }

}
