/*
 * Holds app-wide strings (keys, file extensions, folder names, messages) and three shared lists,
 * all as non-final public statics that any class can read or reassign. FileUtils appends
 * statusFolderPath to the public DCIM directory and uses dateFormatPattern and jpgExtension to
 * name saved files.
 */
package app.status2;

import java.util.ArrayList;

import model.DownloadItem;
import model.ImageStatus;
import model.MediaItem;

public class Constants {
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.hdvideoplayerpro";
    public static String appCountKey = "AppCount";
    public static String fromAllStatusKey = "FromAllStatus";
    public static String imagePositionKey = "imgposition";
    public static String videoPositionKey = "videoposition";
    public static String videoPathKey = "videopath";
    public static String videoNameKey = "videoname";
    public static String imageDownloadTitle = "Image Download";
    public static String imageMimeType = "image/*";
    public static String videoDownloadTitle = "Video Download";
    public static String videoMimeType = "video/*";
    public static String statusFolderPath = "/whats status/";
    public static String jpgExtension = ".jpg";
    public static String pngExtension = ".png";
    public static String jpegExtension = ".jpeg";
    public static String mp4Extension = ".mp4";
    public static String threeGpExtension = ".3gp";
    /**
     * Yields a 17-digit timestamp to the millisecond, so two names made with the same title in the
     * same millisecond collide.
     */
    public static String dateFormatPattern = "yyyyMMddHHmmssSSS";
    /**
     * These lists are plain ArrayLists shared through statics, with no synchronization.
     */
    public static ArrayList<MediaItem> statusList = new ArrayList<>();
    public static ArrayList<ImageStatus> imageStatusList = new ArrayList<>();
    public static ArrayList<DownloadItem> videoList = new ArrayList<>();
    public static String waImageFolder =  "wa_img";
    public static String waVideoFolder =  "wa_video";
    public static String whatsAppPackage = "com.whatsapp";
    /**
     * This is built once when the class initializes, so reassigning playStoreUrl later leaves this
     * message unchanged.
     */
    public static String shareMessage = "Download Video status and new image status with using STATUS DOWNLOADER " + playStoreUrl;
    public static String whatsAppNotInstalledMessage = "Whatsapp app is not installed";
    public static String shareOnTitle = "Share On";
    public static String shareImageTitle = "Share Image";

}
