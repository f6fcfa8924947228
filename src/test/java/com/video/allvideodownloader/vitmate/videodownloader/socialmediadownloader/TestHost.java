package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.app.Application;
import android.content.ComponentName;

import androidx.core.content.FileProvider;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The host's part that Robolectric leaves to the tests.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * FileProvider keeps the storage roots of the first application it served; each Robolectric
     * test has new storage folders, so the cached roots are dropped.
     */
    public static void resetFileProvider() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the playback service and has bindService hand it to the activities that bind it. */
    public static AYMS_VideoService bindVideoService() {
        AYMS_VideoService service = Robolectric.setupService(AYMS_VideoService.class);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AYMS_VideoService.class), service.onBind(null));
        return service;
    }

    /** A new process starts with no player state. */
    public static void resetPlayer() {
        try {
            Field instance = player.PlayerManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
