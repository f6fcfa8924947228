/*
 * Shows toasts and copies a status file into the saved-statuses folder, reporting the result as a
 * toast.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils;

import android.content.Context;
import android.widget.Toast;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.app.AYMS_Constants;

import java.io.File;
import java.io.IOException;

import app.status2.FileUtils;

/**
 * Toasts, and saving a status into the app's status folder.
 */
public class AYMS_UtilMethods {
    private final Context context;

    public AYMS_UtilMethods(Context context) {
        this.context = context;
    }

    public void showCustomToast(String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public void downloadFile(String sourcePath, String fileName) {
        File folder = new File(AYMS_Constants.SAVED_STATUSES_LOCATION);
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        folder.mkdirs();
        try {
            FileUtils.copyFile(new File(sourcePath), new File(folder, fileName));
            // The success toast shows only when copyFile returned without an IOException. Other
            // exceptions propagate to the caller.
            showCustomToast("Status saved", Toast.LENGTH_SHORT);
        } catch (IOException e) {
            showCustomToast("Status not saved", Toast.LENGTH_SHORT);
        }
    }
}
