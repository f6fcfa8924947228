/*
 * Shows one detected video and downloads it through the system DownloadManager. onCreate reads the
 * URL and size from the intent extras, creates the HDVideoDownloads folder and registers three
 * completion receivers. A tap on the button asks for storage permission and then enqueues the
 * file. The screen closes right after that, so the static pendingDownloadId and
 * onDownloadComplete2 carry the result beyond the activity.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import ads.AdCallback;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_BaseActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DownloadModel;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util.AYMS_Utils;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AYMS_DetectVideoList extends AYMS_BaseActivity {


    /**
     * Holds the absolute folder path from onCreate until downloadVideo replaces it with a file
     * path relative to the public Downloads directory.
     */
    public String downloadPath;
    public StringBuilder stringBuilder;

    /**
     * Static so the static receiver can still read it after this screen has finished. It holds
     * only the latest enqueued id, so an earlier download started here no longer matches.
     */
    public static long pendingDownloadId;
    public static android.content.BroadcastReceiver onDownloadComplete2 = new android.content.BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {
            // Falls back to -1 when the extra is missing, which does not equal the initial value 0
            // of pendingDownloadId, so no toast is shown.
            long downloadId = intent.getLongExtra("extra_download_id", -1L);

            if (pendingDownloadId == downloadId) {
                Toast.makeText(ctxt, "Download successful", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // finish runs only inside the ad callback, so the screen stays open until the ad manager
        // calls back.
        InterstitialAdManager.getInstance(this).showInterstitial (R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.interstitialPosition);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_detect_video_list);

        // Builds <external storage>/Download/HDVideoDownloads/ with a trailing separator.
        stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory());
        stringBuilder.append(File.separator);
        stringBuilder.append(Environment.DIRECTORY_DOWNLOADS);
        stringBuilder.append(File.separator);
        stringBuilder.append("HDVideoDownloads");
        stringBuilder.append(File.separator);

        downloadPath = stringBuilder.toString();


        // mkdir creates only the last folder level, so the Downloads folder must already exist.
        // Its result is not checked.
        if (!new File(downloadPath).exists()) {
            new File(downloadPath).mkdir();
        }

        // All three receivers listen for the same action, so each one gets every download-complete
        // broadcast.
        registerReceiver(AYMS_Utils.onDownloadComplete, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        registerReceiver(AYMS_DownloadModel.onDownloadComplete1, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        registerReceiver(onDownloadComplete2, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });



        ImageView download_btn = (ImageView) findViewById(R.id.btnDownloadSheetSimple);
        TextView title = (TextView) findViewById(R.id.tvTitleLayoutDownloadSheetSimple);
        TextView size = (TextView) findViewById(R.id.tvSizeDownloadSheetSimple);

        Intent intent = getIntent();
        // Either extra may be missing, which gives null; downloadVideo handles a null URL.
        final String fileSize = intent.getStringExtra("FILESIZE");
        final String downloadUrl = intent.getStringExtra("DOWNURL");

        title.setText("Video");

        // When the extra is missing or empty, the size view keeps its text from the layout.
        if (fileSize != null && !TextUtils.isEmpty(fileSize)) {
            size.setText(fileSize);
        }

        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(AYMS_DetectVideoList.this, "str3 :-" + downloadUrl, Toast.LENGTH_SHORT).show();


                downloadVideo(downloadUrl);


            }
        });





    }


    /**
     * All work runs inside permissionGranted, so no file name is built and nothing is enqueued
     * until the base activity reports that permission was granted.
     */
    private void downloadVideo(final String url) {
        getStoragePermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {

                // hh is a 12-hour clock with no AM/PM marker, so 14:05:09 becomes 02-05-09 in the
                // name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss");
                String date = simpleDateFormat.format(new Date());
                // Relative to the public Downloads directory, which gives
                // Download/HDVideoDownloads/Video_<stamp>.mp4 inside the folder made in onCreate.
                downloadPath = "/HDVideoDownloads/Video_" + date + ".mp4";
                // A null or empty URL only shows a toast, and the screen stays open.
                if (url == null || TextUtils.isEmpty(url)) {
                    Toast.makeText(AYMS_DetectVideoList.this, "Failed to download", Toast.LENGTH_SHORT).show();
                } else {
                    if (url != null) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // The notification shows while the download runs and stays after it
                        // finishes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadPath);

                        // The returned id is stored so onDownloadComplete2 can tell this download
                        // apart from other completions.
                        pendingDownloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                    }
                    Toast.makeText(AYMS_DetectVideoList.this, "Download start...", Toast.LENGTH_SHORT).show();
                    // The screen closes right after enqueueing. Only the static receiver and
                    // pendingDownloadId report completion afterwards.
                    finish();
                }

            }
        });

    }



}
