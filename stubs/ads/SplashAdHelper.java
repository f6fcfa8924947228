// Stand-in for the ad SDK's full-screen splash ad: loads nothing, calls back at once.
package ads;

import android.app.Activity;

public class SplashAdHelper {
    private static SplashAdHelper instance;

    public static SplashAdHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new SplashAdHelper();
        }
        return instance;
    }

    public void loadAd(Activity activity, String admobId, String facebookId) {
    }

    public void showAd(int logoRes, Activity activity, AdCallback callback) {
        callback.callbackCall();
    }
}
