/*
 * Lists every audio file the media store knows about in a one-column list, as one of four tabs
 * (gallery, image, video, music) in a saved-media section. onCreate empties the shared static
 * audioList, builds the AudioAdapter over that same list, then calls loadAudioList, which queries
 * the external audio collection, appends one GalleryItem per row and notifies the adapter. Because
 * of that, the adapter must exist before the load runs. The empty-state text or the list is then
 * shown once, chosen by size. Tab taps recolor the four tab icons, show an interstitial ad and, in
 * its callback, open the chosen screen and finish this one; back does the same towards the main
 * screen.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData;

import android.content.Intent;
import android.database.Cursor;
import java.io.File;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import ads.AdCallback;
import ads.AdManager;

import app.binding.MyAudioListBinding;
import androidx.core.content.ContextCompat;
import gallery.AudioAdapter;
import gallery.GalleryItem;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.util.ArrayList;
import java.util.Collections;

public class MyAudioListActivity extends AppCompatActivity {
    public static MyAudioListBinding binding;
    public GridLayoutManager layoutManager;
    /**
     * Static, so it outlives any single instance; the adapter is built over this very list, so
     * rows appended here show up once the adapter is notified.
     */
    public static ArrayList<GalleryItem> audioList = new ArrayList<>();
    public static AudioAdapter adapter;

    /**
     * Reads all rows of the external audio collection, appends each item to the shared audioList
     * that the adapter displays, and returns a separate copy of the same items in reverse cursor
     * order.
     */
    public ArrayList<GalleryItem> loadAudioList() {
        ArrayList<GalleryItem> audioList1 = new ArrayList<>();

        // DATA holds the file path, which feeds the folder, thumbnail path and path of each item.
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA
        };

        // Run query
        Cursor cursor = getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,                 // Which columns to return
                null,       // Which rows to return (all rows)
                null,       // Selection arguments (none)
                null        // Ordering
        );

        // The query may return null, and moveToFirst is false when no rows exist; either way
        // nothing is added and the empty-state text will show.
        if (cursor != null && cursor.moveToFirst()) {

            do {
                // getColumnIndexOrThrow throws when a column is absent from the cursor; all six
                // are in the projection, so each lookup finds its column.
                int folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                int theSize = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                int theDate = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED);
                int theDuration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                int theData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

                GalleryItem audioItem = new GalleryItem();
                // The folder is the parent directory of the file path, e.g.
                // "/storage/emulated/0/Music/a.mp3" gives "/storage/emulated/0/Music".
                audioItem.setFolder(new File(cursor.getString(theData)).getParent());
                audioItem.setName(cursor.getString(nameColumn));
                // Size and duration are read as text; the cursor converts the numeric value, so a
                // size of 3145728 bytes is stored as "3145728".
                audioItem.setSize(cursor.getString(theSize));
                audioItem.setThumbnailPath(cursor.getString(theData));
                audioItem.setDuration(cursor.getString(theDuration));
                audioItem.setPath(cursor.getString(theData));

                // The same item object goes into both the local list used for the return value and
                // the shared list the adapter shows.
                audioList1.add(audioItem);
                audioList.add(audioItem);


            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // Copies before reversing so audioList keeps cursor order: rows A, B, C leave audioList as
        // A, B, C and return C, B, A.
        ArrayList<GalleryItem> reversedList = new ArrayList<>(audioList1);
        Collections.reverse(reversedList);
        // Needed because items were added straight into the adapter's list; without it the
        // RecyclerView would not redraw them.
        adapter.notifyDataSetChanged();
        return reversedList;
    }

    /**
     * super is not called, so the screen leaves only when the ad callback runs, which opens the
     * main screen and finishes this one.
     */
    @Override
    public void onBackPressed() {

        InterstitialAdManager.getInstance(this).showAd(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(MyAudioListActivity.this, AYMS_MainActivity1.class));
                finish();
            }
        }, "", AdManager.backPlacement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyAudioListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RelativeLayout headerContainer = findViewById(R.id.rl_anim_header);
        Globals.setupGiftHeader(this, headerContainer, View.INVISIBLE);

        // Clearing first keeps a second visit to this screen from showing every audio file twice,
        // since the static list survives the previous instance.
        audioList.clear();
        binding.mycreationList.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        layoutManager = new GridLayoutManager(this, 1);
        binding.mycreationList.setLayoutManager(layoutManager);
        adapter = new AudioAdapter(MyAudioListActivity.this, audioList);
        binding.mycreationList.setAdapter(adapter);
        // Must follow the adapter creation on the line above, because loading calls
        // notifyDataSetChanged on that adapter.
        loadAudioList();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        // Checked only here, after the load; the list does not change later on this screen.
        if (audioList.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.mycreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.mycreationList.setVisibility(View.VISIBLE);
        }
        // Gallery tab: its icon turns white on the group_bg background while the other three are
        // tinted black with no background, then the gallery screen opens after the ad.
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgGallery.setBackgroundResource(R.drawable.group_bg);
                binding.imgImage.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                // Navigation happens only inside the callback, so the next screen opens and this
                // one finishes after the ad step completes.
                AdManager.getInstance(MyAudioListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyAudioListActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyAudioListActivity.this, MyGalleryActivity.class);
                        MyAudioListActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });
        // Image tab: highlights the image icon the same way and opens the image list after the ad.
        binding.header.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);

                binding.imgImage.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgImage.setBackgroundResource(R.drawable.group_bg);

                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                AdManager.getInstance(MyAudioListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyAudioListActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyAudioListActivity.this, MyImageListActivity.class);
                        MyAudioListActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });
        // Video tab: highlights the video icon and opens the video list after the ad.
        binding.video.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgVideo.setBackgroundResource(R.drawable.group_bg);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);

                AdManager.getInstance(MyAudioListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyAudioListActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyAudioListActivity.this, MyVideoListActivity.class);
                        MyAudioListActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });


        // Music tab is this screen, so it only restyles the icons and neither shows an ad nor
        // navigates.
        binding.music.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);

                binding.imgImage.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);

                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyAudioListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgMusic.setBackgroundResource(R.drawable.group_bg);

            }
        });
    }
}
