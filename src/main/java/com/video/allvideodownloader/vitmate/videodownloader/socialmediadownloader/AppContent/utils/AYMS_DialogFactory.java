/*
 * Shows a two-button confirmation dialog whose labels and handlers the caller supplies, and which
 * closes only through one of its buttons.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no question.
 */
public class AYMS_DialogFactory {
    public static void showDialog(Activity activity, String message, String positive, String negative,
                                  DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }
}
