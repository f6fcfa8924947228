package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored Instagram session values.
 */
public class AYMS_SharePrefs {
    public static final String USERID = "userid";
    public static final String SESSIONID = "sessionid";
    private final SharedPreferences preferences;

    private AYMS_SharePrefs(Context context) {
        preferences = context.getSharedPreferences("insta_prefs", Context.MODE_PRIVATE);
    }

    public static AYMS_SharePrefs getInstance(Context context) {
        return new AYMS_SharePrefs(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
