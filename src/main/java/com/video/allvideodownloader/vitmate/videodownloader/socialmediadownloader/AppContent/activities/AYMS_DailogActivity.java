/*
 * Asks the user, when the app may not yet draw over other apps, whether to allow it. Yes opens the
 * system overlay settings screen for this package and Cancel simply closes. Every path ends in
 * finish(), so the activity exists only to host the dialog.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_DialogFactory;

public class AYMS_DailogActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings.canDrawOverlays exists only from API 23; on older versions, or when the
        // permission is already granted, no dialog appears and the activity closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AYMS_DialogFactory.showDialog(this, "Do you want to allow Quick Download this app over other applications", "Yes", "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String packageName = AYMS_DailogActivity.this.getPackageName();
                        // The package: URI opens the settings screen directly at this app's entry
                        // instead of the full list of apps.
                        startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName)), 1000);
                        // Finishing right after the launch keeps this activity off the back stack
                        // when the user comes back from settings.
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // Returning skips the trailing finish() so the dialog stays up; each button
                // finishes the activity instead.
                return;
            }
        }
        finish();
    }
}
