// Stand-in for the ad SDK's splash base (its remote app config can't be reached here):
// checkAppConfig answers onSuccess with the default configuration on the main thread. Only a
// test's own call to answerWith makes it answer onUpdate, onRedirect or onReload instead.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import ads.AppConfigCallback;

public abstract class BaseSplashActivity extends AppCompatActivity {
    public static boolean internetRequired = false;
    private static String answer = "success";
    private static String answerLink;

    /** For tests: the next config check answers "update", "redirect" or "reload" with the link. */
    public static void answerWith(String kind, String link) {
        answer = kind;
        answerLink = link;
    }

    public void checkAppConfig(Activity activity, int versionCode, AppConfigCallback callback) {
        String kind = answer;
        String link = answerLink;
        answer = "success";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind.equals("update")) {
                callback.onUpdate(link);
            } else if (kind.equals("redirect")) {
                callback.onRedirect(link);
            } else if (kind.equals("reload")) {
                callback.onReload();
            } else {
                callback.onExtraData(new JSONObject());
                callback.onSuccess();
            }
        });
    }

    /** Opens the redirect app's store page. */
    public void openNewApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(answerLink)));
    }
}
