/*
 * A process-wide singleton whose public fields the list screens, VideoActivityCallback and
 * AYMS_VideoService read and write directly. Nothing here keeps them consistent, so callers must
 * keep currentItem, currentIndex and playlist in step.
 */
package player;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

import java.util.ArrayList;

import model.FolderItem;
import model.MediaItem;

/**
 * The player state that the lists, the player screen and the playback service share.
 */
public class PlayerManager {
    private static PlayerManager instance;

    /** Every video of the device, as last loaded. */
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /** The queue the player plays. */
    public ArrayList<MediaItem> playlist = new ArrayList<>();
    /** The videos the video list shows. */
    public final VideoList currentVideos = new VideoList();
    /**
     * The item being played. play and showPopup do nothing while it is null.
     */
    public MediaItem currentItem;
    public int currentIndex;
    /**
     * Playback position in milliseconds, the start point for audio and for the popup.
     */
    public long position;
    public FolderItem selectedFolder;
    public boolean selectionMode;
    public boolean needsRefresh;
    public boolean recreatePending;
    /**
     * When true, the next service connection starts playlist item 0, opens the player and clears
     * the flag.
     */
    public boolean playPending;
    /** The bound playback service, which is also the player; null until bound. */
    public AYMS_VideoService videoService;
    /**
     * Set to the same instance as videoService on connect, and cleared with it on disconnect.
     */
    public AYMS_VideoService player;

    public static PlayerManager getInstance() {
        // Created on the first call; later calls return the same object for the life of the
        // process.
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public MediaItem getActiveItem() {
        return currentItem;
    }

    public boolean isPopupActive() {
        // False whenever the service is not bound, whatever the overlay's state.
        return player != null && player.isPopupShowing();
    }

    public static class VideoList {
        private ArrayList<MediaItem> items = new ArrayList<>();

        public ArrayList<MediaItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<MediaItem> items) {
            // Replaces the list reference, so later changes to the passed list show through
            // getItems.
            this.items = items;
        }
    }
}
