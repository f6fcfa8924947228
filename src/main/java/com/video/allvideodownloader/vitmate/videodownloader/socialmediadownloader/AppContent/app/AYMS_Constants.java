package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.app;

import android.os.Environment;

/**
 * Where WhatsApp keeps its statuses, and where the app saves them.
 */
public class AYMS_Constants {
    public static final String WHATSAPP_STATUSES_LOCATION = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
    public static final String SAVED_STATUSES_LOCATION = Environment.getExternalStorageDirectory() + "/Download/HDVideoDownloads/Statuses";
}
