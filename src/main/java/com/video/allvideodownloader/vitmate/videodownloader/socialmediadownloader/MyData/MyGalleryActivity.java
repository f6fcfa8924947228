/*
 * Shows the .mp4 files from a fixed download folder on external storage as a vertical list and
 * lets the user share or delete them, acting as the gallery tab among four saved-media tabs.
 * onCreate clears the shared static videoPaths, fills it through listAllImages, sets the empty
 * state and binds AYMS_Video_MycreationAdapter, which reports row taps back through the
 * OnrvgalleyItemClick methods. A delete looks up the file's media-store row, deletes it and falls
 * back to deleting the file itself. If that throws, Android 11 and later ask the user through a
 * system delete request whose answer arrives in onActivityResult. selectedPosition carries the
 * tapped index across that round trip, and onResume re-checks the empty state.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdCallback;
import ads.AdManager;

import app.binding.MyGalleryBinding;
import app.status2.ShareUtils;
import androidx.core.content.ContextCompat;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.adapter.AYMS_Video_MycreationAdapter;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyGalleryActivity extends AppCompatActivity implements AYMS_Video_MycreationAdapter.OnrvgalleyItemClick {
    public MyGalleryBinding binding;
    /**
     * Index of the row whose delete was last requested; onActivityResult removes this entry when
     * the system delete request comes back.
     */
    public static int selectedPosition = 0;
    public AYMS_Video_MycreationAdapter adapter;
    /**
     * Static list shared with the adapter; every add or remove here must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * super is not called; leaving happens only in the ad callback, which opens the main screen
     * and finishes this one.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).showAd(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(MyGalleryActivity.this, AYMS_MainActivity1.class));
                finish();
            }
        }, "", AdManager.backPlacement);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RelativeLayout headerContainer = findViewById(R.id.rl_anim_header);
        Globals.setupGiftHeader(this, headerContainer, View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        // The static list survives earlier instances, so it is emptied before rescanning to avoid
        // duplicate rows.
        videoPaths.clear();
        Log.e("TAG", "onCreate: " + new File(Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + "HDVideoDownloads" + File.separator).getAbsolutePath());
        // Scans the HDVideoDownloads folder inside Download at the external storage root; only
        // files directly in it are read, not subfolders.
        listAllImages(new File(Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator + "HDVideoDownloads" + File.separator));

        // Decided before the adapter is attached; onResume repeats the same check so later
        // deletions can switch to the empty-state text.
        if (videoPaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.mycreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.mycreationList.setVisibility(View.VISIBLE);
        }
        binding.mycreationList.setHasFixedSize(true);
        binding.mycreationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passing this activity as the listener routes share and delete taps from each row to the
        // OnGalley methods below.
        adapter = new AYMS_Video_MycreationAdapter(this, this, videoPaths);
        binding.mycreationList.setAdapter(adapter);
        // Gallery tab is this screen, so it only highlights its own icon and neither shows an ad
        // nor navigates.
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgGallery.setBackgroundResource(R.drawable.group_bg);
                binding.imgImage.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                binding.imgMusic.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
            }
        });
        // Image tab: highlights the image icon and, after the interstitial ad, opens the image
        // list and finishes this screen.
        binding.header.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgImage.setBackgroundResource(R.drawable.group_bg);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                AdManager.getInstance(MyGalleryActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyGalleryActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyGalleryActivity.this, MyImageListActivity.class);
                        MyGalleryActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });
        // Video tab: highlights the video icon and opens the video list after the ad.
        binding.video.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgVideo.setBackgroundResource(R.drawable.group_bg);

                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                AdManager.getInstance(MyGalleryActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyGalleryActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyGalleryActivity.this, MyVideoListActivity.class);
                        MyGalleryActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });
        // Music tab: highlights the music icon and opens the audio list after the ad.
        binding.music.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyGalleryActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgMusic.setBackgroundResource(R.drawable.group_bg);
                AdManager.getInstance(MyGalleryActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyGalleryActivity.this, new AdCallback() {
                    public void callbackCall() {
                        Intent intent = new Intent(MyGalleryActivity.this, MyAudioListActivity.class);
                        MyGalleryActivity.this.startActivity(intent);
                        finish();
                    }
                }, "", AdManager.tabPlacement);
            }
        });
    }


    /**
     * Sends the video at row i to another app through the system chooser, with a text line built
     * from the app name and a store link for this package.
     */
    @Override

    public void OnGalleyShareItemClick(int i) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + this.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(this, new File(videoPaths.get(i))));
        // Lets the receiving app read the content URI put in EXTRA_STREAM without holding storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Video using"));

    }

    @Override
    public void OnGalleySetAsItemClick(int i) {

    }

    @Override
    public void OnGalleyImageItemClick(int i) {

    }


    /**
     * Tries to delete the video at pos, first through its media-store row and then as a plain
     * file, and on an exception falls back to a user-approved system delete request.
     */
    @Override
    public void OnGalleyDeleteItemClick(int pos) {
        // Stored before any attempt because the system-request path finishes later in
        // onActivityResult, which needs this index.
        selectedPosition = pos;
        Uri trashImage = this.getContentUriId(Uri.fromFile(new File(videoPaths.get(pos))));
        try {
            // A file the media store has not indexed has no row to delete, so it goes itself.
            if (deleteAPI28(trashImage) > 0 || new File(videoPaths.get(pos)).delete()) {
                // The int overload of remove drops the entry at that index, so the list shifts and
                // the adapter is refreshed to match.
                videoPaths.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception from the steps above lands here, including one thrown by the resolver
            // when the app may not delete that row itself.
            Toast.makeText(this, "Permission needed", Toast.LENGTH_SHORT).show();
            try {
                // The delete request exists from Android 11 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deleteAPI30(trashImage);
                }
            } catch (IntentSender.SendIntentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the number of rows the resolver deleted, 0 when the URI matched nothing.
     */
    public int deleteAPI28(Uri sourceFileUri) {
        return getContentResolver().delete(sourceFileUri, null, null);
    }

    /**
     * Wraps the single URI in a list, asks the media store for a delete request and launches its
     * confirmation screen; the user's answer arrives in onActivityResult.
     */
    public final void deleteAPI30(Uri uri) throws IntentSender.SendIntentException {
        ContentResolver resolver = getContentResolver();
        ArrayList<Uri> list = new ArrayList<>();
        Collections.addAll(list, uri);
        final PendingIntent pi = MediaStore.createDeleteRequest(resolver, list);
        // Request code 13 is the one onActivityResult checks to recognise this answer.
        this.startIntentSenderForResult(pi.getIntentSender(), 13, null, 0, 0, 0, null);
    }

    /**
     * Finds the media-store video row whose DATA column equals the file path and returns that
     * row's content URI.
     */
    public final Uri getContentUriId(Uri sourceFilePath) {
        String[] projection = new String[]{MediaStore.Video.Media._ID};
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Video.Media.DATA + "=?";
        // Stays 0 when no row matches, giving a URI that ends in "/0".
        long id = 0;
        Cursor cursor = getContentResolver().query(queryUri, projection, selection, new String[]{sourceFilePath.getPath()}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            id = cursor.getLong(idIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                String.valueOf((int) id));
        return contentUri;
    }


    /**
     * Collects paths of .mp4 files in the directory that are larger than 1024 bytes into
     * videoPaths, keeping the list in descending name order.
     */
    public final void listAllImages(File directory) {

        File[] files = directory.listFiles();
        if (files != null) {
            // Walks the array from its last entry to its first; the sort below fixes the final
            // order regardless.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File imgFile1 = new File(path);
                Log.d("" + imgFile1.length(), "" + imgFile1.length());
                // Files of 1024 bytes or less are skipped and only logged.
                if (imgFile1.length() <= 1024) {
                    Log.e("Invalid Video", "Delete Video");
                } else {
                    // Matches ".mp4" anywhere in the path, not only at its end.
                    if (imgFile1.toString().contains(".mp4")) {
                        videoPaths.add(path);
                        // Sorting and then reversing after each add leaves the list in descending
                        // string order, e.g. adding "a.mp4", "c.mp4", "b.mp4" ends as "c.mp4",
                        // "b.mp4", "a.mp4".
                        Collections.sort(videoPaths);
                        Collections.reverse(videoPaths);
                    }

                }
                System.out.println(path);
            }
        } else {
            // listFiles returns null when the path is not a readable directory, so no videos are
            // added.
            System.out.println("Empty Folder");
        }

    }

    /**
     * Handles the answer to the system delete request from deleteAPI30 and drops the deleted entry
     * from the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ResultActivity", "Result");
        if (requestCode == 13) {
            // Any result other than cancelled is treated as a completed delete, and the entry at
            // selectedPosition is removed.
            if (resultCode != RESULT_CANCELED) {
                // Delete successful
                videoPaths.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs after onActivityResult when returning from the system delete screen, so an emptied list
     * switches to the empty-state text here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoPaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.mycreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.mycreationList.setVisibility(View.VISIBLE);
        }
    }
}
