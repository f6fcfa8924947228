/*
 * Receives a broadcast and reads its download ID extra, falling back to -1 when the extra is
 * absent.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AYMS_DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
    }
}
