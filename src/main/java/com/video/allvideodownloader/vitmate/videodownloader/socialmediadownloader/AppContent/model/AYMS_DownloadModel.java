package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import retrofit2.Retrofit;

/**
 * Download state injected with the app's preferences and Retrofit client.
 */
public class AYMS_DownloadModel {
    SharedPreferences sharedPreferences;
    Retrofit retrofit;

    public static BroadcastReceiver onDownloadComplete1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public AYMS_DownloadModel(Context context) {
    }
}
