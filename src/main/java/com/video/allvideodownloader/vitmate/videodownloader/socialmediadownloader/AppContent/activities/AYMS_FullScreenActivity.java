/*
 * Shows one status file full screen: an image decoded from its path, or a video's thumbnail with a
 * play button over it. newIntent packs the status and a source tag as extras. onCreate binds the
 * views through init, then reads those extras and draws the picture. checkIfAlreadyDownloaded then
 * shows the download button only for the WhatsApp statuses source. Taps go through onClick to
 * copy, play or share the file, or to toggle the bottom bar when the picture itself is tapped.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.app.AYMS_Constants;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_WAStatus;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_UtilMethods;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;

import app.status2.ShareUtils;

public class AYMS_FullScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "FullScreenActivity";
    private SubsamplingScaleImageView mImgStatusThumb;
    private ImageView mImgIcDownload;
    private ImageView mImgIcShare;
    private LinearLayout mLayoutBottom;
    /**
     * Set in onCreate from the serialized extra; every action reads its file path, name or type.
     */
    private AYMS_WAStatus mStatus;
    private ImageView mImgIcPlay;
    /**
     * Starts empty but is replaced by the who_is extra, which can be null, hence the null check
     * below.
     */
    private String mWhoIs = "";

    /**
     * For any other source the button becomes INVISIBLE, which keeps its layout space, rather than
     * GONE.
     */
    private void checkIfAlreadyDownloaded() {
        if (mWhoIs != null && mWhoIs.equalsIgnoreCase(AYMS_Constants.WHATSAPP_STATUSES_LOCATION)) {

            mImgIcDownload.setVisibility(View.VISIBLE);

            // A grey icon marks that a copy already exists at the destination path, while
            // getFilePath points at the original status.
            if (new File(mStatus.getDestPath()).exists())
                mImgIcDownload.setImageResource(R.drawable.ic_file_download_grey);
            else
                mImgIcDownload.setImageResource(R.drawable.ic_file_download);
        } else {
            mImgIcDownload.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The MIME type follows substrings of the status type, and a type holding neither image nor
     * video leaves it unset. Any exception is printed and the share is dropped.
     */
    private void doShareFile() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            if (mStatus.getStatusType().contains("image"))
                share.setType("image/jpeg");
            // This check runs second, so a type holding both words ends as video/mp4.
            if (mStatus.getStatusType().contains("video"))
                share.setType("video/mp4");


            // Shares the status file itself, which exists whether or not it was saved, through the
            // app's FileProvider.
            share.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(this, new File(mStatus.getFilePath())));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void init() {
        mImgStatusThumb = findViewById(R.id.imgStatusThumbFullScreenActivity);
        mImgIcDownload = findViewById(R.id.imgIcDownloadFullScreenActivity);
        mImgIcShare = findViewById(R.id.imgIcShareFullScreenActivity);
        mLayoutBottom = findViewById(R.id.layoutBottomFullScreenActivity);
        mImgIcPlay = findViewById(R.id.imgIcPlayButtonFullScreenActivity);
        setClickListeners();
    }

    /**
     * The keys status_info and who_is must match the ones onCreate reads back.
     */
    public static void newIntent(Context context, AYMS_WAStatus status, String whoIs) {
        Intent fullScreen = new Intent(context, AYMS_FullScreenActivity.class);
        fullScreen.putExtra("status_info", status);
        fullScreen.putExtra("who_is", whoIs);
        context.startActivity(fullScreen);
    }

    private void playVideo() {
        Intent playVideo = new Intent(Intent.ACTION_VIEW);
        // A player reads the file through the app's FileProvider.
        playVideo.setDataAndType(ShareUtils.getFileUri(this, new File(mStatus.getFilePath())), "video/mp4");
        playVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(playVideo);
    }

    private void setClickListeners() {
        mImgIcDownload.setOnClickListener(this);
        mImgIcShare.setOnClickListener(this);
        mImgStatusThumb.setOnClickListener(this);
        mImgIcPlay.setOnClickListener(this);
    }

    /**
     * GONE rather than INVISIBLE lets the image take the bar's space while it is hidden.
     */
    private void shiftVisibility() {
        mLayoutBottom.setVisibility(mLayoutBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgIcDownloadFullScreenActivity) {

            // The icon turns grey after the attempt even if downloadFile throws, since the catch
            // only prints the error.
            try {
                new AYMS_UtilMethods(this).downloadFile(mStatus.getFilePath(), mStatus.getFileName());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mImgIcDownload.setImageResource(R.drawable.ic_file_download_grey);
        } else if (id == R.id.imgIcPlayButtonFullScreenActivity) {
            playVideo();
        } else if (id == R.id.imgIcShareFullScreenActivity) {
            doShareFile();
        } else if (id == R.id.imgStatusThumbFullScreenActivity) {
            shiftVisibility();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_full_screen);
        init();


        // The cast yields null when the extra is absent, which leads to the final error toast.
        mStatus = (AYMS_WAStatus) getIntent().getSerializableExtra("status_info");
        mWhoIs = getIntent().getStringExtra("who_is");
        if (mStatus != null) {
            // Only types containing image are decoded as pictures; every other type is handled as
            // a video.
            if (mStatus.getStatusType().contains("image")) {
                // decodeFile returns null for a missing or undecodable file, so a toast appears
                // instead of the picture.
                Bitmap myBitmap = BitmapFactory.decodeFile(mStatus.getFilePath());
                if (myBitmap != null)
                    mImgStatusThumb.setImage(ImageSource.bitmap(myBitmap));
                else
                    Toast.makeText(this, "Error Loading Picture!", Toast.LENGTH_SHORT).show();
                mImgIcPlay.setVisibility(View.GONE);
            } else {
                // MINI_KIND requests a small thumbnail, and the call returns null when no frame
                // can be taken from the file.
                Bitmap myBitmap = ThumbnailUtils.createVideoThumbnail(mStatus.getFilePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                if (myBitmap != null)
                    mImgStatusThumb.setImage(ImageSource.bitmap(myBitmap));
                else
                    Toast.makeText(this, "Error Loading Thumbnail!", Toast.LENGTH_SHORT).show();
                mImgIcPlay.setVisibility(View.VISIBLE);
            }
            // Runs only when a status is present, since it reads the destination path.
            checkIfAlreadyDownloaded();
        } else {
            Toast.makeText(this, "Error Loading Picture/Video!", Toast.LENGTH_SHORT).show();
        }
    }
}
