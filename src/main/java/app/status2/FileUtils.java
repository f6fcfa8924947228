/*
 * Helpers for saved status files: byte copying between files, deleting, building timestamped
 * target paths under DCIM/whats status/ on external storage, and percent-encoding strings. The two
 * path builders run the same steps and differ only in whether the extension is fixed to .jpg or
 * supplied by the caller.
 */
package app.status2;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * Copies in 1 KB chunks. Any failure, opening src or later, throws an IOException after src
     * is closed; dst may then be partial or missing.
     */
    public static void copyFile(File src, File dst) throws IOException {

        InputStream inputStream = new FileInputStream(src);
        try {
            OutputStream outputStream = new FileOutputStream(dst);
            byte[] buff = new byte[1024];
            while (true) {
                int len = inputStream.read(buff);
                // read returns -1 at end of file, which ends the loop.
                if (len <= 0) {
                    break;
                }
                outputStream.write(buff, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (Throwable th) {
            inputStream.close();
            // Any Throwable, errors included, is wrapped, so callers only ever see IOException.
            throw new IOException(th);
        }
    }

    /**
     * Same steps and error handling as copyFile.
     */
    public static void copyFileSafe(File src, File dst) throws IOException {
        InputStream inputStream = new FileInputStream(src);
        try {
            OutputStream outputStream = new FileOutputStream(dst);
            byte[] buff = new byte[1024];
            while (true) {
                int len = inputStream.read(buff);
                if (len <= 0) {
                    break;
                }
                outputStream.write(buff, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (Throwable th) {
            inputStream.close();
            throw new IOException(th);
        }
    }

    /**
     * Deletes by path through a fresh File, and a missing file is simply skipped.
     */
    public static void deleteFile(File f) {
        File file = new File(f.getPath());
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns null unless external storage is mounted. Creates DCIM/whats status/ if it is
     * missing, but only builds the file path; the file itself is not created. Name:
     * <title>_<timestamp>.jpg.
     */
    public static File createImageFile(Context context, String statusTitle) {
        File file = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + Constants.statusFolderPath);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        String storagePath = mediaStorageDir.getAbsolutePath();
        long date = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.dateFormatPattern);
        file = new File(storagePath + "/" + statusTitle + "_" + simpleDateFormat.format(new Date(date)) + Constants.jpgExtension);
        return file;
    }

    /**
     * Works like createImageFile, but the extension comes from the caller without its dot: "mp4"
     * gives <title>_<timestamp>.mp4. Returns null when storage is not mounted.
     */
    public static File createFileWithExtension(Context context, String statusTitle, String extension) {
        File file = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + Constants.statusFolderPath);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        String storagePath = mediaStorageDir.getAbsolutePath();
        long date = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.dateFormatPattern);
        file = new File(storagePath + "/" + statusTitle + "_" + simpleDateFormat.format(new Date(date)) + "." + extension);
        return file;
    }

    public static String encodeUrl(String url) {
        try {
            // URLEncoder turns spaces into "+", which then become "%20", so "a b/c" gives
            // "a%20b%2Fc". A literal "+" in the input was already encoded as "%2B", so the replace
            // leaves it alone.
            return URLEncoder.encode(url, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8. This branch, which returns the URL's
            // lowercase file extension instead of an encoded string, runs only if that lookup
            // throws.
            return MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase();
        }
    }
}
