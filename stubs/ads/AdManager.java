// Stand-in for the in-house ad SDK's configuration and ad manager (not available here): no ad is
// loaded or shown, every show call calls back at once, flags are "0", id arrays hold empty strings
// and the cross-promotion list is empty.
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static AdManager instance;
    public static SharedPreferences preferences;
    public static List<AdItem> customAdList = new ArrayList<>();
    /** The cross-promotion list: empty; only a test fills it. */
    public static ArrayList<AppInfo> appList = new ArrayList<>();

    public static String admobPlatform = "admob";
    public static String facebookPlatform = "facebook";
    public static String customPlatform = "custom";
    public static String serverStatus = "0";
    public static String privacyPolicyUrl;

    public static String skipSplashStatus = "0", extraScreenFlag = "0", extraScreenStatus = "0", activeFlag = "0",
            exitAdFlag = "0", appOpenForInterstitial = "0", customInterstitialOnSkip = "0", redirectConfirmFlag = "0",
            giftHeaderFlag = "0", headerBannerFlag = "0", headerAppFlag = "0", banner1Flag = "0", banner2Flag = "0",
            banner3Flag = "0", promoApp1Flag = "0", promoApp2Flag = "0";
    public static String headerBannerImage = "", headerBannerUrl = "", headerAppImage = "", headerAppPackage = "",
            banner1Image = "", banner1Url = "", banner2Image = "", banner2Url = "", banner3Image = "", banner3Url = "",
            promoApp1Info = "", promoApp1Icon = "", promoApp2Info = "", promoApp2Icon = "";

    public static int adsEnabled = 0, admobInterstitialEnabled = 0, facebookInterstitialEnabled = 0,
            customInterstitialEnabled = 0, progressEnabled = 0, progressSeconds = 1, admobSequenceMode = 0,
            facebookSequenceMode = 0, alternateAdIndex = 0, customBannerIndex = 0, customNativeBannerIndex = 0,
            customNativeIndex = 0, customInterstitialIndex = 0, customAppOpenIndex = 0, promoAppTurn = 0;

    // How often a show call shows an ad (1 = every call); the stand-in shows none.
    public static int backAdType = 1, backAdId = 1, adPlacement = 1, backAdSetting = 1, interstitialFlag = 1,
            backPressPlacement = 1, enableGDPRInterstitial = 1, interstitialPosition = 1, adType = 1, exitPlacement = 1,
            backPressAd = 1, backPlacement = 1, backInterstitialType = 1, BACK_AD_KEY = 1, placement = 1,
            clickAdType = 1, nextAdType = 1, buttonAdId = 1, interstitialAdId = 1, interstitialType = 1,
            navigationAdType = 1, enableGDPRNative = 1, AD_PLACEMENT = 1, tabPlacement = 1, tabSwitchPlacement = 1,
            tabSwitchAd = 1, screenChangeAd = 1, adMode = 1, HOWTO_AD_KEY = 1, playPlacement = 1;

    public static String[] interstitialIds = ids(), adIds = ids(), adUnitIds = ids(), bannerAdIds = ids(),
            admobInterstitialIds = ids(), interstitialAdIds = ids(), BANNER_AD_IDS = ids(), bannerIds = ids(),
            facebookInterstitialIds = ids(), admobBannerIds = ids(), admobNativeIds = ids(), facebookBannerIds = ids(),
            facebookNativeIds = ids(), facebookNativeBannerIds = ids(), nativeAdIds = ids(), nativeIds = ids(),
            nativeAdParams = ids(), NATIVE_AD_IDS = ids(), nativeAdColors = ids(), nativeAdUnitIds = ids(),
            appOpenAdIds = ids(), admobAppOpenIds = ids(), BANNER_SIZES = ids();

    private static String[] ids() {
        return new String[]{"", "", "", "", "", "", ""};
    }

    public static AdManager getInstance(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        }
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showInterstitial(int logoRes, Activity activity, AdCallback callback, String platformSequence, int interval) {
        callback.callbackCall();
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        callback.callbackCall();
    }

    public void loadAd(Activity activity, String admobId, String facebookId) {
    }

    public void showNativeAd(ViewGroup container, String background, String style, String admobId, String facebookId) {
        container.setVisibility(View.GONE);
    }

    public ArrayList<AppInfo> getAppList() {
        return new ArrayList<>(appList);
    }

    public AdItem selectAd(String format) {
        return null;
    }
}
