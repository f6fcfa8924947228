/*
 * Hosts a WebView that loads the page named by the launching intent's "uri" extra, checks each
 * resource the page loads, and keeps the latest one that looks like an MP4 on the listed hosts as
 * the video to download. The download card's background colour holds that state. onLoadResource
 * and the size lookup turn it dark, while page starts, scrolling and back navigation turn it gray,
 * and a tap opens the download sheet only when it is dark and videoUrl is set. Downloads are
 * handed to the system DownloadManager and saved in a folder on external storage. File inputs on
 * the page are answered from the camera or the gallery, and the page's callback is kept in
 * mFilePathCallback until onActivityResult replies.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.AYMS_ObservableWebView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_BSUtils;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_DialogUtils;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_FileSizes;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_UtilMethods;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressLint("WrongConstant")
public class AYMS_InstagramWebViewActivity extends AppCompatActivity {
    private static final String TAG = "InstagramWebViewActivity";
    private static boolean IS_ALIVE = true;

    public ProgressBar progressBar;
    private ValueCallback<Uri[]> mFilePathCallback;
    private Uri mCapturedImageUri;
    private AYMS_ObservableWebView webView;
    private CardView mCvDownload;
    private ImageView mImgIcDownload;
    /**
     * Human-readable size of the last detected video, filled in by getFileSize and shown in the
     * download sheet; it is empty until the first lookup finishes.
     */
    private String mFileSize = "";
    private android.content.Context mContext;
    public TextView tvProgress;
    private boolean mIsPageLoaded = false;
    /**
     * False during a scroll and for about 500 ms after a scroll event; onLoadResource ignores
     * every resource while it is false.
     */
    private boolean scrollDone = true;
    /**
     * Sets the saved file's extension in downloadVideo: true, its starting value, gives .mp4 and
     * false gives .jpg.
     */
    private boolean type = true;
    /**
     * Latest resource URL that passed checkVideoUrl; each later match on any page replaces it.
     */
    public String videoUrl = "";
    private String webViewUri = "";

    /**
     * A URL passes only if it matches at least one host pattern and also contains ".mp4"
     * somewhere. The outer parentheses group the ORs, so the .mp4 test applies to every pattern.
     * For example, a URL on a listed host with .mp4 before its query string passes, while the same
     * URL ending in .jpg fails, and null returns false before any string call.
     */
    private boolean checkVideoUrl(String url) {
        if (url == null) {
            return false;
        }
        return (url.startsWith("https://instagram.flhe7-1.fna.fbcdn.net/vp/")
                || url.startsWith("https://instagram.flhe3-1.fna.fbcdn.net/vp/")
                || url.contains(
                        "fna.fbcdn.net/vp/")
                || url.contains(
                        "https://instagram.flhe")
                || url.contains(
                        "scontent.cdninstagram.com")
                || url
                        .contains(
                                "https://scontent.cdninstagram.com"))
                &&
                url.contains(".mp4");
    }

    /**
     * Builds a path named AVD- plus a yyyyMMdd_HHmmss timestamp and .jpeg inside the Images
     * subfolder, and mkdirs creates the missing parent folders too. The file itself is not created
     * here; the camera app writes it through the content URI made in openCamera. Two captures
     * within the same second get the same name.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "AVD-" + timeStamp + ".jpeg";
        File storageDir = new File(Environment.getExternalStorageDirectory(), "/Download/HDVideoDownloads");
        storageDir = new File(storageDir + "/Images");
        if (!storageDir.exists())
            storageDir.mkdirs();
        File file = new File(storageDir, imageFileName);
        return file;
    }

    private void downloadVideo(String sUrl) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String file_Name;
        // The name has a timestamp to the second, so two downloads started in the same second get
        // the same name.
        file_Name = type ? "Insta-" + simpleDateFormat.format(new Date()) + ".mp4"
                : "Insta-" + simpleDateFormat.format(new Date()) + ".jpg";
        String LOCAL_URL = "file://" + String
                .valueOf(Environment.getExternalStorageDirectory()) + File.separator + "Download" + File.separator
                + "HDVideoDownloads" + File.separator;
        File direct = new File(String
                .valueOf(Environment.getExternalStorageDirectory()) + File.separator + "Download" + File.separator
                + "HDVideoDownloads" + File.separator);
        // mkdir creates only the last level, so this relies on the Download folder already
        // existing.
        if (!direct.exists())
            direct.mkdir();
        Uri Download_Uri = Uri.parse(sUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.setDestinationUri(Uri.parse(LOCAL_URL + "/" + file_Name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and the system service does the transfer; the notification stays
        // visible after it completes. If enqueue throws, showDownloadSheet's catch still shows the
        // card again.
        downloadManager.enqueue(request);
        new AYMS_UtilMethods(this).showCustomToast("Download Started!", 0);
    }

    /**
     * The size is read off the main thread. openConnection sends nothing by itself;
     * getContentLength makes the request and reads the Content-Length header, giving -1 when the
     * server omits it, and an IOException gives 0.
     */
    private void getFileSize(final String url) {
        new AsyncTask<Void, Void, Long>() {
            @Override
            protected Long doInBackground(Void... params) {
                URL url1;
                try {
                    url1 = new URL(url);
                    URLConnection urlConnection = url1.openConnection();
                    return (long) urlConnection.getContentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return 0L;
            }

            @Override
            protected void onPostExecute(Long result) {
                super.onPostExecute(result);
                // Runs on the main thread after the lookup. A scroll may have turned the card gray
                // since onLoadResource darkened it, and this turns it dark again once the size is
                // known.
                mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                mFileSize = AYMS_FileSizes.getHumanReadableSize(result,
                        AYMS_InstagramWebViewActivity.this);
                // The bounce on the download icon signals that a video was found.
                Animation animation = AnimationUtils.loadAnimation(AYMS_InstagramWebViewActivity.this,
                        R.anim.bounce);
                mImgIcDownload.setAnimation(animation);
                mImgIcDownload.startAnimation(animation);
                mImgIcDownload.startAnimation(animation);
            }
        }.execute();
    }

    /**
     * Opens this app's system details screen so the user can grant permissions denied with "don't
     * ask again"; the permission dialogs' positive button leads here.
     */
    private void goToAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void initView() {
        mImgIcDownload = findViewById(R.id.imgIcDownloadInsta);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.web_view);
        mCvDownload = findViewById(R.id.cvDownloadInsta);
        tvProgress = findViewById(R.id.tvProgress);
    }

    /**
     * The authority packageName + ".provider" must match a FileProvider declared for the app, or
     * getUriForFile throws. The URI is kept so onActivityResult can hand it to the page for
     * request 112, since the camera writes the image there. If createImageFile throws, the error
     * is only logged and no camera starts.
     */
    private void openCamera() {
        try {
            File photoFile = createImageFile();
            mCapturedImageUri = FileProvider.getUriForFile(AYMS_InstagramWebViewActivity.this,
                    getPackageName() + ".provider", photoFile);
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app use the URI it is asked to write to.
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);
            startActivityForResult(i, 112);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 6.0 and later there are three cases. If the permission is denied and a rationale
     * is due, the settings dialog is shown with no new request. If it is denied otherwise, a
     * request with code 114 is made and onRequestPermissionsResult carries on. If it is granted,
     * the camera opens. Older versions grant permissions at install, so the camera opens directly.
     */
    private void requesCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED &&
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showNoPermissionDialog("Please allow access to camera to use it. Go to settings and allow it.");
                return;
            }
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat
                        .requestPermissions(AYMS_InstagramWebViewActivity.this,
                                new String[] { Manifest.permission.CAMERA },
                                114);
                return;
            }
            openCamera();
            return;
        }

        openCamera();
    }

    /**
     * Hides the floating card while the sheet is up, and every callback path shows it again: after
     * a download click, even when downloadVideo throws, and when the sheet is hidden.
     * onLoadResource darkens the card before the size arrives, so mFileSize may be empty or still
     * hold the previous video's size.
     */
    private void showDownloadSheet(String url) {
        mCvDownload.setVisibility(View.GONE);
        new AYMS_BSUtils(AYMS_InstagramWebViewActivity.this).showSimpleSheet("Insta_Video", mFileSize, url,
                new AYMS_BSUtils.BSCallBack() {
                    @Override
                    public void onDownloadClicked(String url) {
                        try {
                            mCvDownload.setVisibility(View.VISIBLE);
                            downloadVideo(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mCvDownload.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onBsHidden() {
                        mCvDownload.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Only the positive button does anything: it opens the app settings screen.
     */
    private void showNoPermissionDialog(String body) {
        new AYMS_DialogUtils(AYMS_InstagramWebViewActivity.this)
                .showInfoDialog("Permission Required!", body, "Settings", "", "",
                        new AYMS_DialogUtils.DialogCallBack() {
                            @Override
                            public void onPosButtonClicked(Bundle bundle) {
                                goToAppSettings();
                            }

                            @Override
                            public void onNegButtonClicked(Bundle bundle) {

                            }
                        });
    }

    /**
     * Shown when the card is tapped with no video detected; neither button does anything beyond
     * what the dialog itself does.
     */
    private void showNoVideoDialog() {
        new AYMS_DialogUtils(AYMS_InstagramWebViewActivity.this).showNoVideoFound(new AYMS_DialogUtils.DialogCallBack() {
            @Override
            public void onPosButtonClicked(Bundle bundle) {

            }

            @Override
            public void onNegButtonClicked(Bundle bundle) {

            }
        }, false);
    }

    /**
     * Checks only the write permission; below Android 6.0 it counts as granted.
     */
    private boolean storageAllowed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            int fileWrite = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return !(fileWrite != PackageManager.PERMISSION_GRANTED);
        } else
            return true;
    }

    /**
     * The back key steps back through the WebView's history and grays the card, since the page
     * being left may have had the detected video. With no history left, the activity finishes.
     * Returning true consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                mIsPageLoaded = false;
                mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorGray));
                webView.goBack();
            } else {
                finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks for storage at startup with code 124, showing an explanation dialog first when the
     * system says a rationale is due. Cancel only closes that dialog.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Write external storage permission is required.");
                    builder.setTitle("Please grant permission");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(AYMS_InstagramWebViewActivity.this,
                                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 124);
                        }
                    });
                    builder.setNeutralButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 124);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled camera or picker still answers the page, or its file input stays stuck.
        if (resultCode != AYMS_InstagramWebViewActivity.this.RESULT_OK) {
            // This relies on mFilePathCallback being set; it is set only in onShowFileChooser,
            // which is the only place that starts the camera or picker.
            mFilePathCallback.onReceiveValue(null);
            return;
        }
        switch (requestCode) {
            // The camera result uses code 112 and the gallery result uses 113, which falls to the
            // default branch and reads the picked URI from the returned intent.
            case 112:
                if (null == mCapturedImageUri)
                    return;
                // The camera writes to mCapturedImageUri and usually returns no data intent
                mFilePathCallback.onReceiveValue(new Uri[] { mCapturedImageUri });
                break;
            default:
                if (intent.getData() != null)
                    mFilePathCallback.onReceiveValue(new Uri[] { intent.getData() });
        }
    }

    /**
     * super is not called, so back here does not finish the activity. It shows an interstitial,
     * and the ad callback calls startService with an intent naming AYMS_MainActivity1.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(AYMS_InstagramWebViewActivity.this)
                .showInterstitial(R.mipmap.ad_ic_launcher, this,
                        new AdCallback() {
                            @Override
                            public void callbackCall() {
                                startService(new Intent(AYMS_InstagramWebViewActivity.this,
                                        AYMS_MainActivity1.class));
                            }
                        }, "",
                        AdManager.placement);

    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_instagram_web_view);
        // A no-video dialog is shown once as soon as the screen opens, before the page loads.
        new AYMS_DialogUtils(AYMS_InstagramWebViewActivity.this).showNoVideoFound(
                new AYMS_DialogUtils.DialogCallBack() {
                    @Override
                    public void onPosButtonClicked(Bundle bundle) {

                    }

                    @Override
                    public void onNegButtonClicked(Bundle bundle) {

                    }
                }, true);
        mContext = AYMS_InstagramWebViewActivity.this;
        initView();
        // Keeps the screen on while this page is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Storage is asked for up front because downloads and camera captures are written to
        // external storage.
        checkPermission();
        IS_ALIVE = true;
        // JavaScript and DOM storage let the page run. Letting media play without a user gesture
        // means a video's file can load, and be caught by onLoadResource, without a tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setDomStorageEnabled(true);
        mCvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card colour serves as the readiness flag, so the colour compare and a
                // non-empty videoUrl must both hold. Any other case grays the card and shows the
                // no-video dialog.
                if (mCvDownload.getCardBackgroundColor().getDefaultColor() == getResources()
                        .getColor(R.color.colorPrimaryDark)
                        && videoUrl != null
                        && !TextUtils.isEmpty(videoUrl)) {
                    showDownloadSheet(videoUrl);
                } else {
                    mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorGray));
                    showNoVideoDialog();
                }
            }

        });
        // Every scroll event grays the card and posts its own 500 ms reset. scrollDone comes back
        // 500 ms after the earliest pending event even while scrolling continues. For example,
        // with events at 0, 300 and 600 ms it reads true at 500, false at 600, true at 800, and
        // stays true.
        webView
                .setOnScrollChangedCallback(new AYMS_ObservableWebView.OnScrollChangedCallback() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onScroll(int l, int t, int oldl, int oldt) {
                        scrollDone = false;
                        mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorGray));
                        if (t > oldt) {
                            System.out.println("Swipe UP");
                        } else if (t < oldt) {
                            System.out.println("Swipe Down");
                        }
                        Log.d(TAG, "We Scrolled etc...");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollDone = true;

                            }
                        }, 500);

                    }
                });

        //Setting Custom Webview Client
        webView.setWebViewClient(new WebViewClient() {
            // A new page grays the card, so a video found on the previous page can't be opened
            // from the card until a new one is found.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                mIsPageLoaded = false;
                mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorGray));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
                // Records the current URL only when it differs, ignoring case and surrounding
                // spaces.
                if (!webViewUri.equalsIgnoreCase(view.getUrl().trim())) {
                    webViewUri = webView.getUrl();
                }

            }

            // Called for every resource. The progress bar is updated before the scroll check, so
            // it keeps moving while scrolling. Each match replaces videoUrl and starts a new size
            // lookup.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                progressBar.setProgress(view.getProgress());

                if (!scrollDone)
                    return;
                if (checkVideoUrl(url)) {
                    videoUrl = url;
                    mCvDownload.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    getFileSize(videoUrl);
                }
            }

            // Loads each link in this same WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // Returning true tells the WebView that filePathCallback will be answered later, here
            // from onActivityResult.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    final WebChromeClient.FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;

                new AYMS_DialogUtils(AYMS_InstagramWebViewActivity.this).showInfoDialog(
                        "Take/Pick photo",
                        "Please choose one to take picture",
                        "Camera",
                        "Gallery",
                        "Flag_insta_camera",
                        new AYMS_DialogUtils.DialogCallBack() {
                            @Override
                            public void onPosButtonClicked(Bundle bundle) {
                                // The camera path needs storage because the photo is saved on
                                // external storage. Without it, a settings dialog is shown instead
                                // of a request.
                                if (storageAllowed()) {
                                    requesCameraPermission();
                                } else {
                                    showNoPermissionDialog(
                                            "Please allow storage and camera access in settings to use it.");
                                }
                            }

                            @Override
                            public void onNegButtonClicked(Bundle bundle) {
                                // The gallery uses the intent built from the page's own chooser
                                // parameters.
                                startActivityForResult(fileChooserParams.createIntent(), 113);

                            }
                        });
                return true;
            }
        });

        // The page to load comes from the launching intent's "uri" extra.
        webView.loadUrl(getIntent().getStringExtra("uri"));

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the WebView along with the activity and resumes it in onResume.
        if (webView != null)
            webView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        // Only code 114 is acted on; other codes, such as the storage request 124, fall through
        // with no action. A denial shows the settings dialog; asking again would be refused at
        // once after "don't ask again".
        if (requestCode == 114) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the camera opens without another tap.
                openCamera();
            } else {
                showNoPermissionDialog("Please allow access to camera to use it. Go to settings and allow it.");
            }
            return;
        }
    }

    @Override
    protected void onResume() {
        if (webView != null)
            webView.onResume();
        super.onResume();
    }

}
