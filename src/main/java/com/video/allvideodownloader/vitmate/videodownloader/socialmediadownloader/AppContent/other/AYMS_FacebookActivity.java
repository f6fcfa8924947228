/*
 * Lets the user paste a link from one of several video sites, checks it, finds the media URL
 * behind it and starts a download, all in one activity whose source is chosen in onCreate from the
 * static AYMS_MainActivity1.value. Each source has a submit handler that validates the text in
 * etText, a Get*Data method that checks the host and starts the work, and a result handler that
 * starts the download. Page-based sources fetch HTML with Jsoup in AsyncTask subclasses and read
 * meta tags or embedded JSON. The Instagram, Twitter and snack paths go through
 * AYMS_CommonClassForAPI and report to DisposableObserver fields. Results meet in shared fields
 * such as VideoUrl, etText, progressDialog and clipBoard, which onCreate and the initView* methods
 * must set up before any button is pressed.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other;

import static android.content.ClipDescription.MIMETYPE_TEXT_PLAIN;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo.AYMS_FacebookBuilderAYMS;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo.AYMS_FileBuilder;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo.AYMS_FileDirector;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo.AYMS_GeneralFileBuilder;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.fbVideo.AYMS_MyFile;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_DownloadModel;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.api.AYMS_CommonClassForAPI;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_Edge;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_EdgeSidecarToChildren;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_ResponseModel;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.mymodel.AYMS_TwitterResponse;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util.AYMS_SharePrefs;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.util.AYMS_Utils;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.CPU;


import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import io.reactivex.observers.DisposableObserver;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Fields are shared with the inner AsyncTask classes and the observer fields, which read and write
 * them directly rather than receiving them as arguments.
 */
@SuppressLint("WrongConstant")
public class AYMS_FacebookActivity extends AppCompatActivity {

   public String PhotoUrl;
   /**
    * Created by callGetLikeeData before DownloadFileFromURL starts, and by Download.onPreExecute;
    * it stays null until one of those runs, so DownloadFileFromURL and Download both depend on it
    * being set first.
    */
   public ProgressDialog progressDialog;
   public String stringExtra;
   public File file;
   public LinearLayout RLDownloadLayout;
   public RelativeLayout RLEdittextLayout;
   /**
    * Media URL most recently resolved by any source. Most paths reset it to "" after starting a
    * download. GetDownloadLinkWithoutWatermark reads it from here instead of taking it as a
    * parameter, so callGetTikTokData must set it before starting that task.
    */
   public String VideoUrl;
   public ImageView btnuse;
   public ImageView cardopen;
   public EditText etText;
   public LinearLayout lnrMain;
   public ImageView loginBtn1;
   public ImageView tvPaste;
   /**
    * Holds the DownloadFileFromURL started for a Likee link; each new link replaces it.
    */
   public AsyncTask downloadAsyncTask;

   /**
    * Chooses, in callGetTikTokData, between downloading contentUrl directly (true) and resolving
    * another link through GetDownloadLinkWithoutWatermark. Each Likee, Roposo, ShareChat, snack
    * and TikTok submit handler sets it to true before validating.
    */
   public boolean IsWithWaternark = true;
    /**
     * Set to this in onCreate before any initView* call; those methods, the observers and the
     * tasks use it as their Context.
     */
    public AYMS_FacebookActivity activity;
    public AYMS_CommonClassForAPI commonClassForAPI;
    /**
     * Obtained only in the initView* method that onCreate selects. Every Paste* helper and
     * CallGetFacebookData dereference it, and exceptions they raise are caught and printed.
     */
    private ClipboardManager clipBoard;
    /**
     * Used only by CallGetFacebookData, separate from the VideoUrl field that the other sources
     * share.
     */
    private String videoUrl;
    private boolean sameF = false;
    /**
     * Obtained through getInstance in onCreate; callDownload and callGetTwitterData skip their
     * request when it is null.
     */
    public AYMS_CommonClassForAPI AYMSCommonClassForAPI;
    /**
     * Collects the full paths of video-like files found by getListFilesmp4; entries accumulate
     * across calls because nothing shown here empties it.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Return value of getListFilesmp4, which is always its argument, so exists() tests the exact
     * target path.
     */
    private File file2;
    /**
     * Receives the Instagram post JSON from callResult and downloads its videos. The JsonObject is
     * turned back into text and parsed with Gson into AYMS_ResponseModel. A post with
     * edge_sidecar_to_children is handled edge by edge; otherwise the single shortcode_media is
     * used. Any exception while parsing or downloading, for example a missing graphql object, is
     * only printed.
     */
    private DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject model1) {
            // Hiding the dialog first means it is dismissed even when the parsing below throws.
            AYMS_Utils.hideProgressDialog(activity);
            try {
                Log.e("onNext: ", model1.toString());
                AYMS_ResponseModel model2 = new Gson().fromJson(model1.toString(), new TypeToken<AYMS_ResponseModel>() {
                }.getType());
                AYMS_EdgeSidecarToChildren edgeSidecarToChildren = null;
                if (model2.getGraphql().getShortcode_media().getEdge_sidecar_to_children() != null) {
                    edgeSidecarToChildren = model2.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                }
                // Carousel case: the loop downloads video edges in order and stops at the first
                // image edge. For edges [video, image, video], the first video starts, the image
                // shows the toast and breaks the loop, and the third edge is never reached.
                if (edgeSidecarToChildren != null) {
                    List<AYMS_Edge> edgeList = edgeSidecarToChildren.getEdges();
                    for (int j = 0; j < edgeList.size(); j++) {
                        if (edgeList.get(j).getNode().isIs_video()) {
                            VideoUrl = edgeList.get(j).getNode().getVideo_url();
                            String filename = getVideoFilenameFromURL(VideoUrl);
                            // The duplicate check looks in Download/HDVideoDownloads under
                            // external storage, whatever directory AYMS_Utils.RootDirectoryInsta
                            // names for the download itself.
                            file2 = getListFilesmp4(new File(Environment.getExternalStorageDirectory().toString() + "/Download/HDVideoDownloads/" + filename));
                            if (file2.exists()) {
                                Toast.makeText(AYMS_FacebookActivity.this, "Video already exists", Toast.LENGTH_SHORT).show();
                            } else {
                                // etText and VideoUrl are cleared only when a download starts, so
                                // when the file already exists the link stays in the field.
                                AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.RootDirectoryInsta, activity, filename);
                                etText.setText("");
                                VideoUrl = "";
                            }
                        } else {
                            etText.setText("");
                            Toast.makeText(activity, "Images are not download", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                } else {
                    // Single-media post: the same exists check and download as one carousel edge,
                    // while an image post only clears the field and shows a toast.
                    if (model2.getGraphql().getShortcode_media().isIs_video()) {
                        VideoUrl = model2.getGraphql().getShortcode_media().getVideo_url();
                        String filename = getVideoFilenameFromURL(VideoUrl);
                        file2 = getListFilesmp4(new File(Environment.getExternalStorageDirectory().toString() + "/Download/HDVideoDownloads/" + filename));
                        if (file2.exists()) {
                            Toast.makeText(AYMS_FacebookActivity.this, "Video already exists", Toast.LENGTH_SHORT).show();
                        } else {
                            AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.RootDirectoryInsta, activity, filename);
                            etText.setText("");
                            VideoUrl = "";
                        }
                    } else {
                        etText.setText("");
                        Toast.makeText(activity, "Images are not download", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // onError and onComplete both hide the dialog shown in callDownload, so it closes on
        // failure as well as after onNext.
        @Override
        public void onError(Throwable e) {
            AYMS_Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            AYMS_Utils.hideProgressDialog(activity);
        }
    };
    /**
     * Handles the response from callTwitterApi, and the first entry's type decides the path.
     * "image" downloads that first URL under a name from getFilenameFromURLtwitter with a .jpg
     * fallback. Any other type takes the URL of the last entry instead, so with three non-image
     * entries index 2 is used. An empty list throws inside the try and shows no_media_on_tweet.
     */
    private DisposableObserver<AYMS_TwitterResponse> observer = new DisposableObserver<AYMS_TwitterResponse>() {
        @Override
        public void onNext(AYMS_TwitterResponse twitterResponse) {
            AYMS_Utils.hideProgressDialog(activity);
            try {
                VideoUrl = twitterResponse.getVideos().get(0).getUrl();

                if (twitterResponse.getVideos().get(0).getType().equals("image")) {
                    AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.RootDirectoryTwitter, activity, getFilenameFromURLtwitter(VideoUrl, "image"));
                    etText.setText("");
                } else {
                    VideoUrl = twitterResponse.getVideos().get(twitterResponse.getVideos().size() - 1).getUrl();
                    String file = getFilenameFromURLtwitter(VideoUrl, "mp4");

                    // Same HDVideoDownloads existence test as the Instagram observer; on a match
                    // nothing is downloaded and etText keeps its text.
                    file2 = getListFilesmp4(new File(Environment.getExternalStorageDirectory().toString() + "/Download/HDVideoDownloads/" + file));
                    if (file2.exists()) {
                        Toast.makeText(AYMS_FacebookActivity.this, "Video already exists", Toast.LENGTH_SHORT).show();
                    } else {
                        AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.RootDirectoryTwitter, activity, file);
                        etText.setText("");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AYMS_Utils.setToast(activity, getResources().getString(R.string.no_media_on_tweet));

            }

        }

        @Override
        public void onError(Throwable e) {
            AYMS_Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            AYMS_Utils.hideProgressDialog(activity);
        }
    };
    /**
     * Handles the snack API response by reading photo.main_mv_urls, taking the url of element 0
     * and downloading it as snackvideo_ followed by the current milliseconds and .mp4. Because the
     * name is always new, no existing-file check is made. A missing key or an empty array lands in
     * the catch and shows no_media_on_snack.
     */
    private DisposableObserver<JsonObject> observerSnack = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject event) {
            AYMS_Utils.hideProgressDialog(activity);
            try {
                JsonArray jsonObject1 = event.get("photo").getAsJsonObject().get("main_mv_urls").getAsJsonArray();
                VideoUrl = jsonObject1.get(0).getAsJsonObject().get("url").getAsString();
                AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.SNACK_DIR, activity, "snackvideo_"+System.currentTimeMillis()+".mp4");
                VideoUrl = "";
                etText.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                AYMS_Utils.setToast(activity, getResources().getString(R.string.no_media_on_snack));
            }
        }

        @Override
        public void onError(Throwable e) {
            AYMS_Utils.hideProgressDialog(activity);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            AYMS_Utils.hideProgressDialog(activity);
        }
    };

    /**
     * Facebook submit handler. Empty text shows enter_url. Otherwise Patterns.WEB_URL must match
     * the whole text (matches, not find), so a link with a caption around it is rejected with
     * enter_valid_url before getFacebookData runs.
     */
    public void FacebookActivity(View view) {
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                getFacebookData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    /**
     * Returns the last path segment and drops the query, so a URL with path /a/b/clip.mp4 and
     * query x=1 gives clip.mp4. A malformed URL returns the input unchanged. DownloadFileFromURL
     * calls this both when writing and when scanning, so both steps use the same file name.
     */
    public String getFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Same segment extraction; only the fallback differs, a millisecond timestamp with .png.
     */
    public String getImageFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath().toString()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".png";
        }
    }

    /**
     * Like getImageFilenameFromURL but with an .mp4 fallback; a URL whose path is empty yields an
     * empty name, not the fallback.
     */
    public String getVideoFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath().toString()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Both branches return the same last path segment on success; type only picks the fallback
     * extension, .jpg for "image" and .mp4 for anything else.
     */
    public String getFilenameFromURLtwitter(String url, String type) {
        if (type.equals("image")) {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "" + System.currentTimeMillis() + ".jpg";
            }

        } else {
            try {
                return "" + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "" + System.currentTimeMillis() + ".mp4";
            }
        }

    }

    /**
     * Matches the text window.data, a literal space, optional spaces, an equals sign, then the
     * shortest brace group followed by a semicolon. Given window.data = {"video_url":"v"}; the
     * match is that whole statement. The dot does not cross line breaks, so the object must sit on
     * one line. Used by callGetLikeeData.
     */
    public Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    /**
     * Calls super first, then for request code 100 with RESULT_OK reads the key extra; any
     * exception, such as one from a null data intent, is printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    String result = data.getStringExtra("key");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * finish() runs only inside callbackCall, so the activity closes only when
     * InterstitialAdManager invokes that callback.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        finish();
                    }
                }, "",
                AdManager.BACK_AD_KEY
        );
    }

    /**
     * Sets up the screen in a fixed order: layout, ad views, three DOWNLOAD_COMPLETE receivers,
     * the activity and API fields, then the source-specific wiring. The activity field must be
     * assigned before the initView* branch, because each initView* method fetches the clipboard
     * through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_facebook);
        cardopen = findViewById(R.id.cardopen);
        Globals.setupGiftHeader(this, findViewById(R.id.rl_anim_header), 4);
        AdManager.getInstance(this).showNativeAd(findViewById(R.id.native_container),"EFEBEB", "1", AdManager.NATIVE_AD_IDS[1], "");
        // Three receivers from other classes are registered for the same broadcast on every
        // creation, so each DOWNLOAD_COMPLETE broadcast reaches all three while they are
        // registered.
        registerReceiver(AYMS_Utils.onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerReceiver(AYMS_DownloadModel.onDownloadComplete1, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerReceiver(AYMS_DetectVideoList.onDownloadComplete2, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        activity = this;
        AYMSCommonClassForAPI = AYMS_CommonClassForAPI.getInstance(this);
        // Creates the app folders before any download path can run.
        AYMS_Utils.createFileFolder();
        btnuse = findViewById(R.id.tv_htu);
        RLDownloadLayout = findViewById(R.id.RLDownloadLayout);
        RLEdittextLayout = findViewById(R.id.RLEdittextLayout);
        etText = findViewById(R.id.et_text);
        lnrMain = findViewById(R.id.lnr_main);
        loginBtn1 = findViewById(R.id.login_btn1);
        tvPaste = findViewById(R.id.tv_paste);

        // Values 1–3 and 5–9 select a source. For any other value no initView* method runs, so
        // clipBoard stays unset and no listeners are attached here.
        if (AYMS_MainActivity1.value == 1) {
            initViewsfb();
        } else if (AYMS_MainActivity1.value == 2) {
            initViewsINSTA();
        } else if (AYMS_MainActivity1.value == 3) {
            initViewstwitter();
        } else if (AYMS_MainActivity1.value == 5) {
            initViewSnack();
        } else if (AYMS_MainActivity1.value == 6) {
            initViewShareChat();
        } else if (AYMS_MainActivity1.value == 7) {
            initViewRoposo();
        } else if (AYMS_MainActivity1.value == 8) {
            initViewLikee();
        } else if (AYMS_MainActivity1.value == 9) {
            initViewTikTok();
        }

        // The how-to screen opens only from the interstitial callback.
        btnuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(AYMS_FacebookActivity.this).showInterstitial(R.mipmap.ad_ic_launcher,AYMS_FacebookActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(AYMS_FacebookActivity.this, AYMS_HowtouseActivity.class));
                    }
                }, "",AdManager.HOWTO_AD_KEY);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Ads are requested again on every resume, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AdManager.BANNER_AD_IDS[1],"");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.BANNER_AD_IDS[2],
                ""
        );
    }

    /**
     * For a host containing snackvideo, the page is scraped by callGetsnackvideoData, which later
     * calls getUrlData. For a host containing sck.io, the short link goes straight to getUrlData,
     * which shows its own dialog. Any other host shows enter_valid_url, and a URL that fails to
     * parse is only printed.
     */
    private void GetsnackvideoData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("snackvideo")){
                AYMS_Utils.showProgressDialog(activity);
                new callGetsnackvideoData().execute(etText.getText().toString());
            }else if(url.getHost().contains("sck.io")){
                getUrlData(etText.getText().toString());
            }else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the host is tested for roposo; a host that does not match shows enter_url rather than
     * enter_valid_url.
     */
    private void GetRoposoData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("roposo")) {
                AYMS_Utils.showProgressDialog(activity);
                new callGetRoposoData().execute(etText.getText().toString());
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No progress dialog is shown on this path, and callGetShareChatData does not hide one.
     */
    private void GetSharechatData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("sharechat")) {
                new callGetShareChatData().execute(etText.getText().toString());
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole text, not just the host, is searched for likee, so any link with that word in its
     * path or query passes.
     */
    private void GetLikeeData() {
        try {
            AYMS_Utils.createFileFolder();
            String url = etText.getText().toString();
            if (url.contains("likee")) {
                AYMS_Utils.showProgressDialog(activity);
                new callGetLikeeData().execute(url);
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * contains, not equals, so any host with tiktok.com in it, subdomains included, is accepted.
     */
    private void GetTikTokData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("tiktok.com")) {
                AYMS_Utils.showProgressDialog(activity);
                new callGetTikTokData().execute(etText.getText().toString());
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetInstagramData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url1 = new URL(etText.getText().toString());
            String host = url1.getHost();
            Log.e("initViews: ", host);

            if (host.equals("www.instagram.com")) {
                callDownload(etText.getText().toString());

            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            // Concatenating "" turns a null message into the text null.
            Log.e("alex", e.getMessage() + "");
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON request from the post link by removing the query and appending ?__a=1, so a
     * link with path /p/ABC/ and query igshid=x becomes the same scheme, host and path followed by
     * ?__a=1. If getUrlWithoutParameters fails, it returns "" after its own toast, and the request
     * is still made with only ?__a=1.
     */
    private void callDownload(String url) {
        String newurl = getUrlWithoutParameters(url) + "?__a=1";
        try {
            if (!new AYMS_Utils(activity).isNetworkAvailable()) {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            } else {
                if (AYMSCommonClassForAPI != null) {
                    AYMS_Utils.showProgressDialog(activity);
                    // The cookie carries the ds_user_id and sessionid values stored in
                    // AYMS_SharePrefs, in the form ds_user_id=<id>; sessionid=<sid>.
                    final String cookie = "ds_user_id=" + AYMS_SharePrefs.getInstance(activity).getString(AYMS_SharePrefs.USERID) + "; " + "sessionid=" + AYMS_SharePrefs.getInstance(activity).getString(AYMS_SharePrefs.SESSIONID);
                    AYMSCommonClassForAPI.callResult(instaObserver, newurl, cookie);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the URI from scheme, authority, path and fragment with a null query, so only the
     * query is removed. On any parse failure it shows enter_valid_url and returns "".
     */
    private String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
        return "";
    }

    /**
     * The host must contain facebook; the dialog shown here is hidden in
     * CallGetFacebookData.onPostExecute.
     */
    private void getFacebookData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("facebook")) {
                AYMS_Utils.showProgressDialog(activity);
                new CallGetFacebookData().execute(etText.getText().toString());
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // InstaLinstaner
    public void onInstagramLogin(View view) {
        // Same empty-text and full-match WEB_URL checks as FacebookActivity, then
        // GetInstagramData.
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetInstagramData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }


    // TwitterLinstaner
    public void onTwitterLogin(View view) {
        // Same checks as the other submit handlers, leading to GetTwitterData.
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetTwitterData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    private Long getTweetId(String tweetUrl) {
        try {
            String idStr = tweetUrl.split("\\/")[5];
            idStr = idStr.split("\\?")[0];
            return Long.parseLong(idStr);
        } catch (Exception e) {
            Log.d("TAG", "getTweetId: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The host must contain twitter.com; a link whose id cannot be parsed does nothing and shows
     * no message.
     */
    private void GetTwitterData() {
        try {
            AYMS_Utils.createFileFolder();
            URL url = new URL(etText.getText().toString());
            if (url.getHost().contains("twitter.com")) {
                Long id = getTweetId(etText.getText().toString());
                if (id != null) {
                    callGetTwitterData(String.valueOf(id));
                }
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the tweet id to a fixed external endpoint through callTwitterApi; the observer field
     * receives the result and hides the dialog shown here.
     */
    private void callGetTwitterData(String id) {
        try {
            if (!new AYMS_Utils(activity).isNetworkAvailable()) {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.no_net_conn));
            } else {
                if (AYMSCommonClassForAPI != null) {
                    AYMS_Utils.showProgressDialog(activity);
                    String newurl = "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php";
                    AYMSCommonClassForAPI.callTwitterApi(observer, newurl, id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the snack API request for a short link. The last path segment becomes the short key,
     * and the device id is ANDROID_ plus Settings.Secure.ANDROID_ID. A fixed parameter list is
     * copied, extended with shortKey, os and client_key, sorted in String order and joined. Its
     * UTF-8 bytes go to CPU.getClockData, and the result is sent as sig. The values passed to
     * callSnackVideo repeat the shortKey, os and client_key entries.
     */
    public void getUrlData(final String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = uri.getPath();
        String[] pieces = path.split("/");
        // split drops trailing empty strings, so for a path of /abc/ the pieces are "" and "abc",
        // and abc is used.
        String lastPiece = pieces[pieces.length - 1];
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ANDROID_");

        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        stringBuilder.append(androidId);
        String did = stringBuilder.toString();
        // first_args is only copied into second_args and is never sent on its own.
        List<String> first_args = new ArrayList<>();
        List<String> second_args = new ArrayList<>();
        String separator = "";
        first_args.add("mod=OnePlus(ONEPLUS A5000)");
        first_args.add("lon=0");
        first_args.add("country_code=in");
        first_args.add("did=" + did);
        first_args.add("app=1");
        first_args.add("oc=UNKNOWN");
        first_args.add("egid=");
        first_args.add("ud=0");
        first_args.add("c=GOOGLE_PLAY");
        first_args.add("sys=KWAI_BULLDOG_ANDROID_9");
        first_args.add("appver=2.7.1.153");
        first_args.add("mcc=0");
        first_args.add("language=en-in");
        first_args.add("lat=0");
        first_args.add("ver=2.7");
        second_args.addAll(first_args);
        second_args.add("shortKey=" + lastPiece);
        second_args.add("os=android");
        second_args.add("client_key=" + "CLIENT_KEY_PLACEHOLDER");
        // Sorting fixes the joined order whatever the insertion order; "app=1" sorts before
        // "appver=..." because '=' comes before 'v'. Adding, removing or renaming an entry changes
        // the joined text passed to getClockData.
        try {
            Collections.sort(second_args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The separator is "", so the entries are joined with nothing between them.
        String signedText = TextUtils.join(separator, second_args);
        String sig = CPU.getClockData(this, signedText.getBytes(Charset.forName("UTF-8")), 0);
        try {
            if (!new AYMS_Utils(activity).isNetworkAvailable()) {
                AYMS_Utils.setToast(activity,getResources().getString(R.string.no_net_conn));
            } else {
                // The dialog shown here is hidden by observerSnack on next, error or complete.
                AYMS_Utils.showProgressDialog(activity);
                AYMSCommonClassForAPI.callSnackVideo(observerSnack, AYMS_CommonClassForAPI.SNACK_URL, lastPiece, "android", sig, "CLIENT_KEY_PLACEHOLDER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With no extra and a plain-text clip, an empty clip shows both "First Copy URL" and "Copy
     * Valid url", because the two checks are independent. A clip that is not plain text is pasted
     * silently when it contains facebook.com. If such a clip has no text, getText returns null and
     * the outer catch prints the error. Any paste replaces the field with the full clip text.
     */
    private void PasteTextfb() {
        try {
            etText.setText("");
            // The "CopyIntent" extra takes priority over the clipboard and is used only when it is
            // non-empty; without it the clipboard is read.
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {
                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    // since the clipboard contains plain text.
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().equals("")) {
                        Toast.makeText(activity, "First Copy URL then paste here", Toast.LENGTH_SHORT).show();
                    }
                    if (item.getText().toString().contains("facebook.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    } else {
                        Toast.makeText(activity, "Copy Valid url", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("facebook.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (stringExtra.contains("facebook.com")) {
                etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFacebookPaste(View view) {
        PasteTextfb();
    }

    public void onFacebookOpen(View view) {
        AYMS_Utils.OpenApp(activity, "com.facebook.katana");
    }

    // InstaPaste
    private void PasteTextInsta() {
        // Same flow as PasteTextfb, with instagram.com as the required text.
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {
                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    // since the clipboard contains plain text.
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().equals("")) {
                        Toast.makeText(activity, "First Copy URL then paste here", Toast.LENGTH_SHORT).show();
                    }
                    if (item.getText().toString().contains("instagram.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    } else {
                        Toast.makeText(activity, "Copy Valid url", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (stringExtra.contains("instagram.com")) {
                etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onInstagramPaste(View view) {
        PasteTextInsta();
    }

    public void onInstagramOpen(View view) {
        AYMS_Utils.OpenApp(activity, "com.instagram.android");
    }


    // TwiterPaste
    public void onTwitterPaste(View view) {
        PasteTexttwitter();
    }

    private void PasteTexttwitter() {
        try {
            etText.setText("");
            // Unlike the other paste helpers, this one writes the CopyIntent value into the
            // stringExtra field instead of a local.
            stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {
                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    // since the clipboard contains plain text.
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().equals("")) {
                        Toast.makeText(activity, "First Copy URL then paste here", Toast.LENGTH_SHORT).show();
                    }
                    if (item.getText().toString().contains("twitter.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    } else {
                        Toast.makeText(activity, "Copy Valid url", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (stringExtra.contains("twitter.com")) {
                etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Twiter Open
    public void onTwitterOpen(View view) {
        AYMS_Utils.OpenApp(activity, "com.twitter.android");
    }

    /**
     * Fetches the clipboard service, shows the source's icon on cardopen and binds the submit,
     * paste and open buttons to the Facebook handlers. The other initView* methods follow the same
     * pattern with their own handlers and icons.
     */
    private void initViewsfb() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_fb);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookActivity(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookOpen(v);
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void initViewstwitter() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.twitterbanner);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwitterLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwitterPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwitterOpen(v);
            }
        });
    }

    private void initViewsINSTA() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.iinstabanner);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstagramLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstagramPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstagramOpen(v);
            }
        });
    }


    /**
     * Tries the .go launch package first, then the full one, and shows app_not_available only when
     * neither has a launch intent. onRoposoOpen, onShareChatOpen, onSnackOpen and onTikTokOpen
     * repeat this with their own packages.
     */
    public void onLikeeOpen(View view) {
        boolean isAppInstalled = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("video.like.go");
        Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage("video.like");
        if (intent != null) {
            isAppInstalled = true;
            activity.startActivity(intent);
        } else if (intent2 != null) {
            isAppInstalled = true;
            activity.startActivity(intent2);
        }
        if (!isAppInstalled) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.app_not_available));
        }
    }

    public void onLikeePaste(View view) {
        PasteTextLikee();
    }

    public void onLikeeLogin(View view) {
        // Resets the watermark flag to true on every submit, then applies the same empty-text and
        // WEB_URL checks before GetLikeeData.
        IsWithWaternark = true;
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetLikeeData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    /**
     * Unlike the other paste helpers, it pastes only the first web link found by extractLinks, so
     * any shared caption around the link is dropped; it shows no toasts.
     */
    private void PasteTextLikee() {
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {

                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee")) {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        // Gets the ClipBoard Tabs Data and adds it into the text field
                        etText.setText(extractLinks(item.getText().toString()));
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("likee")) {
                        etText.setText(extractLinks(clipBoard.getPrimaryClip().getItemAt(0).getText().toString()));
                    }
                }
            } else {
                if (stringExtra.contains("likee")) {
                    etText.setText(extractLinks(stringExtra));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first Patterns.WEB_URL match, or "" when there is none; for text like "watch
     * this <link> now" only the link is returned. The loop exits after one match.
     */
    public static String extractLinks(String text) {
        Pattern p = Patterns.WEB_URL;
        String urlStr = "";
        Matcher m = p.matcher(text);
        while (m.find()) {
            urlStr = m.group();
            Log.d("New URL", "URL extracted: " + urlStr);
            break;
        }
        return urlStr;
    }

    public void onRoposoOpen(View view) {
        boolean isAppInstalled = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.roposo.android.go");
        Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage("com.roposo.android");
        if (intent != null) {
            isAppInstalled = true;
            activity.startActivity(intent);
        } else if (intent2 != null) {
            isAppInstalled = true;
            activity.startActivity(intent2);
        }
        if (!isAppInstalled) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.app_not_available));
        }
    }

    public void onRoposoPaste(View view) {
        PasteTextRoposo();
    }

    public void onRoposoLogin(View view) {
        IsWithWaternark = true;
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetRoposoData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    /**
     * Same structure as PasteTextShareChat and PasteTextSnack: the whole clip or extra text is
     * pasted when it contains the source's word, and nothing happens otherwise.
     */
    private void PasteTextRoposo() {
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {

                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo")) {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        // Gets the ClipBoard Tabs Data and adds it into the text field
                        etText.setText(item.getText().toString());
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                if (stringExtra.contains("roposo")) {
                    etText.setText(stringExtra);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onShareChatOpen(View view) {
        boolean isAppInstalled = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("in.mohalla.sharechat.go");
        Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage("in.mohalla.sharechat");
        if (intent != null) {
            isAppInstalled = true;
            activity.startActivity(intent);
        } else if (intent2 != null) {
            isAppInstalled = true;
            activity.startActivity(intent2);
        }
        if (!isAppInstalled) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.app_not_available));
        }
    }

    public void onShareChatPaste(View view) {
        PasteTextShareChat();
    }

    public void onShareChatLogin(View view) {
        IsWithWaternark = true;
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetSharechatData();

            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    private void PasteTextShareChat() {
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {

                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat")) {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        // Gets the ClipBoard Tabs Data and adds it into the text field
                        etText.setText(item.getText().toString());
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                if (stringExtra.contains("sharechat")) {
                    etText.setText(stringExtra);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSnackOpen(View view) {
        boolean isAppInstalled = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.kwai.bulldog.go");
        Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage("com.kwai.bulldog");
        if (intent != null) {
            isAppInstalled = true;
            activity.startActivity(intent);
        } else if (intent2 != null) {
            isAppInstalled = true;
            activity.startActivity(intent2);
        }
        if (!isAppInstalled) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.app_not_available));
        }
    }

    public void onSnackLogin(View view) {
        IsWithWaternark = true;
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetsnackvideoData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    public void onSnackPaste(View view) {
        PasteTextSnack();
    }

    /**
     * Accepts text containing either snackvideo or sck.io, the same two hosts that
     * GetsnackvideoData routes.
     */
    private void PasteTextSnack() {
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {

                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("snackvideo")||clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sck.io")) {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        // Gets the ClipBoard Tabs Data and adds it into the text field
                        etText.setText(item.getText().toString());
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("snackvideo")||clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sck.io")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                if (stringExtra.contains("snackvideo")||stringExtra.contains("sck.io")) {
                    etText.setText(stringExtra);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onTikTokOpen(View view) {
        boolean isAppInstalled = false;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
        Intent intent2 = activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
        if (intent != null) {
            isAppInstalled = true;
            activity.startActivity(intent);
        } else if (intent2 != null) {
            isAppInstalled = true;
            activity.startActivity(intent2);
        }
        if (!isAppInstalled) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.app_not_available));
        }
    }

    public void onTikTokLogin(View view) {
        IsWithWaternark = true;
        if (etText.getText().toString().equals("")) {
            AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
                GetTikTokData();
            } else {
                AYMS_Utils.setToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    public void onTikTokPaste(View view) {
        PasteTexttiktok();
    }

    private void initViewSnack() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_snack);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSnackLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSnackPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSnackOpen(v);
            }
        });
    }


    private void initViewShareChat() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_share_chat);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChatLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChatPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareChatOpen(v);
            }
        });
    }

    private void initViewRoposo() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_roposo);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoposoLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoposoPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRoposoOpen(v);
            }
        });

    }

    private void initViewLikee() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_likee);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeeLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeePaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLikeeOpen(v);
            }
        });
    }

    private void initViewTikTok() {
        clipBoard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        cardopen.setImageResource(R.drawable.icon_tiktok);

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTikTokLogin(v);
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTikTokPaste(v);
            }
        });

        cardopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTikTokOpen(v);
            }
        });
    }

    /**
     * Reads the page line by line and, after each line, searches all text so far for "vid:". It
     * takes the characters after the first "vid:" up to the next "%", keeps only ASCII letters and
     * digits, and returns a fixed endpoint with that id as video_id; for "...vid:ab-12%2F..." the
     * id is ab12. If no "%" follows yet, the substring throws, the inner catch prints it and
     * reading continues. A page with no match returns "". It does network I/O on the calling
     * thread, so callers must be off the main thread.
     */
    public String withoutWatermark(String webUrl) {
        try {
            StringBuffer htmlContentString = new StringBuffer();
            URL url = new URL(webUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int code = connection.getResponseCode();
            String line = "";
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            while ((line = in.readLine()) != null) {
                htmlContentString.append(line);
                String html = htmlContentString.toString();
                // Lines are appended without separators and the whole buffer is searched, so a
                // "vid:" split across two lines is found once the second line arrives.
                if (html.contains("vid:")) {
                    String vid = html.substring(html.indexOf("vid:"));
                    try {
                        String str = vid.substring(0, 4);

                        if (str.equals("vid:")) {
                            String url2 = vid.substring(vid.indexOf("vid:"));
                            String realurl = url2.substring(4, url2.indexOf("%"));
                            // Removing non-alphanumerics drops quotes, spaces and other
                            // punctuation between "vid:" and the "%".
                            realurl = realurl.replaceAll("[^A-Za-z0-9]", "").trim();
                            return "http://api2.musical.ly/aweme/v1/playwm/?video_id=" + realurl;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lists the children of parentDir from last to first, skips files of 1024 bytes or less, and
     * adds to arrayList each path whose lowercased name contains a video extension. The argument
     * is always returned unchanged. When it names a file or a missing path, listFiles returns null
     * and nothing is collected.
     */
    private File getListFilesmp4(File parentDir) {
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                // fileName is the child's full path string, which is what goes into arrayList.
                String fileName = files[i].toString();
                File f1 = new File(fileName);
                Log.d("" + f1.length(), "" + f1.length());
                // Small files are only logged and skipped here; nothing is deleted.
                if (f1.length() <= 1024) {
                    Log.e("Invalid Data", "Delete Data");
                } else {
                    if (f1.getName().toLowerCase().contains("mkv")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("MKV")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("webm")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("mp4")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("avi")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("3gp")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("mov")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("flv")) {
                        arrayList.add(fileName);
                    } else if (f1.getName().toLowerCase().contains("MP4")) {
                        arrayList.add(fileName);
                    }
                }
                System.out.println(fileName);
            }
        }
        System.out.println("Empty Folder");
        return parentDir;
    }

    /**
     * Fetches the page in doInBackground; an IOException leaves the document null, and the
     * resulting NullPointerException in onPostExecute is caught. onPostExecute reads the last
     * videoObject and __NEXT_DATA__ script blocks. Both must exist and parse as JSON, though only
     * contentUrl from the first is used.
     */
    public class callGetTikTokData extends AsyncTask<String, Void, Document> {
        public Document tikDoc;

        public callGetTikTokData() {
        }

        @Override
        public Document doInBackground(String... params) {
            try {
                this.tikDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.tikDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            AYMS_Utils.hideProgressDialog(activity);
            try {
                // last() returns null when no script has that id, and the NullPointerException
                // catch absorbs it.
                String json = result.select("script[id=\"videoObject\"]").last().html();
                String json1 = result.select("script[id=\"__NEXT_DATA__\"]").last().html();
                if (!json.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        JSONObject obj2 = new JSONObject(json1);
                        VideoUrl = obj.getString("contentUrl");
                        // true downloads contentUrl under tiktok_ plus milliseconds; false hands
                        // off to GetDownloadLinkWithoutWatermark, which reads the VideoUrl set
                        // just above.
                        if (IsWithWaternark) {
                            AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.RootDirectoryTikTok, activity, "tiktok_"+System.currentTimeMillis()+".mp4");
                            etText.setText("");
                        } else {
                            new GetDownloadLinkWithoutWatermark().execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Finds the first script block containing window.__INITIAL_STATE__, slices from its first "{"
     * to its first "};", then appends "}". For window.__INITIAL_STATE__={"a":{"b":1}}; the slice
     * is {"a":{"b":1} and the result is {"a":{"b":1}}. The mp4Url read from it is then cleared.
     * The actual download goes through getUrlData with shortUrl and observerSnack.
     */
    public class callGetsnackvideoData extends AsyncTask<String, Void, Document> {
        public Document snackvideoDoc;

        public callGetsnackvideoData() {
        }

        @Override
        public Document doInBackground(String... params) {
            try {
                this.snackvideoDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.snackvideoDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            String json = "";
            AYMS_Utils.hideProgressDialog(activity);
            try {
                for (Element script : result.select("script")) {
                    String scriptElementData = script.data();
                    if (scriptElementData.contains("window.__INITIAL_STATE__")) {
                        json = scriptElementData.substring(scriptElementData.indexOf("{"), scriptElementData.indexOf("};")) + "}";
                        break;
                    }
                }
                if (!json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject obj = jsonObject.getJSONObject("sharePhoto");
                        VideoUrl = obj.getString("mp4Url");
                        // getUrlData shows its own dialog and hands its result to observerSnack;
                        // VideoUrl is cleared right after, before that result arrives.
                        getUrlData(jsonObject.getString("shortUrl"));
                        VideoUrl = "";
                        etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Reads og:video and then og:video:url from the last matching meta tags, and the second value
     * replaces the first. A missing tag makes last() null, which is caught as a
     * NullPointerException, so nothing downloads.
     */
    public class callGetRoposoData extends AsyncTask<String, Void, Document> {
        public Document RoposoDoc;

        public callGetRoposoData() {
        }

        @Override
        public Document doInBackground(String... params) {
            try {
                this.RoposoDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.RoposoDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            AYMS_Utils.hideProgressDialog(activity);
            try {
                VideoUrl = result.select("meta[property=\"og:video\"]").last().attr("content");
                VideoUrl = result.select("meta[property=\"og:video:url\"]").last().attr("content");
                Log.e("onPostExecute: ", VideoUrl);
                if (!VideoUrl.equals("")) {
                    try {
                        AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.ROPOSO_DIR, activity, "roposo_"+System.currentTimeMillis()+".mp4");
                        VideoUrl = "";
                        etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Uses the last og:video:secure_url meta tag. An empty content attribute skips the download,
     * and a missing tag or null document ends in the NullPointerException catch.
     */
    public class callGetShareChatData extends AsyncTask<String, Void, Document> {
        public Document ShareChatDoc;

        public callGetShareChatData() {
        }

        @Override
        public Document doInBackground(String... params) {
            try {
                this.ShareChatDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.ShareChatDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            try {
                VideoUrl = result.select("meta[property=\"og:video:secure_url\"]").last().attr("content");
                Log.e("onPostExecute: ", VideoUrl);
                if (!VideoUrl.equals("")) {
                    try {
                        AYMS_Utils.startDownload(VideoUrl, AYMS_Utils.SHARECHAT_DIR, activity, "sharechat_"+System.currentTimeMillis()+".mp4");
                        VideoUrl = "";
                        etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Same flow as PasteTextfb, requiring tiktok.com.
     */
    private void PasteTexttiktok() {
        try {
            etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (TextUtils.isEmpty(stringExtra)) {
                if (!clipBoard.hasPrimaryClip()) {
                } else if (clipBoard.getPrimaryClipDescription().hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                    // since the clipboard contains plain text.
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().equals("")) {
                        Toast.makeText(activity, "First Copy URL then paste here", Toast.LENGTH_SHORT).show();
                    }
                    if (item.getText().toString().contains("tiktok.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    } else {
                        Toast.makeText(activity, "Copy Valid url", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("tiktok.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (stringExtra.contains("tiktok.com")) {
                etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the window.data pattern to the document's HTML; when several statements match, the
     * last one wins because the loop overwrites json. The prefix is removed and every semicolon in
     * the matched text is dropped, including any inside values. Then video_url is read and each
     * "_4" in it removed, so {"video_url":"a/v_4.mp4"} gives a/v.mp4. A non-empty URL is streamed
     * by DownloadFileFromURL instead of AYMS_Utils.startDownload.
     */
    public class callGetLikeeData extends AsyncTask<String, Void, Document> {

        public Document likeeDoc;

        public callGetLikeeData() {
        }

        @Override
        public Document doInBackground(String... params) {
            try {
                this.likeeDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.likeeDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            Matcher matcher;
            String json = "";
            AYMS_Utils.hideProgressDialog(activity);
            try {
                matcher = pattern.matcher(result.toString());
                while (matcher.find()) {
                    String json1 = matcher.group();
                    // replaceFirst takes a regex, so the dot in "window.data = " matches any
                    // character.
                    json = json1.replaceFirst("window.data = ", "").replace(";", "");
                }

                if (!json.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        VideoUrl = jsonObject.getString("video_url");
                        VideoUrl = VideoUrl.replace("_4", "");
                        Log.e("onPostExecute: ", VideoUrl);
                        if (!VideoUrl.equals("")) {
                            try {
                                // DownloadFileFromURL reports its progress in this dialog.
                                progressDialog = new ProgressDialog(AYMS_FacebookActivity.this);
                                // The dialog is shown before execute because onProgressUpdate
                                // calls setProgress on it.
                                progressDialog.show();
                                downloadAsyncTask = new DownloadFileFromURL().execute(VideoUrl);
                                VideoUrl = "";
                                etText.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Streams a URL into AYMS_Utils.DOWNLOAD_DIR and reports a percentage to progressDialog.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                // The file is named after the downloaded URL. openStream makes a second request
                // after the connect() above.
                URL url = new URL(f_url[0]);
                // The content length is read from this first connection, while the bytes come from
                // url.openStream.
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                OutputStream output = new FileOutputStream(AYMS_Utils.DOWNLOAD_DIR + "/" + getFilenameFromURL(f_url[0]));
                // Progress is total*100 divided by the reported length, so after 512000 of 1024000
                // bytes it publishes 50. total is a long, so the multiplication does not overflow
                // for large files. A length of 0 makes the division throw on the first chunk,
                // ending in the catch. An unknown length of -1 gives negative values.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            return f_url[0];
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * Resets the dialog's progress when the task is cancelled; the dialog is not dismissed
         * here.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
            Log.d(ContentValues.TAG, "onCancelled: AysncTask");
        }

        /**
         * After completing background task
         **/
        @Override
        public void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss(); progressDialog.setProgress(0);
            // doInBackground returns the URL both on success and after an error, so this toast and
            // the scan of the file named after it run either way.
            AYMS_Utils.setToast(activity, getResources().getString(R.string.download_complete));
            // Android 4.4 and later scan the file through MediaScannerConnection; older versions
            // broadcast ACTION_MEDIA_MOUNTED for the file's URI. The path is rebuilt with
            // getFilenameFromURL, so it matches the name written in doInBackground.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(activity, new String[]{
                            new File(AYMS_Utils.DOWNLOAD_DIR + "/" + getFilenameFromURL(file_url)).getAbsolutePath()
                    }, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(AYMS_Utils.DOWNLOAD_DIR + "/" + getFilenameFromURL(file_url)))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks a builder from the URL: AYMS_FacebookBuilderAYMS when it contains facebook,
     * AYMS_GeneralFileBuilder otherwise. It constructs an AYMS_FileDirector around the builder and
     * returns builder.getFile(). onPostExecute treats null as unsupported. Otherwise it enqueues a
     * DownloadManager request into the public Download/HDVideoDownloads folder under the file's
     * name, with a visible notification and media scanning allowed.
     */
    public class Download extends AsyncTask<String, Void, AYMS_MyFile> {
        private Download() {
        }

        @Override
        public AYMS_MyFile doInBackground(String... urls) {
            final String url = urls[0];
            AYMS_FileBuilder builder;
            if (url.contains("facebook")) {
                builder = new AYMS_FacebookBuilderAYMS(url);
            } else {
                builder = new AYMS_GeneralFileBuilder(url);
            }
            AYMS_FileDirector director = new AYMS_FileDirector(builder);
            return builder.getFile();
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(AYMS_MyFile file) {
            // A null result shows the toast and then dismisses the dialog opened in onPreExecute.
            if (file == null) {
                try {
                    Toast.makeText(AYMS_FacebookActivity.this, "Not supportable", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(AYMS_FacebookActivity.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                String magicString = "";
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(file.getUrl());
                String path = Environment.getExternalStoragePublicDirectory("/Download/HDVideoDownloads").getAbsolutePath() + file.getName();
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("File is Downloading by Downloader");
                request.setDestinationInExternalPublicDir("/Download/HDVideoDownloads",
                        file.getName());
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.allowScanningByMediaScanner();
                downloadManager.enqueue(request);
                // path serves only this test: the scan path gets .mp4 appended unless the
                // HDVideoDownloads path already contains mp4 anywhere.
                if (path.contains("mp4")) {
                    magicString = Environment.getExternalStoragePublicDirectory("All Video Downloader").getAbsolutePath() + file.getName();
                } else {
                    magicString = Environment.getExternalStoragePublicDirectory("All Video Downloader").getAbsolutePath() + file.getName() + ".mp4";
                }
                final String filepath = magicString;
                try {
                    // Broadcasts a scan request for that path; a failure is printed and the dialog
                    // is still dismissed below.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(filepath)));
                    sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
                etText.setText("");
                super.onPostExecute(file);
            }
        }

        @Override
        public void onPreExecute() {
            // Download's own progress dialog; callGetLikeeData makes a new one for
            // DownloadFileFromURL.
            progressDialog = new ProgressDialog(AYMS_FacebookActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Reads the last og:video meta tag from the fetched page. Before downloading, the clipboard is
     * set to an empty plain-text clip, so a later paste finds nothing to insert. The file name is
     * the text after the last slash with the query included, so a URL ending in /v/abc.mp4?efg=1
     * gives abc.mp4?efg=1. A missing tag or a null document ends in the NullPointerException
     * catch.
     */
    public class CallGetFacebookData extends AsyncTask<String, Void, Document> {
        public CallGetFacebookData() {
        }

        public Document facebookDoc;

        @Override
        public Document doInBackground(String... params) {

            try {
                this.facebookDoc = Jsoup.connect(params[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.facebookDoc;
        }

        @Override
        public void onPostExecute(Document result) {
            AYMS_Utils.hideProgressDialog(activity);
            try {
                videoUrl = result.select("meta[property=\"og:video\"]").last().attr("content");
                if (!videoUrl.equals("")) {
                    ClipData clipData = ClipData.newPlainText("", "");
                    clipBoard.setPrimaryClip(clipData);
                    AYMS_Utils.startDownload(videoUrl, AYMS_Utils.RootDirectoryFacebook, activity, new File(videoUrl).getName());
                    videoUrl = "";
                    etText.setText("");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs withoutWatermark on the VideoUrl field in the background, ignoring its own parameters,
     * and downloads whatever it returns under tiktok_ plus milliseconds. A "" result is still
     * passed to startDownload. Exceptions from that call show error_occurred.
     */
    public class GetDownloadLinkWithoutWatermark extends AsyncTask<String, String, String> {
        public String resp;

        private GetDownloadLinkWithoutWatermark() {
        }


        @Override
        public String doInBackground(String... f_url) {
            try {
                resp = withoutWatermark(VideoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resp;
        }

        /**
         * After completing background task
         **/
        @Override
        public void onPostExecute(final String file_url) {
            try {
                AYMS_Utils.startDownload(file_url, AYMS_Utils.RootDirectoryTikTok, activity, "tiktok_"+System.currentTimeMillis()+".mp4");
                VideoUrl = "";
                etText.setText("");
            }catch (Exception e){
                AYMS_Utils.setToast(activity, getResources().getString(R.string.error_occurred));
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

}
