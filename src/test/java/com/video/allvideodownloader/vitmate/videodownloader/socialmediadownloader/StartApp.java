/*
 * Walks the app from its launcher entry for at most ten screens and saves a picture of each one.
 * Each pass builds the activity named by the current intent and runs its main-looper work for five
 * simulated seconds. It then draws the window into a bitmap, saves it as a numbered PNG, and uses
 * the next in-app activity that screen started as the next intent. The walk ends when a screen
 * starts none.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way its host does: the Application from the manifest, then the manifest's
 * launcher activity; runs the main looper, follows each activity started and saves a PNG of every
 * screen reached in target/screens. Run with the README's start command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.freshDevice();
        MediaStoreProvider.install();
        File screens = new File("target/screens");
        screens.mkdirs();
        // Null when the manifest declares no launcher activity, in which case the loop never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // asSubclass throws if the component is not an Activity, so the run fails instead of
            // building it.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            View decor = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so a window that has not been laid out
            // still gets a 1 by 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Two-digit numbering keeps the files in visiting order; screen 3 showing
            // AYMS_StartActivity is saved as 03-AYMS_StartActivity.png.
            File png = new File(screens, String.format("%02d-%s.png", screen, type.getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + type.getName() + " -> " + png);
            intent = nextScreen(activity);
        }
    }

    /** The next activity of this app that the screen started; intents for other apps are passed over. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        // Intents with no component, such as choosers, are logged and skipped; a null result ends
        // the walk in start().
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null) {
            System.out.println("Started outside the app: " + next);
        }
        return next;
    }
}
