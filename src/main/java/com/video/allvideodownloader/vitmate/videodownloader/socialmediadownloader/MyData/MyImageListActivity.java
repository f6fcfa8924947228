/*
 * Lists the device's images from the MediaStore in a two-column grid and lets the user share or
 * delete them, with tab buttons that switch to other media screens. onCreate inflates the binding,
 * clears the static path lists and calls loadImagePaths. loadImagePaths fills allImagePaths from
 * the query, copies up to 150 of its first entries into displayedImagePaths and attaches an
 * ImageAdapter over that list. The share and delete callbacks index both lists by the same
 * position, which only works because displayedImagePaths is a prefix of allImagePaths. Tab clicks
 * and back presses show an interstitial first and navigate only inside the ad callback.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.adapter.AYMS_Video_MycreationAdapter;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import androidx.core.content.ContextCompat;
import app.binding.MyImageListBinding;
import app.status2.ShareUtils;
import gallery.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyImageListActivity extends AppCompatActivity implements AYMS_Video_MycreationAdapter.OnrvgalleyItemClick {
    /**
     * Created in loadImagePaths; the scroll listeners read it, which is why onCreate attaches them
     * only after loadImagePaths has run.
     */
    public GridLayoutManager layoutManager;
    /**
     * Every path returned by the image query, reversed; being static it outlives the activity
     * instance until onCreate clears it.
     */
    public static ArrayList<String> allImagePaths = new ArrayList<>();
    /**
     * The prefix of allImagePaths that is passed to the adapter, at most 150 entries.
     */
    public static ArrayList<String> displayedImagePaths = new ArrayList<>();
    /**
     * Static so updateEmptyState can reach the views without an instance; it points at the views
     * of the most recently created activity.
     */
    public static MyImageListBinding binding;
    public static ImageAdapter adapter;

    /**
     * Shows the empty-state text and hides the grid when allImagePaths is empty, otherwise the
     * reverse. It checks the full list, not the displayed one, and needs binding to have been set
     * by onCreate.
     */
    public static void updateEmptyState() {
        if (allImagePaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.mycreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.mycreationList.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void OnGalleySetAsItemClick(int currentPosition) {

    }

    @Override
    public void OnGalleyShareItemClick(int currentPositiodelete) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // Shares the file at this position in allImagePaths through the app's FileProvider.
        share.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(this, new File(allImagePaths.get(currentPositiodelete))));
        // Lets the receiving app read the content URI without holding storage permission of its
        // own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser is shown every time, so no default share target is remembered.
        startActivity(Intent.createChooser(share, "Share Video using"));

    }

    @Override
    public void OnGalleyDeleteItemClick(int currentPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The exists check avoids calling delete on a path that is already gone; the
                // result of delete is not checked, so the entry leaves both lists either way.
                File file = new File(allImagePaths.get(currentPosition));
                if (file.exists()) {
                    file.delete();
                }
                // The grid shows displayedImagePaths, the first entries of allImagePaths.
                allImagePaths.remove(currentPosition);
                // Removing the same index from both lists keeps them aligned: deleting position 3
                // drops the fourth entry of each, and every later entry shifts down by one.
                displayedImagePaths.remove(currentPosition);
                // Redraws the whole grid rather than animating a single removal.
                adapter.notifyDataSetChanged();

                // The toast appears only once the full list has no entries left.
                if (allImagePaths.size() == 0)
                    Toast.makeText(MyImageListActivity.this, "No Video Found..", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Closes the dialog and leaves the file and both lists untouched.
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public void OnGalleyImageItemClick(int position) {
    }

    /**
     * Appends to the static lists without clearing them, so the caller must clear first, as
     * onCreate does. It then sets up the grid and the empty state and returns the static list
     * itself, not a copy; onCreate ignores the return value.
     */
    public ArrayList<String> loadImagePaths(Activity context) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Null selection, arguments and sort order ask for every external image row in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // projection.
        int columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int columnIndexFolderName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        // The cursor starts before the first row and moveToNext returns false past the last, so
        // each row is read exactly once.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(columnIndexData);

            allImagePaths.add(absolutePathOfImage);
        }
        if (allImagePaths != null && allImagePaths.size() != 0) {
            // Reverses the order the provider returned: rows A, B, C become C, B, A, so the grid
            // starts with the last row returned.
            Collections.reverse(allImagePaths);
            Log.e("TAG", "getAllShownImagesPath: " + allImagePaths.size());
            // Only the first 150 paths are handed to the adapter
            if (allImagePaths.size() > 150) {
                // With 400 paths, indexes 0 to 149 are copied; with 90 paths, the else branch
                // copies all 90.
                for (int i = 0; i < 150; i++) {
                    displayedImagePaths.add(allImagePaths.get(i));
                }
            } else {
                displayedImagePaths.addAll(allImagePaths);
            }
            Log.e("TAG", "getAllShownImagesPath: " + displayedImagePaths.size());
        }
        binding.mycreationList.setHasFixedSize(true);
        // Two columns; each image takes one cell.
        layoutManager = new GridLayoutManager(this, 2);
        binding.mycreationList.setLayoutManager(layoutManager);
        adapter = new ImageAdapter(this, displayedImagePaths);
        binding.mycreationList.setAdapter(adapter);

        // Same check as updateEmptyState, run once the adapter has been attached.
        if (allImagePaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.mycreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.mycreationList.setVisibility(View.VISIBLE);

        }


        return allImagePaths;
    }


    @Override
    public void onBackPressed() {

        // The main screen is started only in the ad callback, so this screen stays up until the ad
        // manager invokes it; finish removes it from the back stack.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(MyImageListActivity.this, AYMS_MainActivity1.class));
                finish();
            }
        }, "", AdManager.backPressAd);



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in the static field before loadImagePaths runs, since that method reads binding.
        binding = MyImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Globals.setupLinkHeader(this, (RelativeLayout) (findViewById(R.id.rl_anim_header)), View.INVISIBLE);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow takes the same ad-then-main-screen path as the system back
                // button.
                onBackPressed();
            }
        });

        // The lists are static and keep entries from an earlier instance; without clearing,
        // reopening the screen would list each image twice.
        allImagePaths.clear();
        displayedImagePaths.clear();

        loadImagePaths(this);

        binding.mycreationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findLastVisibleItemPosition returns -1 when nothing is visible; with an empty
                // list, size minus one is also -1, so the log still fires.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition == displayedImagePaths.size() - 1) {
                    Log.e("TAG", "onScrollStateChanged: " + displayedImagePaths.size());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the grid is at its bottom; the branch only
                // logs and loads no further items.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.e("TAG", "onScrolled: " + adapter.getItemCount());

                }
            }
        });
        binding.mycreationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Highlights the gallery icon and resets the others, then switches to MyGalleryActivity
        // after the tab-switch interstitial's callback.
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SRC_IN replaces the icon's colour with white, while MULTIPLY with black on the
                // other icons darkens them.
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgGallery.setBackgroundResource(R.drawable.group_bg);
                binding.imgImage.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                // Tab switches go through AdManager with tabSwitchAd, while the back press uses
                // InterstitialAdManager with backPressAd.
                AdManager.getInstance(MyImageListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyImageListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyImageListActivity.this, MyGalleryActivity.class));
                        finish();
                    }
                }, "", AdManager.tabSwitchAd);



            }
        });
        // This tab is the current screen, so it only restyles the icons and does not navigate or
        // show an ad.
        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgImage.setBackgroundResource(R.drawable.group_bg);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);

            }
        });
        // Highlights the video icon, then opens MyVideoListActivity once the interstitial's
        // callback runs, finishing this screen.
        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgVideo.setBackgroundResource(R.drawable.group_bg);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);

                AdManager.getInstance(MyImageListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyImageListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyImageListActivity.this, MyVideoListActivity.class));
                        finish();
                    }
                }, "", AdManager.tabSwitchAd);



            }
        });

        // Highlights the music icon, then opens MyAudioListActivity once the interstitial's
        // callback runs, finishing this screen.
        binding.music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgGallery.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.black),
                        PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyImageListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgMusic.setBackgroundResource(R.drawable.group_bg);

                AdManager.getInstance(MyImageListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyImageListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyImageListActivity.this, MyAudioListActivity.class));
                        finish();
                    }
                }, "", AdManager.tabSwitchAd);





            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }







}
