/*
 * Stores each string list under its own key in the private "reels_prefs" file, serialised with
 * Gson. loadList always returns a non-null list.
 */
package prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps lists of strings in the app's preferences, as JSON.
 */
public class PrefsStore {
    private static final String PREFS = "reels_prefs";

    public static ArrayList<String> loadList(String key, Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        ArrayList<String> list = json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        // A missing key and stored JSON "null" (what saving a null list writes) both load as an
        // empty list. Malformed JSON makes Gson throw.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveList(String key, ArrayList<String> list, Context context) {
        // apply() writes to disk in the background, but the in-memory map updates at once, so a
        // loadList right after sees the new list.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
