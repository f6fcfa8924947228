/*
 * Shows one downloaded image or video, named by the "path" extra, and lets the user share or
 * delete it. onResume reads "position" and "path", treats a ".mp4" suffix as video and any other
 * suffix as an image, and shows the matching layout. The delete button looks up the media store
 * content uri whose DATA column equals the path, tries a plain delete, and on an exception falls
 * back to the system delete request. Both routes end in onActivityResult with code 13, which
 * prunes the static list of MyVideoListActivity or MyImageListActivity and finishes. The click
 * handlers read filePath and position, which onResume sets before the user can tap anything.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;
import app.binding.DownloadShowBinding;
import app.status2.ShareUtils;
import app.status2.WhatsAppPrefs;

import com.personal.adsdk.Globals;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyImageListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyVideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Download_Show_Activity extends AppCompatActivity {
    public DownloadShowBinding binding;
    /**
     * The empty start keeps suffix checks from throwing before onResume runs. onResume replaces it
     * with the "path" extra, so the caller must supply that extra.
     */
    public String filePath = "";
    /**
     * The file's index in the opener's list, used only when the list still holds this path at that
     * index.
     */
    public int position = 0;
    public WhatsAppPrefs fileHelper;
    /**
     * Returns the number of rows removed, where 0 means no row matched. The resolver may throw a
     * security exception when the app lacks write access to the item, and the caller catches it.
     */
    public int deleteAPI28(Uri uri) {
        return getContentResolver().delete(uri,null,null);
    }

    /**
     * MediaStore.createDeleteRequest needs Android 11 or later. The returned PendingIntent opens a
     * system confirmation, and its outcome comes back to onActivityResult under request code 13.
     */
    public final void deleteAPI30(Uri uri) throws IntentSender.SendIntentException {
        ContentResolver contentResolver = getContentResolver();

        ArrayList<Uri> image_uri = new ArrayList<>();

        Collections.addAll(image_uri,uri);
        PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver,image_uri);
        startIntentSenderForResult(pendingIntent.getIntentSender(),13,null,0,0,0,null);
    }

    /**
     * Takes the _ID of the first video row whose DATA equals the uri's path and appends it to the
     * video table uri. With no matching row, fileId stays 0 and the result ends in "/0"; for a row
     * with _ID 57 it ends in "/57".
     */
    public final Uri getContentUriId(Uri uri) {
        String projection[] = {MediaStore.Video.Media._ID};
        ContentResolver contentResolver = getContentResolver();
        long fileId = 0;
        Cursor videoCur = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,projection,MediaStore.Video.Media.DATA +"=?",new String[]{uri.getPath()},null);
        if (videoCur !=null && videoCur.getCount() > 0 ) {
            videoCur.moveToFirst();
            int columnIndex = videoCur.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            fileId = videoCur.getLong(columnIndex);
        }
        if (videoCur != null) {
            videoCur.close();
        }
        return  Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,String.valueOf((int) fileId));
    }

    /**
     * Same lookup against the images table, with the same "/0" result when no row matches.
     */
    public final Uri queryImageContentUriId(Uri uri) {
        String projection[] = {MediaStore.Images.Media._ID};
        ContentResolver contentResolver = getContentResolver();
        long fileId = 0;
        Cursor imageCur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,projection,MediaStore.Images.Media.DATA+"=?",new String[]{uri.getPath()},null);
        if (imageCur!=null&&imageCur.getCount()>0){
            imageCur.moveToFirst();
            int columnIndex = imageCur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            fileId = imageCur.getLong(columnIndex);
        }
        if (imageCur != null) {
            imageCur.close();
        }
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,String.valueOf((int) fileId));
    }


    /**
     * Code 13 matches deleteAPI30. A resultCode other than 0 (RESULT_CANCELED) counts as
     * confirmed. The entry at position is then dropped from the static list of the gallery screen
     * that opened this one, when that list holds this file there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ResultActivity", "Result");
        if (requestCode == 13 && resultCode != RESULT_CANCELED) {
            if (filePath.endsWith(".mp4"))
            {
                if (MyVideoListActivity.videoPaths.indexOf(filePath) == position) {
                    MyVideoListActivity.adapter.notifyDataSetChanged();
                    MyVideoListActivity.videoPaths.remove(position);
                    MyVideoListActivity.updateEmptyState();
                }
            }
            else if (MyImageListActivity.displayedImagePaths.indexOf(filePath) == position) {

                MyImageListActivity.adapter.notifyDataSetChanged();
                MyImageListActivity.displayedImagePaths.remove(position);
                MyImageListActivity.allImagePaths.remove(filePath);
                MyImageListActivity.updateEmptyState();


            }
            // Finishes after any confirmed delete, whether or not an opener's list was changed.
            finish();
        }
    }

    /**
     * The finish waits for the interstitial callback.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DownloadShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fileHelper = new WhatsAppPrefs(this);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Globals.setupGiftHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);



        binding.imageDeleteImageShow.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Only a ".mp4" path is looked up in the video table; any other path is looked up
                // as an image.
                File f = new File(filePath);
                Uri uri = null;
                if (filePath.endsWith(".mp4")){
                    uri = getContentUriId(Uri.fromFile(f));

                }
                else {

                    uri = queryImageContentUriId(Uri.fromFile(f));
                }
                // Try the plain delete first. Any exception, not only a permission one, leads to
                // the system delete request. A file the media store has not indexed goes itself; a
                // done delete ends as a confirmed system one does.
                try {
                    // Short-circuit: f.delete() runs only when the resolver removed 0 rows. For
                    // example, an unindexed file gets a "/0" uri, 0 rows are removed, and the file
                    // itself is then deleted.
                    if (deleteAPI28(uri) > 0 || f.delete()) {
                        onActivityResult(13, RESULT_OK, null);
                    }
                }
                catch (Exception e)
                {
                    Toast.makeText(Download_Show_Activity.this, "Permission needed", Toast.LENGTH_SHORT).show();
                    // Below Android 11 the handler ends after the toast and nothing is deleted.
                    try{
                        // The system delete request exists from Android 11 on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            deleteAPI30(uri);
                        }
                    }
                    catch (IntentSender.SendIntentException e1)
                    {
                        e1.printStackTrace();
                    }
                }



            }
        });

        // Share the shown image or video

        binding.shareImageShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Download_Show_Activity", "onCreate: pos : " + position);
                Log.e("Activity-Share", "onClick: "+ new File(filePath).getAbsolutePath());


                // The MIME type follows the same ".mp4" test as delete, and the read grant lets
                // the chosen app open the content uri from ShareUtils.getFileUri.
                if (filePath.endsWith(".mp4")){

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(Download_Show_Activity.this, new File(filePath)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent,"Share Video"));

                }
                else {
                    Log.e("##TAG", "onBindViewHolder: share : " + Uri.parse(filePath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(Download_Show_Activity.this, new File(filePath)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent,"Share image"));
                }
            }
        });

    }

    /**
     * Extras are read here rather than in onCreate, so each resume reapplies the same intent and
     * sets the play listener again. Only the matching layout is made visible; the other one is not
     * hidden here.
     */
    @Override
    public void onResume() {
        super.onResume();

        position = getIntent().getIntExtra("position", 0);
        filePath = getIntent().getStringExtra("path");
        Log.e("Download_Show_Activity", "onCreate: pos : " + position);
        Log.e("Download_Show_Activity", "onCreate: path : " + filePath);

        if (filePath.endsWith(".mp4")) {
            binding.relaVideo.setVisibility(View.VISIBLE);
            binding.videoView.setVideoURI(Uri.parse(filePath));
            // Moves playback to 100 ms, while the overlay below stays visible unless the view
            // already reports that it is playing.
            binding.videoView.seekTo(100);
            if (binding.videoView.isPlaying()){

                binding.vPlay.setVisibility(View.GONE);
            }
            else {
                binding.vPlay.setVisibility(View.VISIBLE);
            }

            // Tapping the overlay hides it and starts playback; nothing here shows it again.
            binding.vPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.vPlay.setVisibility(View.GONE);
                    binding.videoView.start();


                }
            });

        } else {

            // Non-video paths are passed to the ImageView as a parsed uri.
            binding.relaImage.setVisibility(View.VISIBLE);
            binding.imagePlay.setImageURI(Uri.parse(filePath));
        }
    }

}
