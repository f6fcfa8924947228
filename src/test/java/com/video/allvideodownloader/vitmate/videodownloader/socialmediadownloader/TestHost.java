package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import androidx.core.content.FileProvider;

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
}
