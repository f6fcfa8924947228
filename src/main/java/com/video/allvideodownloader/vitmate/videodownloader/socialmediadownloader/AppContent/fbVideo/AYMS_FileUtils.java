/*
 * Static path helpers plus a lazily created single instance. Creating that instance makes the
 * download folder under external storage. The static helpers work without an instance. Only
 * getListVideo needs one.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Date;

public class AYMS_FileUtils {
    private static Context mContext;
    /**
     * The path is fixed when the class loads, and the folder is created only when the instance is
     * first made.
     */
    public static File RootDirectory = new File(Environment.getExternalStorageDirectory() + "/Download/HDVideoDownloads");
    private static AYMS_FileUtils instance;

    private AYMS_FileUtils(){
        if (!RootDirectory.exists()) {
            RootDirectory.mkdirs();
        }
    }

    public static boolean deleteFile(String path) {
        File filePath = new File(path);
        return filePath.delete();
    }

    public static Date getFileLastModified(String path) {
        File filePath = new File(path);
        return new Date(filePath.lastModified());
    }

    public static String getFileName(String fileWithExtension) {
        // "clip.final.mp4" gives "clip.final". A name with no dot makes lastIndexOf return -1, and
        // substring then throws.
        return fileWithExtension.substring(0, fileWithExtension.lastIndexOf("."));
    }

    public static String getFileType(String fileWithExtension) {
        // "clip.final.mp4" gives "mp4". With no dot, -1 + 1 = 0, so the whole string comes back.
        return fileWithExtension.substring(fileWithExtension.lastIndexOf(".") + 1, fileWithExtension.length());
    }

    /**
     * Double-checked creation. Only the context passed on the first successful call is stored.
     */
    public static AYMS_FileUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AYMS_FileUtils.class) {
                if (instance == null) {
                    mContext = context;
                    instance = new AYMS_FileUtils();
                }
            }
        }
        return instance;
    }

    public File[] getListVideo(File dir) {
        File f = new File(dir + "");
        // listFiles returns null when the path is not a directory or cannot be read.
        return f.listFiles();
    }
}
