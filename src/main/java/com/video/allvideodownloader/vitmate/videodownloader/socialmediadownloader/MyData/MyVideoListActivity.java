/*
 * Lists device videos from MediaStore in a two-column grid, with a delete action and a share
 * action for each item, and a tab bar that leads to the other media screens through interstitial
 * ads. onCreate inflates the binding, clears the static path list and calls loadVideos. loadVideos
 * fills that list, builds the grid and switches the empty-state text on or off. The binding,
 * adapter and videoPaths are static and are shared by the instance methods and the static
 * updateEmptyState, so they belong to whichever instance last ran onCreate. The delete and share
 * callbacks index into videoPaths with the adapter position they receive.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdCallback;
import ads.AdManager;

import app.binding.MyVideoListBinding;
import app.status2.ShareUtils;
import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.adapter.AYMS_Video_MycreationAdapter;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import androidx.core.content.ContextCompat;
import gallery.VideoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

public class MyVideoListActivity extends AppCompatActivity implements AYMS_Video_MycreationAdapter.OnrvgalleyItemClick {
    /**
     * Static so that updateEmptyState, which has no instance, can reach the views; it is
     * reassigned on every onCreate.
     */
    public static MyVideoListBinding binding;
    /**
     * Built in loadVideos over videoPaths and given a full refresh after a delete.
     */
    public static VideoAdapter adapter;
    /**
     * Created in loadVideos and read by the scroll listener set up in onCreate, which adds that
     * listener only after loadVideos has run.
     */
    public GridLayoutManager layoutManager;

    /**
     * Shows the empty-state text and hides the grid when videoPaths is empty, and does the reverse
     * otherwise; loadVideos performs the same toggle inline.
     */
    public static void updateEmptyState() {
        if (videoPaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.myCreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.myCreationList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paths shown by the grid. The list is static, so it outlives an instance, and onCreate clears
     * it before reloading; otherwise each reopening would append the same paths again.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();

    @Override
    public void OnGalleyImageItemClick(int position) {
    }

    @Override
    public void OnGalleySetAsItemClick(int position) {
    }

    @Override
    public void OnGalleyDeleteItemClick(final int position) {
        // The position is captured when the dialog opens and is used to index the list only when
        // YES is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyVideoListActivity.this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the file from disk if it is still there, then drops its entry
                        // whatever the delete returned, so the grid stops listing it either way.
                        File fdelete = new File(videoPaths.get(position));
                        if (fdelete.exists()) {
                            fdelete.delete();
                        }
                        videoPaths.remove(position);
                        // A full refresh rebinds every cell rather than only the removed one.
                        adapter.notifyDataSetChanged();
                        if (videoPaths.size() == 0) {
                            Toast.makeText(MyVideoListActivity.this, "No Video Found..", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves both the file and the list untouched.
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    @Override
    public void OnGalleyShareItemClick(int position) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        // The text extra pairs the app name with a store page address built from this package
        // name.
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        // Shares the file behind the tapped grid position through the app's FileProvider,
        // alongside the store link in the text.
        share.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(this, new File(videoPaths.get(position))));
        // Without the read grant, the receiving app could not open the content URI placed in
        // EXTRA_STREAM.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks the user for a target app each time rather than using a default.
        startActivity(Intent.createChooser(share, "Share Video using"));

    }

    /**
     * Queries every external video row and keeps the DATA path of each. It reverses the order,
     * appends up to 150 paths to videoPaths, wires the grid, and returns the full reversed list,
     * which is not capped.
     */
    public ArrayList<String> loadVideos() {
        // The set drops duplicate DATA paths and keeps the row order of the query.
        LinkedHashSet<String> uniqueItems = new LinkedHashSet<>();
        String[] projection = new String[]{MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // No selection and no sort order are given, so the rows come in whatever order the
        // provider returns.
        final Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        try {
            // If the query yields no rows or no cursor, the first read throws, the catch logs the
            // exception and the set stays empty.
            cursor.moveToFirst();
            do {
                uniqueItems.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Copied into a list because a set cannot be reversed or indexed.
        ArrayList<String> uniList = new ArrayList<String>(uniqueItems);
        if (uniList.size() != 0) {
            // After reversal the last rows of the query come first, so the cap below keeps the
            // tail of the query.
            Collections.reverse(uniList);
            Log.e("TAG", "getAllShownImagesPath: " + uniList.size());
            // Only the first 150 entries are shown
            if (uniList.size() > 150) {
                for (int i = 0; i < 150; i++) {
                    videoPaths.add(uniList.get(i));
                }
            } else {
                videoPaths.addAll(uniList);
            }
        }
        // Declares that the grid's own size does not depend on its items, so content changes need
        // not relayout the grid itself.
        binding.myCreationList.setHasFixedSize(true);
        // Two cells per row.
        layoutManager = new GridLayoutManager(MyVideoListActivity.this, 2);
        binding.myCreationList.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(MyVideoListActivity.this, videoPaths);
        binding.myCreationList.setAdapter(adapter);
        // Same toggle as updateEmptyState: the text shows only when no path was added.
        if (videoPaths.size() <= 0) {
            binding.fastMotionText.setVisibility(View.VISIBLE);
            binding.myCreationList.setVisibility(View.GONE);
        } else {
            binding.fastMotionText.setVisibility(View.GONE);
            binding.myCreationList.setVisibility(View.VISIBLE);
        }
        // Callers get every unique path, even when videoPaths holds only 150.
        return uniList;
    }

    @Override
    public void onBackPressed() {
        // The callback runs through the ad manager after the interstitial; only then does this
        // screen open the main activity and finish, so it does not stay in the back stack.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, MyVideoListActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(MyVideoListActivity.this, AYMS_MainActivity1.class));
                finish();
            }
        }, "", AdManager.backPressAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadVideos, which writes to its grid and text views.
        binding = MyVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        // Clearing must come first because loadVideos appends rather than replaces.
        videoPaths.clear();
        loadVideos();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button goes through the same ad-then-main flow as system
                // back.
                onBackPressed();
            }
        });

        binding.myCreationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Logs the list size when a scroll settles with the last path visible; with 150
                // paths, that is position 149.
                int lastItem = layoutManager.findLastVisibleItemPosition();
                if (lastItem == (videoPaths.size() - 1)) {
                    Log.e("TAG", "onScrollStateChanged: " + videoPaths.size());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once the grid is at its bottom, and the
                // adapter's item count is logged then.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.e("TAG", "onScrolled: " + adapter.getItemCount());

                }
            }
        });
        binding.myCreationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.findLastVisibleItemPosition();
                adapter.getItemCount();

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Each tab handler paints its own icon white with SRC_IN over group_bg and tints the other
        // icons black with MULTIPLY and no background. The gallery, image and music tabs then open
        // their screen after the screen-change interstitial and finish this one.
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                // Here group_bg goes on binding.image rather than on imgGallery, and the other
                // tabs clear that same view.
                binding.image.setBackgroundResource(R.drawable.group_bg);

                binding.imgImage.setBackgroundResource(0);
                binding.imgImage.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                binding.imgMusic.setBackgroundResource(0);
                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                AdManager.getInstance(MyVideoListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyVideoListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyVideoListActivity.this, MyGalleryActivity.class));
                        finish();
                    }
                }, "", AdManager.screenChangeAd);
            }
        });

        // The header view acts as the image tab: it highlights imgImage and moves to the image
        // list.
        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.image.setBackgroundResource(0);

                binding.imgImage.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgImage.setBackgroundResource(R.drawable.group_bg);

                binding.imgVideo.setBackgroundResource(0);
                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);

                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
                AdManager.getInstance(MyVideoListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyVideoListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyVideoListActivity.this, MyImageListActivity.class));
                        finish();
                    }
                }, "", AdManager.screenChangeAd);
            }
        });


        // The video tab only restyles the bar; it shows no ad and starts no activity.
        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.image.setBackgroundResource(0);

                binding.imgImage.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);

                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgVideo.setBackgroundResource(R.drawable.group_bg);

                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgMusic.setBackgroundResource(0);
            }
        });

        // The music tab highlights imgMusic and moves to the audio list after the ad.
        binding.music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.imgGallery.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.image.setBackgroundResource(0);

                binding.imgImage.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgImage.setBackgroundResource(0);

                binding.imgVideo.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.black), PorterDuff.Mode.MULTIPLY);
                binding.imgVideo.setBackgroundResource(0);

                binding.imgMusic.setColorFilter(ContextCompat.getColor(MyVideoListActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.imgMusic.setBackgroundResource(R.drawable.group_bg);

                AdManager.getInstance(MyVideoListActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, MyVideoListActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(MyVideoListActivity.this, MyAudioListActivity.class));
                        finish();
                    }
                }, "", AdManager.screenChangeAd);
            }
        });

    }

    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so videos added or removed elsewhere appear only after
        // onCreate runs again.
        super.onResume();
    }
}
