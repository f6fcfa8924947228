package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The downloader's flags.
 */
public class AYMS_SharedPref {
    private final SharedPreferences preferences;

    private AYMS_SharedPref(Context context) {
        preferences = context.getSharedPreferences("downloader_prefs", Context.MODE_PRIVATE);
    }

    public static AYMS_SharedPref getInstance(Context context) {
        return new AYMS_SharedPref(context);
    }

    public boolean getSpBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setSpBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
