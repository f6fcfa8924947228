/*
 * Lists the .mp4 files found in a folder named after the app on external storage, one per row,
 * through CreationAdapter. onCreate clears the static creationPaths list, fills it through
 * loadVideos, sorts it in descending order, and passes that same list to the adapter. An empty
 * result shows noImageLayout instead. A native ad is placed in its container at creation, each
 * resume preloads ads, and back is routed through an interstitial request like the app's other
 * screens.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.CreationAdapter;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class    AYMS_MyCreationActivity extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;

    /**
     * The list is static, so it outlives any one instance. onCreate clears it before reloading so
     * entries don't pile up across launches, and the adapter works directly on this list.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();

    public static LinearLayout noImageLayout;
    public CreationAdapter adapter;

    /**
     * Walks listFiles from last to first, but that order has no effect because the list is sorted
     * afterwards. A path is kept when ".mp4" appears anywhere in it, not only at the end.
     */
    public final void loadVideos(File dir) {
        File [] files = dir.listFiles();

        if (files != null) {

            for (int i = files.length-1; i >=0; i--) {

                String videoPath = files[i].toString();
                File file = new File(videoPath);

                if (file.toString().contains(".mp4"))
                    creationPaths.add(videoPath);

                System.out.println(videoPath);
            }

            // Sorting and then reversing gives descending lexicographic order, so ".../b.mp4"
            // comes before ".../a.mp4". The whole list is sorted, including anything already in
            // it.
            Collections.sort(creationPaths);
            Collections.reverse(creationPaths);

        } else {
            // listFiles returns null when the folder is missing or is not a directory, and
            // creationPaths then stays empty.
            System.out.println("Empty Folder");
        }
    }


    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.adType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_ad_activity_my_creation);
        ViewGroup viewGroup = findViewById(R.id.native_container);
        // The native ad is requested once, at creation, into the native_container view.
        AdManager.getInstance(this).showNativeAd(viewGroup, "EFEBEB", "2", AdManager.nativeAdUnitIds[2], "");

        backButton = findViewById(R.id.iv_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        recyclerView = findViewById(R.id.rv_mycreation);

        noImageLayout =  findViewById(R.id.noimage);

        // The static list must be cleared before loading, or a second launch would show
        // duplicates.
        creationPaths.clear();
        // This is the same app-named folder that the reels screen creates as saveDir.
        loadVideos(new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/"));

        // Visibility is decided once, after loading. Later changes to the list do not update it
        // here.
        if (creationPaths.size() == 0)
            noImageLayout.setVisibility(View.VISIBLE);
        else
            noImageLayout.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        adapter = new CreationAdapter(this, creationPaths);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).loadAd(this, AdManager.adUnitIds[1], "");
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adUnitIds[2], "");
    }
}
