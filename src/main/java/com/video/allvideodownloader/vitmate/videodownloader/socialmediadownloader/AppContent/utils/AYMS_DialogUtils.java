/*
 * Shows simple message dialogs whose buttons report to a DialogCallBack. A caller key travels in a
 * Bundle, so one callback can serve several dialogs. showNoVideoFound builds on showInfoDialog
 * with fixed texts and one button.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * The Instagram browser's message dialogs.
 */
public class AYMS_DialogUtils {
    private final Activity activity;

    public interface DialogCallBack {
        void onPosButtonClicked(Bundle bundle);

        void onNegButtonClicked(Bundle bundle);
    }

    public AYMS_DialogUtils(Activity activity) {
        this.activity = activity;
    }

    /** An empty negText leaves the dialog with one button; flagKey travels in the bundle. */
    public void showInfoDialog(String title, String body, String posText, String negText, String flagKey, DialogCallBack callBack) {
        // Both buttons receive this same Bundle, and its "flag" entry lets a shared callback tell
        // dialogs apart.
        Bundle bundle = new Bundle();
        bundle.putString("flag", flagKey);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(posText, (d, w) -> callBack.onPosButtonClicked(bundle));
        // negText must not be null. The dialog stays cancelable, so a back press or an outside tap
        // closes it without any callback.
        if (!negText.isEmpty()) {
            builder.setNegativeButton(negText, (d, w) -> callBack.onNegButtonClicked(bundle));
        }
        builder.show();
    }

    /** onOpen: the how-to shown when the browser opens; otherwise the page had no video. */
    public void showNoVideoFound(DialogCallBack callBack, boolean onOpen) {
        if (onOpen) {
            // Both variants pass an empty negText and flag, so only OK shows and
            // onPosButtonClicked gets an empty "flag".
            showInfoDialog("How to download", "Open a post with a video and play it; the download button lights up when a video is found.", "OK", "", "", callBack);
        } else {
            showInfoDialog("No video found", "Play a video on the page first, then tap download.", "OK", "", "", callBack);
        }
    }
}
