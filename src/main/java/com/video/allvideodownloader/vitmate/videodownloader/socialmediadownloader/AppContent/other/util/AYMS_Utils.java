package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloader's helpers: the download folders, DownloadManager downloads, a shared progress
 * dialog, toasts and launching the platforms' apps. files holds the status area's saved files.
 */
public class AYMS_Utils {
    public static File RootDirectory, RootDirectoryFacebook, RootDirectoryInsta, RootDirectoryTwitter, RootDirectoryTikTok,
            SNACK_DIR, ROPOSO_DIR, SHARECHAT_DIR, DOWNLOAD_DIR;

    static {
        createFileFolder();
    }

    public static List<File> files = new ArrayList<>();

    private static ProgressDialog progressDialog;

    public static BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, context.getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
        }
    };

    private final Context context;

    public AYMS_Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Every platform downloads into Download/HDVideoDownloads of the current external storage. */
    public static void createFileFolder() {
        RootDirectory = new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads");
        RootDirectoryFacebook = RootDirectoryInsta = RootDirectoryTwitter = RootDirectoryTikTok = RootDirectory;
        SNACK_DIR = ROPOSO_DIR = SHARECHAT_DIR = DOWNLOAD_DIR = RootDirectory;
        RootDirectory.mkdirs();
    }

    public static void setToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Activity activity) {
        hideProgressDialog(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Queues the download of url into directory/fileName; an empty url only toasts. */
    public static void startDownload(String url, File directory, Context context, String fileName) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            return;
        }
        directory.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(directory, fileName)));
        request.allowScanningByMediaScanner();
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
    }

    public static void OpenApp(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            setToast(activity, activity.getString(R.string.app_not_available));
        } else {
            activity.startActivity(launch);
        }
    }
}
