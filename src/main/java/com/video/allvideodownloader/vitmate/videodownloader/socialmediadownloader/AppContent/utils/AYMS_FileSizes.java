/*
 * Turns a byte count into short, locale-formatted text for display.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils;

import android.content.Context;
import android.text.format.Formatter;

/**
 * File sizes as people read them.
 */
public class AYMS_FileSizes {
    /** For example "1.2 MB"; an unknown (negative) size gives "Unknown". */
    public static String getHumanReadableSize(long bytes, Context context) {
        // Zero is formatted as a size, not as "Unknown"; only negative counts take that branch.
        return bytes < 0 ? "Unknown" : Formatter.formatShortFileSize(context, bytes);
    }
}
