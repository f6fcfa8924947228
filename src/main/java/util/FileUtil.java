/*
 * Path helpers take the file name, extension and upper-cased format from a slash-separated path.
 * The class also creates the downloads folder under external storage and builds a send intent that
 * hands a media item's file to another app through a content URI it is allowed to read.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.kxUtil.AYMS_VideoPlayerProvider;

import java.io.File;

import model.MediaItem;

/**
 * File helpers shared by the player screens, and the app's storage set-up.
 */
public class FileUtil {

    /** Makes the folder the downloads are saved into. */
    public static void initStorage(Context context) {
        new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads").mkdirs();
    }

    public static String getFileName(String path) {
        // With no slash, lastIndexOf gives -1, so the whole path comes back; a path ending in a
        // slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The text after the last dot, or "" when the name has none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileFormat(String path) {
        // For "Download/clip.mp4" this gives "MP4"; a name with no dot gives an empty string.
        return getExtension(path).toUpperCase();
    }

    public static Intent getShareIntent(Context context, MediaItem item) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, AYMS_VideoPlayerProvider.getUri(context, new File(item.getPath())));
        // This flag lets the receiving app open the content URI without holding any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
