package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_SplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void coldStartOpensTheHomeScreen() {
        AYMS_TIKP_PlayerMyAppClass app = (AYMS_TIKP_PlayerMyAppClass) RuntimeEnvironment.getApplication();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads").isDirectory());
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("ServiceChannel"));

        AYMS_SplashActivity splash = Robolectric.buildActivity(AYMS_SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AYMS_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
