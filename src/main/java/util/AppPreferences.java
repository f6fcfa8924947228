/*
 * Each getInstance call builds a new wrapper, but every wrapper reads and writes the same private
 * "player_prefs" file, so values are shared. The grid/list choice is the exception: it comes from
 * a static field of AYMS_FolderListActivity, lives only in memory and is not saved here.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_FolderListActivity;

/**
 * The player's settings: launch count, grid or list lists, and playing videos as audio.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public int getLaunchCount() {
        // Defaults to 0 before the first save.
        return preferences.getInt("launch_count", 0);
    }

    public void setLaunchCount(int count) {
        // apply() saves in the background; a following getLaunchCount already returns the new
        // count.
        preferences.edit().putInt("launch_count", count).apply();
    }

    /** The lists' grid/list toggle sets this flag. */
    public boolean isGridView() {
        return AYMS_FolderListActivity.isGridView;
    }

    public boolean isListView() {
        // Always the opposite of isGridView, since there are only two layouts.
        return !isGridView();
    }

    public boolean isPlayAsAudio() {
        // Off by default. AYMS_VideoService reads it on every play, and onPlayerOpened turns it
        // off.
        return preferences.getBoolean("play_as_audio", false);
    }

    public void setPlayAsAudio(boolean playAsAudio) {
        preferences.edit().putBoolean("play_as_audio", playAsAudio).apply();
    }
}
