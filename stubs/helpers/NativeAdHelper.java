// Stand-in for the ad SDK's native-ad preloader: loads nothing.
package helpers;

import android.app.Activity;

public class NativeAdHelper {
    public static void load(Activity activity) {
    }
}
