/*
 * Serializes lists to JSON with Gson and stores them in the private preferences file "MyPref",
 * video lists under "listvideo" and status lists under "list". Each successful call replaces the
 * whole stored string and commits synchronously. Each Quiet variant stores the same result as its
 * plain counterpart. Only saveStatusList prints a serialization error.
 */
package app.status2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import model.DownloadItem;
import model.MediaItem;

public class SavedListPrefs {

    public static void saveVideoList(Context context, ArrayList<DownloadItem> downloadResponseList) {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        try {
            String json = gson.toJson(downloadResponseList);
            editor.putString("listvideo", json);
            editor.commit();
        } catch (Exception e) {
            // If toJson throws, nothing has been put, so this commit leaves the stored list as it
            // was.
            editor.commit();
        }
    }

    public static void saveVideoListQuiet(Context context, ArrayList<DownloadItem> downloadResponseList) {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        try {
            String json = gson.toJson(downloadResponseList);
            editor.putString("listvideo", json);
            editor.commit();
        } catch (Exception e) {
            editor.commit();
        }
    }

    public static void saveStatusList(Context context, ArrayList<MediaItem> statuslist) {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        try {
            String json = gson.toJson(statuslist);
            editor.putString("list", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on both paths. commit writes before returning, unlike apply.
        editor.commit();
    }

    public static void saveStatusListQuiet(Context context, ArrayList<MediaItem> statuslist) {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        try {
            String json = gson.toJson(statuslist);
            editor.putString("list", json);
            editor.commit();
        } catch (Exception e) {
            editor.commit();

        }
    }

}
