/*
 * Plays one local video status file and lets the user save a copy, share it through a chooser,
 * send it straight to the package in Constants.whatsAppPackage, or delete it. onCreate resolves
 * filePath and videoName, either from intent extras (the from-all-status case) or from the static
 * Constants.videoList at videoPosition. It then starts playback and makes exactly one of three
 * action bars visible: download, delete or already-downloaded. Every button press stores its view
 * id in click_id and calls handleClick, which branches on that id. Leaving by the back arrow or
 * the back key goes through an interstitial, and the activity finishes only in the ad callback.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.net.Uri;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;
import app.status.SavedStatusesFragment;
import app.status2.Constants;
import app.status2.FileUtils;
import app.status2.SaveItemDbHelper;
import app.status2.ShareUtils;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.io.IOException;

@SuppressLint("WrongConstant")
public class AYMS_W_VideoViewerActivity extends AppCompatActivity implements View.OnClickListener {

    
    /**
     * Reassigned to this in onCreate and used as the context of the playback MediaController.
     */
    public Activity activity = this;
    public File file;
    
    public ImageView back;
    public VideoView playView;
    public MediaController mediacontroller;
    /**
     * Set by onClick just before handleClick runs; calling handleClick on its own reuses the last
     * stored id.
     */
    public int click_id = 0;
    /**
     * Index into Constants.videoList, or into Constants.imageStatusList in the from-all-status
     * case, taken from the intent and defaulting to 0.
     */
    public int videoPosition = 0;
    public String filePath;
    public String videoName;
    public Button share_btn;
    public Button delete_btn;
    public Button already_downloaded;
    public Button whatsapp_button;
    public Button download_button;
    
    public LinearLayout lldownload;
    public LinearLayout lldelete;
    public LinearLayout llalreadydownloaded;
    /**
     * Created in onCreate and used by both the download and delete branches, so those need
     * onCreate to have run first.
     */
    public SaveItemDbHelper saveItemDbHelper;
    public SharedPreferences mPrefs;
    public SharedPreferences.Editor mPrefsEditor;

    /**
     * The id checks are separate ifs, but the ids differ, so at most one branch runs per click.
     * The content uri is built up front from filePath for the two share branches, which means
     * filePath must be non-null even for download or delete.
     */
    public final void handleClick() {

        Uri uri = ShareUtils.getFileUri(this, new File(filePath));

        if (this.click_id == R.id.btnDownload) {
            try {
                file = new File(filePath);

                File savedFile;

                if (getIntent().getBooleanExtra(Constants.fromAllStatusKey, false)) {
                    // The copy goes into Constants.waVideoFolder under the source list entry's
                    // file name passed through FileUtils.encodeUrl; the from-all-status case reads
                    // that entry from imageStatusList at the same position.
                    savedFile = FileUtils.createFileWithExtension(this, Constants.waVideoFolder, FileUtils.encodeUrl(new File(Constants.imageStatusList.get(videoPosition).getFilePath()).getName()));
                } else {
                    savedFile = FileUtils.createFileWithExtension(this, Constants.waVideoFolder, FileUtils.encodeUrl(new File(Constants.videoList.get(videoPosition).getFilePath()).getName()));
                }
                // The database row is written only after the copy returns; an IOException skips
                // the row and keeps the download bar. The row maps the source name to the saved
                // name, and the onCreate lookup uses it to show the already-downloaded bar.
                FileUtils.copyFile(file, savedFile);
                saveItemDbHelper.insertItem(file.getName(), savedFile.getName());
                Toast.makeText(getApplicationContext(), Constants.videoDownloadTitle, Toast.LENGTH_SHORT).show();
                
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                // Returning here skips the bar switch below, so a failed copy leaves the download
                // bar in place.
                return;
            }

            // After a successful save only the already-downloaded bar stays visible, the same
            // state onCreate shows when the database already holds the name.
            lldownload.setVisibility(View.GONE);
            lldelete.setVisibility(View.GONE);
            llalreadydownloaded.setVisibility(View.VISIBLE);
        }


        if (this.click_id == R.id.btnWhatsApp) {
            // The direct send is tried only when that package is installed; otherwise the user
            // gets a toast. The read grant lets the target app open the content uri.
            if (ShareUtils.isAppInstalled(this, Constants.whatsAppPackage)) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("*/*");
                share.setPackage(Constants.whatsAppPackage);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share);
                
            } else {
                Toast.makeText(this, Constants.whatsAppNotInstalledMessage, Toast.LENGTH_SHORT).show();
                
            }
        }

        if (this.click_id == R.id.btndelete) {

            // Nothing is deleted until the user picks Yes.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AYMS_W_VideoViewerActivity.this);

            alertDialogBuilder.setMessage("Are you sure you want delete this?");
            alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#FFC50C'>Yes</font>"),

                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            file = new File(filePath);
                            FileUtils.deleteFile(new File(filePath));


                            // The database row is removed only when a saved name matches
                            // videoName, and the row is then removed by the file name of filePath.
                            if (saveItemDbHelper.existsSavedName(videoName)) {
                                saveItemDbHelper.deleteBySavedName(file.getName());
                            }

                            // SavedStatusesFragment.emptyView is a static view, so that fragment
                            // must already have created it. When
                            // AYMS_W_SaveImageViewerActivity.images is empty, the empty view is
                            // shown and the activity finishes; otherwise it is hidden.
                            if (Constants.videoList.size() >= 0 && AYMS_W_SaveImageViewerActivity.images.size() <= 0) {
                                SavedStatusesFragment.emptyView.setVisibility(View.VISIBLE);

                                finish();
                            } else {
                                SavedStatusesFragment.emptyView.setVisibility(View.GONE);

                            }
                            // This runs after either branch, so the interstitial is still shown
                            // and its callback finishes the activity.
                            onBackPressed();
                        
                        }
                    });
            alertDialogBuilder.setNegativeButton(Html.fromHtml("<font color='#FF2948'>No</font>"),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only dismisses the dialog; the file and the bars stay as
                            // they were.
                            dialog.cancel();
                        
                        }
                    });
            alertDialogBuilder.show();
        
        }

        if (this.click_id == R.id.btnShare) {
            // The chooser offers every app that accepts Constants.videoMimeType, not only the one
            // package used by the direct send.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType(Constants.videoMimeType);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            startActivity(Intent.createChooser(shareIntent, Constants.shareOnTitle));
        
        }

        // The already-downloaded bar holds no action beyond this reminder.
        if (this.click_id == R.id.btnDownload1) {
            Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_LONG).show();
        
        }
    }

    /**
     * The activity stays open until the ad manager runs the callback; only then does finish run.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.backPressPlacement);
    }

    @Override
    public void onClick(View view) {
        this.click_id = view.getId();
        handleClick();
    }

    
    /**
     * Listeners for share, the direct send and already-downloaded are set before filePath is
     * resolved, and download and delete only after. The early return when videoList is null
     * therefore leaves those two without listeners.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.ayms_w_activity_view_status1);

        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "2", AdManager.nativeIds[2], "");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveItemDbHelper = new SaveItemDbHelper(getApplicationContext());

        lldownload = (LinearLayout) findViewById(R.id.llDownload);
        lldelete = (LinearLayout) findViewById(R.id.lldelete);
        llalreadydownloaded = (LinearLayout) findViewById(R.id.llDownload1);

        download_button = (Button) findViewById(R.id.btnDownload);
        delete_btn = (Button) findViewById(R.id.btndelete);

        whatsapp_button = (Button) findViewById(R.id.btnWhatsApp);
        whatsapp_button.setOnClickListener(this);

        share_btn = (Button) findViewById(R.id.btnShare);
        share_btn.setOnClickListener(this);

        already_downloaded = (Button) findViewById(R.id.btnDownload1);
        already_downloaded.setOnClickListener(this);


        activity = this;

        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        videoPosition = getIntent().getExtras().getInt(Constants.videoPositionKey, 0);
        playView = (VideoView) findViewById(R.id.playVidioView);
        mediacontroller = new MediaController(this);
        mediacontroller.setPadding(0, 0, 0, 120);


        // In the from-all-status case a missing path or name extra leaves the matching field null.
        if (getIntent().getBooleanExtra(Constants.fromAllStatusKey, false)) {

            if (getIntent().getStringExtra(Constants.videoPathKey) != null) {

                filePath = getIntent().getStringExtra(Constants.videoPathKey);

            }

            if (getIntent().getStringExtra(Constants.videoNameKey) != null) {

                videoName = getIntent().getStringExtra(Constants.videoNameKey);
        
            }

        } else {
            // Any exception here, for example a position outside the list, is only logged, and
            // setup goes on with filePath and videoName unset.
            try {
                // finish() does not leave onCreate, so the setup below is skipped by returning.
                if (Constants.videoList != null) {

                    filePath = Constants.videoList.get(videoPosition).getFilePath();
                    videoName = Constants.videoList.get(videoPosition).getFileName();


                } else {
                    Toast.makeText(getApplicationContext(), "Video Not Available", Toast.LENGTH_LONG).show();
                    finish();
                    return;
        
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        
        }

        download_button.setOnClickListener(this);
        delete_btn.setOnClickListener(this);


        // This looks up the same view as playView. The fresh controller is anchored to it so the
        // playback controls show over the video, and the screen stays on while the view is shown.
        VideoView videoView = (VideoView) findViewById(R.id.playVidioView);
        MediaController mc = new MediaController(activity);


        mc.setAnchorView(videoView);
        mc.setMediaPlayer(videoView);
        videoView.setMediaController(mc);
        videoView.setKeepScreenOn(true); 
        videoView.setVideoPath(filePath);
        videoView.start();

        videoView.requestFocus();
        boolean isExistVideo;

        // The saved-state lookup is keyed by the list entry's file name, checked against the
        // source-name column that insertItem fills.
        if (getIntent().getBooleanExtra(Constants.fromAllStatusKey, false)) {
            isExistVideo = saveItemDbHelper.existsWaName(Constants.imageStatusList.get(videoPosition).getFileName());

        } else {
            isExistVideo = saveItemDbHelper.existsWaName(Constants.videoList.get(videoPosition).getFileName());

        }
        // The from-all-status case only offers delete. Otherwise a database hit shows
        // already-downloaded and a miss shows download, so exactly one bar is visible.
        if (getIntent().getBooleanExtra(Constants.fromAllStatusKey, false)) {
            lldownload.setVisibility(View.GONE);
            llalreadydownloaded.setVisibility(View.GONE);
            lldelete.setVisibility(View.VISIBLE);
        } else if (isExistVideo) {
            lldownload.setVisibility(View.GONE);
            llalreadydownloaded.setVisibility(View.VISIBLE);
            lldelete.setVisibility(View.GONE);
        } else {

            lldownload.setVisibility(View.VISIBLE);
            llalreadydownloaded.setVisibility(View.GONE);
            lldelete.setVisibility(View.GONE);
        
        }
            mPrefs = getSharedPreferences("myPref", MODE_PRIVATE);
            mPrefsEditor = mPrefs.edit();
            String shownAdIds = mPrefs.getString("admob_ads2", "");
            if (!shownAdIds.equals("")) {


            }
        
    }

   
    /**
     * A new interstitial load starts on every resume, so onBackPressed has one ready after the
     * user returns from a share or from another app.
     */
    @Override
    public void onResume() {

        super.onResume();

        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialIds[2], "");
    }

    
    /**
     * The toolbar home action finishes at once, without the interstitial that onBackPressed shows;
     * any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() != android.R.id.home) {

            return super.onOptionsItemSelected(menuItem);
        
        }
        finish();
        return true;
    }
}
