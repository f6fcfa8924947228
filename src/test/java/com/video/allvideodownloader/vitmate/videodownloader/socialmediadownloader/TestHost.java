/*
 * Static helpers that put the emulated device into the state each test expects and let tests drive
 * screens. freshDevice must run first in every test, because it resets storage and the static
 * caches left by the last test. The other helpers build activities, tap views, lay out list rows,
 * wait for background work and create files on external storage.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.content.ComponentName;

import androidx.core.content.FileProvider;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/**
 * The host's part that Robolectric leaves to the tests.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * A new device for each test: external storage mounted, the public folders (Pictures, DCIM, ...) inside external storage
     * as on a device, no player state, and FileProvider's cache of the last test's storage roots
     * dropped.
     */
    public static void freshDevice() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Points at the storage directory itself, so a public-folder path such as Pictures/status
        // resolves under the same root that file() writes to.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                android.os.Environment.getExternalStorageDirectory().toPath());
        resetFileProvider();
        resetPlayer();
    }

    private static void resetFileProvider() {
        try {
            // FileProvider keeps its parsed path roots in a static map per authority; clearing it
            // makes the next lookup read them against the current storage directory.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Without the field, tests would run against roots from an earlier test, so fail
            // loudly instead.
            throw new IllegalStateException(e);
        }
    }

    /** Creates the playback service and has bindService hand it to the activities that bind it. */
    public static AYMS_VideoService bindVideoService() {
        AYMS_VideoService service = Robolectric.setupService(AYMS_VideoService.class);
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService for this component gets this instance's binder, so the activity and the
        // test share one service.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AYMS_VideoService.class), service.onBind(null));
        return service;
    }

    private static void resetPlayer() {
        try {
            // Clears the static instance, so no player state carries over from one test into the
            // next.
            Field instance = player.PlayerManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's primary shared storage volume, which Robolectric leaves out. */
    public static void addPrimaryStorage() {
        Application app = RuntimeEnvironment.getApplication();
        android.os.storage.StorageVolume primary = new org.robolectric.shadows.StorageVolumeBuilder("primary",
                android.os.Environment.getExternalStorageDirectory(), "Internal storage", android.os.Process.myUserHandle(),
                android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build();
        Shadows.shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(primary);
    }

    public static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Forgets activities started during setup, so click reads only what the tap starts.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps the view and gives the class of the activity it started. */
    public static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Throws NullPointerException when the tap started nothing.
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets background work answer: runs the main looper while the clock moves on four seconds. */
    public static void settle() {
        // Each of the 40 rounds sleeps 25 ms of real time for worker threads and advances the
        // looper 100 ms: 4 s simulated, about 1 s real.
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The row at the position, once the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no rows; a position that was not laid
        // out gives null and then a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A file of the given size on external storage. */
    public static File file(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // The content is all zero bytes; only the size matters to the tests.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    public static File file(String path, int bytes, long modified) throws IOException {
        File file = file(path, bytes);
        file.setLastModified(modified);
        return file;
    }
}
