/*
 * On each broadcast it is registered for, checks connectivity and, when online, asks the screen it
 * was built with to reload its app list. The concrete type of that screen decides which method
 * runs.
 */
package helpers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.personal.adsdk.Globals;
import com.personal.adsdk.Sdk_Gift_Data_Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExitSplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_MoreActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_SkipSplashActivity;

/**
 * Registered by the screens that show the cross-promotion list: once the device is online, the
 * screen loads its list.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final Activity activity;

    public ConnectivityReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while offline are ignored. Every broadcast that arrives while
        // online triggers another load.
        if (!Globals.isOnline(context)) {
            return;
        }
        // A screen of any other type gets nothing. AYMS_SkipSplashActivity uses refreshMoreApps
        // instead of loadApps.
        if (activity instanceof AYMS_MoreActivity) {
            ((AYMS_MoreActivity) activity).loadApps();
        } else if (activity instanceof AYMS_ExitSplashActivity) {
            ((AYMS_ExitSplashActivity) activity).loadApps();
        } else if (activity instanceof Sdk_Gift_Data_Activity) {
            ((Sdk_Gift_Data_Activity) activity).loadApps();
        } else if (activity instanceof AYMS_SkipSplashActivity) {
            ((AYMS_SkipSplashActivity) activity).refreshMoreApps();
        }
    }
}
