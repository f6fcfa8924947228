/*
 * Shows a full-screen vertical feed of remote videos. On create it makes a hidden and a visible
 * app folder on external storage. If the device is online, it fetches a list of video URLs through
 * Retrofit, keeps the .mp4 entries, shuffles them, and binds them to a paging autoplay recycler. A
 * background thread then copies each video into the hidden folder unless a file with that name is
 * already there. Static fields share the recycler, adapter, folders and current position with
 * other classes. Pausing or pressing back stops playback and removes the recycler's rows.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.feed.FeedAdapter;

import ads.AdCallback;
import ads.AdManager;

import api.ApiClient;
import model.VideoListResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.allattentionhere.autoplayvideos.AAH_CustomRecyclerView;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.retrofitclasses.AYMS_VideoListApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class AYMS_ReelsActivity extends AppCompatActivity {

    /**
     * Both folders are assigned in onCreate. hiddenDir is the dot-prefixed folder that
     * startDownloads fills, and saveDir has the same name without the dot.
     */
    public static File hiddenDir, saveDir;
    public static FeedAdapter reelsAdapter;
    public static ImageView homeImage;
    public static FrameLayout pageLayout;
    public static AAH_CustomRecyclerView reelsRecycler;
    /**
     * This file only reads this value, copying it in onPause.
     */
    public static int currentPosition;
    public static TextView counttoktika;
    /**
     * A snapshot of currentPosition, taken in onPause before the rows are removed.
     */
    public int resumePosition = 0;
    public LinearLayout sideBarLayout, loadingLayout;
    public RelativeLayout videoLayout;
    public LinearLayout no_net_layout;

    /**
     * On each successful response the old list is emptied and replaced by a fresh one, which the
     * new adapter then receives.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public LottieAnimationView lottieAnimationView;

    public final void initView() {

        pageLayout = findViewById(R.id.fltk);
        homeImage = findViewById(R.id.ivtoktikaHome);
        counttoktika = findViewById(R.id.tv_counttoktika);
        sideBarLayout = findViewById(R.id.ll_sidebar);
        lottieAnimationView = findViewById(R.id.lav_moreapps);
        videoLayout = findViewById(R.id.rlVideo);
        loadingLayout = findViewById(R.id.llInitialLoading);
        loadingLayout.setVisibility(View.VISIBLE);



    }

    @Override
    public void onBackPressed() {
        // Playback is stopped and the rows are removed before the interstitial request. super is
        // not called, so the activity finishes only inside callbackCall.
        if (reelsRecycler != null) {
            reelsRecycler.stopVideos();
            reelsRecycler.removeAllViews();
        }
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.adType);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_activity_reels);
        no_net_layout = (LinearLayout) findViewById(R.id.ivNoNet);

        // The leading dot hides the folder from ordinary directory listings.
        hiddenDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "." + getResources().getString(R.string.app_name));

        saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getResources().getString(R.string.app_name));

        // mkdir creates only the last path segment, so the external storage root must already
        // exist.
        if (!saveDir.exists())
            saveDir.mkdir();

        if (!hiddenDir.exists())
            hiddenDir.mkdir();

        reelsRecycler = findViewById(R.id.rv_home);
        // Shows the loading layout. A non-null response hides it, and so does a failure, which
        // shows the no-network layout instead.
        initView();

        // When offline, the no-network layout is shown while the loading layout from initView
        // stays visible. No retry is made here.
        if (Globals.isOnline(this)) {
            loadVideoList();
        } else {
            no_net_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (reelsRecycler != null) {
            // The position is captured before stopVideos and removeAllViews tear down the rows.
            resumePosition = currentPosition;
            reelsRecycler.stopVideos();
            reelsRecycler.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adUnitIds[2], "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * enqueue runs the request asynchronously, and on Android Retrofit delivers both callbacks on
     * the main thread, so they can touch views directly.
     */
    public final void loadVideoList() {

        ApiClient.getClient().create(AYMS_VideoListApi.class).getVideoList().enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                Log.d(ContentValues.TAG, "onResponse: " + response);

                // A null body, as Retrofit returns for a non-2xx response, leaves the loading
                // layout showing and binds nothing.
                if (response.body() != null) {
                    VideoListResponse videoListResponse = new VideoListResponse(response.body().getVideos());

                    if (!videoPaths.isEmpty()) {
                        videoPaths.clear();
                        videoPaths = new ArrayList<>();
                    }

                    // Keeps entries containing ".mp4". For example, ["a.mp4", "b.jpg", "c.mp4"]
                    // keeps two, which are then shuffled into a different order on each load.
                    for (int i = 0; i < response.body().getVideos().size(); i++) {
                        String videoPath = response.body().getVideos().get(i);
                        if (videoPath.contains(".mp4")){
                            videoPaths.add(videoPath);
                        }
                    }

                    Collections.shuffle(videoPaths);
                    final Handler handler = new Handler();

                    reelsRecycler.setLayoutManager(new LinearLayoutManager(AYMS_ReelsActivity.this, RecyclerView.VERTICAL, false));
                    reelsRecycler.setHasFixedSize(true);
                    // A PagerSnapHelper throws IllegalStateException if a fling listener is
                    // already set, so any existing listener is cleared first. This lets the setup
                    // run again on a later response.
                    reelsRecycler.setOnFlingListener(null);

                    // Snapping makes each fling settle on exactly one full-screen item.
                    new PagerSnapHelper().attachToRecyclerView(reelsRecycler);
                    reelsRecycler.setItemAnimator(new DefaultItemAnimator());
                    // These settings configure the library recycler's autoplay. The .mp4 filtering
                    // has already been done above.
                    reelsRecycler.setActivity(AYMS_ReelsActivity.this);
                    reelsRecycler.setPlayOnlyFirstVideo(false);
                    reelsRecycler.setCheckForMp4(false);
                    reelsRecycler.setVisiblePercent(50);
                    Log.e("ReelsTAG: ", String.valueOf(videoPaths.size()));
                    reelsAdapter = new FeedAdapter(videoPaths, AYMS_ReelsActivity.this);
                    reelsRecycler.setAdapter(reelsAdapter);

                    // Scrolling down one pixel and back nets zero movement but still dispatches
                    // scroll events, so the recycler's scroll handling runs for the first item
                    // without the user scrolling.
                    reelsRecycler.smoothScrollBy(0, 1);
                    reelsRecycler.smoothScrollBy(0, -1);

                    // Cache the videos in the hidden folder in the background
                    final Runnable r = new Runnable() {
                        public void run() {
                            startDownloads();
                        }
                    };

                    // Network I/O on the main thread throws NetworkOnMainThreadException, so the
                    // downloads run on their own thread.
                    new Thread(r).start();

                    // The feed is shown without waiting for the background downloads to finish.
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                // A network error or a response that can't be parsed lands here, and the
                // no-network layout replaces the loading one.
                loadingLayout.setVisibility(View.GONE);
                no_net_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs on the background thread and downloads files one at a time, in the shuffled order. The
     * local name is the last URL segment, so ".../v/abc.mp4" becomes "abc.mp4", and a file that
     * already exists is skipped.
     */
    public final void startDownloads() {

        for (int i = 0; i < videoPaths.size(); i++) {
            String videoPath = videoPaths.get(i);

            String name = videoPath.substring(videoPath.lastIndexOf('/') + 1);
            File deletedFile = new File(hiddenDir.getAbsolutePath(), name);

            if (!deletedFile.exists())
                downloadFile(videoPaths.get(i), deletedFile);
        }
    }

    /**
     * Copies the stream into the file in chunks of up to 8192 bytes until read returns -1. On an
     * IOException the partial file is deleted, so the next startDownloads existence check fetches
     * it again instead of treating it as complete.
     */
    public static void downloadFile(String url, File outputFile) {
        Log.e("DWN", "Downloading " + outputFile.getAbsolutePath());

        try {
            URL u = new URL(url);
            URLConnection c = u.openConnection();
            DataInputStream stream = new DataInputStream(c.getInputStream());

            DataOutputStream fos = new DataOutputStream(new FileOutputStream(outputFile));
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
                fos.flush();
            } finally {
                // The finally block closes both streams even when a read or write fails, and that
                // failure then reaches the catch, which deletes the file.
                fos.close();
                stream.close();
            }

            Log.e("DWN", "Download Complete " + outputFile.getAbsolutePath());
        } catch (IOException e) {
            outputFile.delete();
        }

    }

}
