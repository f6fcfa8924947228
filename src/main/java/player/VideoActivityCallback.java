/*
 * Activities extending this class bind AYMS_VideoService for their whole lifetime and publish it
 * through PlayerManager, so anything holding the singleton can reach the player. A play requested
 * before the bind completes waits in playPending and runs on connection. Subclasses fill in
 * updateTitle and setItems, which onSelectionChanged and onItemsChanged forward to.
 */
package player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AYMS_PlayVideoActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

import java.util.ArrayList;

import app.ui.fragments.BaseListFragment;
import model.MediaItem;

/**
 * Base of the video list screens: binds the playback service and opens the player.
 */
public abstract class VideoActivityCallback extends AppCompatActivity {
    public PlayerManager playerManager = PlayerManager.getInstance();
    public BaseListFragment listFragment;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A binder from any other service is ignored, and PlayerManager stays unchanged.
            if (!(binder instanceof AYMS_VideoService.LocalBinder)) {
                return;
            }
            playerManager.videoService = ((AYMS_VideoService.LocalBinder) binder).getService();
            // Both fields point at one service, so code using either name reaches the same player.
            playerManager.player = playerManager.videoService;
            if (playerManager.playPending) {
                playerManager.playPending = false;
                // Deferred playback always starts at index 0 of the current playlist.
                playerManager.videoService.startPlayback(0, false);
                openPlayer(VideoActivityCallback.this, true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the service's process is lost, not on unbindService.
            // Clearing the fields makes callers see the player as missing.
            playerManager.videoService = null;
            playerManager.player = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while any
        // activity stays bound.
        bindService(new Intent(this, AYMS_VideoService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the bind in onCreate, once per activity instance. When the last binding ends
        // and the service was not started, Android destroys it, which runs its cleanup.
        unbindService(connection);
        super.onDestroy();
    }

    public void openPlayer(Activity activity, boolean fromList) {
        activity.startActivity(new Intent(activity, AYMS_PlayVideoActivity.class));
    }

    /** Plays the current item in a floating window, once the overlay permission is granted. */
    public void openPopupPlayer(Activity activity, boolean fromList) {
        // Below Android M the overlay permission is granted at install, so only newer versions
        // check it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            // Sends the user to this app's overlay settings page and returns. The popup does not
            // open after granting, so the user must ask again.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        // Before the service connects, player is null and the request is dropped.
        if (playerManager.player != null) {
            playerManager.player.showPopup();
        }
    }

    public void onSelectionChanged() {
        updateTitle();
    }

    public void onItemsChanged(ArrayList<MediaItem> items) {
        setItems(items);
    }

    /**
     * Empty hook for subclasses, called from onSelectionChanged.
     */
    public void updateTitle() {
    }

    /**
     * Empty hook for subclasses that show the list, called from onItemsChanged.
     */
    public void setItems(ArrayList<MediaItem> items) {
    }
}
