/*
 * Callers bind to this Service and drive it through startPlayback and play. All shared state
 * (playlist, current item, position) is read from and written to the PlayerManager singleton. In
 * audio mode it owns a MediaPlayer and runs in the foreground with a notification. Otherwise it
 * hands playback to the player screen by broadcast. Started intents carry media-button commands,
 * and onDestroy releases the player and the overlay it owns.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.VideoView;

import androidx.core.app.NotificationCompat;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import player.PlayerManager;
import util.AppPreferences;

/**
 * The player behind the lists: plays the current item as audio when that is chosen, shows the
 * floating popup player, and answers the media-button commands. The player screen plays videos
 * itself and is told about each new item by ACTION_PLAY.
 */
public class AYMS_VideoService extends Service {
    public static final String ACTION_PLAY = "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.PLAY";
    /**
     * Started intents with this action carry a "command" extra made of COMMAND plus a verb.
     */
    public static final String ACTION_COMMAND = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.video_service_blutooth";
    /**
     * Prefix of the four recognised commands: togglepause, next, previous and stop. Any other
     * value is ignored.
     */
    private static final String COMMAND = "dream.appmania.tikindia.videoplayer.tiktokplayer.tiktoeplayer.";

    private final PlayerManager playerManager = PlayerManager.getInstance();
    private MediaPlayer audioPlayer;
    private VideoView popupView;

    public class LocalBinder extends Binder {
        public AYMS_VideoService getService() {
            return AYMS_VideoService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_COMMAND.equals(intent.getAction())) {
            // String.valueOf turns a missing extra into "null", which matches no command, so the
            // intent is ignored instead of throwing.
            String command = String.valueOf(intent.getStringExtra("command"));
            if (command.equals(COMMAND + "togglepause")) {
                togglePause();
            } else if (command.equals(COMMAND + "next")) {
                skip(1);
            } else if (command.equals(COMMAND + "previous")) {
                skip(-1);
            } else if (command.equals(COMMAND + "stop")) {
                // The player is released and the notification removed before the service ends
                // itself.
                stopAudio();
                stopSelf();
            }
        }
        // After the system kills the service it is not restarted until something starts or binds
        // it again.
        return START_NOT_STICKY;
    }

    /** Makes the playlist's item at index current and plays it from the start. */
    public void startPlayback(int index, boolean popup) {
        // Out-of-range indexes change nothing. Example: in a 3-item playlist, skip(1) from index 2
        // asks for 3 and returns here, so playback stops after the last item.
        if (index < 0 || index >= playerManager.playlist.size()) {
            return;
        }
        playerManager.currentIndex = index;
        playerManager.currentItem = playerManager.playlist.get(index);
        play(0L, popup);
    }

    /** Plays the current item from position: as audio here, or on the player screen. */
    public void play(long position, boolean popup) {
        if (playerManager.currentItem == null) {
            return;
        }
        playerManager.position = position;
        // The index is re-derived from the item. An item set directly but absent from the playlist
        // gives indexOf -1, clamped to 0.
        playerManager.currentIndex = Math.max(0, playerManager.playlist.indexOf(playerManager.currentItem));
        // The preference is read on every call, so toggling play-as-audio takes effect on the next
        // play.
        if (AppPreferences.getInstance(this).isPlayAsAudio()) {
            playAudio(position);
        } else {
            stopAudio();
            // setPackage keeps the broadcast inside this app. The item and position it refers to
            // are the ones just stored in PlayerManager.
            sendBroadcast(new Intent(ACTION_PLAY).setPackage(getPackageName()));
        }
    }

    /**
     * Redraws the notification from currentItem. The notification exists only while an audio
     * player does.
     */
    public void refresh() {
        if (audioPlayer != null) {
            showNotification();
        }
    }

    /** The player screen took over: audio playback stops. */
    public void onPlayerOpened() {
        // Clearing the preference makes later play calls take the broadcast path rather than
        // restarting audio here.
        AppPreferences.getInstance(this).setPlayAsAudio(false);
        stopAudio();
    }

    public boolean isPopupShowing() {
        return popupView != null;
    }

    public void showPopup() {
        if (playerManager.currentItem == null) {
            return;
        }
        // Removing any existing popup first keeps at most one overlay window.
        hidePopup();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is
        // accepted only before that.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // A fixed 480 by 270 pixel (16:9) window. FLAG_NOT_FOCUSABLE leaves key input with the app
        // underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(480, 270, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        popupView = new VideoView(this);
        popupView.setVideoURI(Uri.parse(playerManager.currentItem.getPath()));
        // Tapping the popup stops it and removes the overlay.
        popupView.setOnClickListener(v -> hidePopup());
        windowManager.addView(popupView, params);
        // Resumes from the shared position in milliseconds, narrowed to int.
        popupView.seekTo((int) playerManager.position);
        popupView.start();
    }

    private void hidePopup() {
        if (popupView != null) {
            // Playback stops before the view leaves the window. Nulling the field makes
            // isPopupShowing report false.
            popupView.stopPlayback();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(popupView);
            popupView = null;
        }
    }

    private void playAudio(long position) {
        // Releases any previous player first, so at most one MediaPlayer exists.
        stopAudio();
        try {
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(playerManager.currentItem.getPath());
            // prepare() is synchronous, so this call blocks its caller until the file is opened.
            audioPlayer.prepare();
            audioPlayer.seekTo((int) position);
            // On completion the next playlist item starts, so audio runs through the queue until
            // skip lands out of range.
            audioPlayer.setOnCompletionListener(mp -> skip(1));
            audioPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // startForeground in showNotification keeps audio playing while no screen is in front.
        showNotification();
    }

    private void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
            // Passing true also removes the notification. This runs only when a player existed.
            stopForeground(true);
        }
    }

    private void togglePause() {
        if (audioPlayer == null) {
            // With no audio player the video is on the player screen, so the toggle is forwarded
            // as an ACTION_PLAY broadcast with a "togglepause" extra.
            sendBroadcast(new Intent(ACTION_PLAY).setPackage(getPackageName()).putExtra("togglepause", true));
        } else if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
        } else {
            audioPlayer.start();
        }
    }

    /** Plays the playlist item offset places from the current one, if there is one. */
    private void skip(int offset) {
        // Uses the item's position in the playlist rather than currentIndex. Example: an item at 0
        // with offset -1 gives -1, which startPlayback ignores.
        startPlayback(playerManager.playlist.indexOf(playerManager.currentItem) + offset, false);
    }

    private void showNotification() {
        Notification notification = new NotificationCompat.Builder(this, "ServiceChannel")
                .setSmallIcon(R.mipmap.ad_ic_launcher)
                .setContentTitle(playerManager.currentItem.getName())
                .setContentText(getString(R.string.app_name))
                .build();
        // Reusing id 1 replaces the previous notification instead of adding one per track.
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        // Both the audio player and the overlay are released so neither outlives the service.
        stopAudio();
        hidePopup();
        super.onDestroy();
    }
}
