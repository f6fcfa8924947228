/*
 * Pages through WhatsApp status images held in the shared Constants.statusList, starting at the
 * index passed in the launching intent, and offers save, share, send-to-WhatsApp, set-as and
 * delete on the shown image. Every button goes through onClick, which stores the view id in
 * clickedViewId and calls handleAction. handleAction re-reads the current item from the pager
 * position and runs the branch for that id. A SaveItemDbHelper records which status names have
 * been saved, and both onCreate and the pager's scroll callback use it to choose between the
 * download row and the already-downloaded row. Back shows an interstitial before finishing, and
 * onResume preloads one.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.ImagePagerAdapter;
import app.status2.AnimationPageTransformer;
import app.status2.Constants;
import app.status2.FileUtils;
import app.status2.SaveItemDbHelper;
import app.status2.ShareUtils;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.AYMS_W_HackyViewPager;

import java.io.File;
import java.io.IOException;

import model.MediaItem;

@SuppressLint({"WrongConstant"})
public class AYMS_W_ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {
    public SaveItemDbHelper downloadStore;
    public ImagePagerAdapter pagerAdapter;
    public MediaItem currentItem;
    public AYMS_W_HackyViewPager viewPager;
    public Button downloadButton;
    public Button alreadyDownloadedButton;
    public Button deleteButton;
    public Button setAsButton;
    public Button whatsAppButton;
    public Button shareButton;
    // Written by onClick just before handleAction runs, and read only there to pick the branch.
    public int clickedViewId = 0;
    // Starts at the index from the intent and follows the selected page after each swipe.
    public int startPosition = 0;
    public LinearLayout downloadLayout;
    public LinearLayout downloadedLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;

    // The item is read again from the pager here rather than trusted from currentItem, so the
    // action applies to the page on screen. The button ids differ, so one click runs at most one
    // branch.
    public final void handleAction() {
        currentItem = Constants.statusList.get(viewPager.getCurrentItem());
        if(clickedViewId == R.id.btnDownload){
            try {
                File srcFile = new File(currentItem.getPath());
                // The status is copied into a new file under waImageFolder, and the original
                // status name is stored against the new file name, which is the key existsWaName
                // looks up later.
                File dstFile = FileUtils.createImageFile(AYMS_W_ImageViewerActivity.this, Constants.waImageFolder);
                FileUtils.copyFileSafe(srcFile, dstFile);
                downloadStore.insertItem(currentItem.getName(), dstFile.getName());
                Constants.statusList.get(viewPager.getCurrentItem()).setDownloaded(true);
                Toast.makeText(getApplicationContext(), Constants.imageDownloadTitle, Toast.LENGTH_SHORT).show();
            }
            catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            // Swaps to the already-downloaded row right away instead of waiting for the next
            // scroll callback.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }
        if(clickedViewId == R.id.btnWhatsApp){
            String whatsAppPackageName = Constants.whatsAppPackage;
            // The share intent is only built when the package is installed; otherwise a toast is
            // shown.
            if(ShareUtils.isAppInstalled(this, whatsAppPackageName)){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(Constants.imageMimeType);
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareMessage);

                Uri fileUri = ShareUtils.getFileUri(AYMS_W_ImageViewerActivity.this, new File(currentItem.getPath()));
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // Setting the package sends the intent straight to WhatsApp with no chooser.
                shareIntent.setPackage(whatsAppPackageName);
                startActivity(shareIntent);
            }
            else {
                Toast.makeText(this, Constants.whatsAppNotInstalledMessage, Toast.LENGTH_SHORT).show();
            }
        }
        if(clickedViewId == R.id.btnShare){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(Constants.imageMimeType);
            Uri imageUri = ShareUtils.getFileUri(AYMS_W_ImageViewerActivity.this,  new File(currentItem.getPath()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareMessage);
            startActivity(Intent.createChooser(shareIntent, Constants.shareImageTitle));
        }
        if(clickedViewId == R.id.btnprofile){
            Intent send=new Intent(Intent.ACTION_ATTACH_DATA);
            File imgFile = new  File(currentItem.getPath());
            // The authority is the app package plus ".provider" and must match a FileProvider
            // declared for the app, otherwise getUriForFile throws IllegalArgumentException.
            Uri uri= FileProvider.getUriForFile(this, this.getPackageName() +
                    ".provider",imgFile);
            send.setDataAndType(uri, "image/jpg");
            send.putExtra("mimeType", "image/jpg");
            // Without the read grant, the app that receives the content URI could not open the
            // image.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is launched for a result with request code 200.
            startActivityForResult(Intent.createChooser(send,"Set As"),200);
        }
        if(clickedViewId == R.id.btnDelete){
            // Deletes the shown status once confirmed; the status grid reloads when this closes.
            File shown = new File(currentItem.getPath());
            new AlertDialog.Builder(this).setMessage("Are you sure you want delete this?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        FileUtils.deleteFile(shown);
                        Toast.makeText(this, "File Deleted", Toast.LENGTH_SHORT).show();
                        finish();
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
        // The already-downloaded button only reports the state and does nothing else.
        if(clickedViewId == R.id.btnDownload1){
            Toast.makeText(getApplicationContext(),"Already Downloaded", Toast.LENGTH_LONG).show();
        }

    }



    @Override
    public void onBackPressed() {

        InterstitialAdManager.getInstance(AYMS_W_ImageViewerActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_W_ImageViewerActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.interstitialFlag);

    }

    @Override
    public void onClick(View view) {
        clickedViewId = view.getId();
        handleAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_w_activity_view_image);

        // Loads a native ad into the native_container view.
        AdManager.getInstance(AYMS_W_ImageViewerActivity.this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "2", AdManager.nativeIds[2], "");


        downloadStore = new SaveItemDbHelper(getApplicationContext());
        downloadButton = (Button) findViewById(R.id.btnDownload);//if not download
        alreadyDownloadedButton = (Button) findViewById(R.id.btnDownload1);
        alreadyDownloadedButton.setOnClickListener(this);
        downloadLayout = (LinearLayout) findViewById(R.id.llDownload);
        this.downloadedLayout = (LinearLayout) findViewById(R.id.llDownload1);
        deleteButton = (Button) findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this);
        setAsButton = (Button) findViewById(R.id.btnprofile);
        setAsButton.setOnClickListener(this);
        whatsAppButton = (Button) findViewById(R.id.btnWhatsApp);
        whatsAppButton.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);

        // Falls back to the first image when the intent carries no position.
        startPosition = getIntent().getIntExtra(Constants.imagePositionKey, 0);

        viewPager = (AYMS_W_HackyViewPager)findViewById(R.id.pager);
        // The adapter is built on the same shared list that handleAction and the page callbacks
        // index, so pager positions map straight onto list entries.
        pagerAdapter = new ImagePagerAdapter(AYMS_W_ImageViewerActivity.this, Constants.statusList);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startPosition);
        viewPager.setPageTransformer(true, new AnimationPageTransformer(AnimationPageTransformer.TransitionStyle.DEPTH));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Tracks the settled page. handleAction still reads the pager itself rather than
                // this field.
                startPosition = position;
                currentItem = Constants.statusList.get(viewPager.getCurrentItem());
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Show the download or the already-downloaded controls for the current item.
                if (downloadStore.existsWaName(Constants.statusList.get(viewPager.getCurrentItem()).getName())) {
                    downloadLayout.setVisibility(View.GONE);
                    downloadedLayout.setVisibility(View.VISIBLE);
                } else {
                    downloadedLayout.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The same check runs once at open time, because no scroll event fires for the initial
        // page.
        if (downloadStore.existsWaName(Constants.statusList.get(viewPager.getCurrentItem()).getName())) {
            downloadLayout.setVisibility(View.GONE);
            downloadedLayout.setVisibility(View.VISIBLE);
        } else {
            downloadedLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
        }
        downloadButton.setOnClickListener(this);

        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        prefsEditor = preferences.edit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home (up) button is handled here, and it finishes without showing an ad, unlike
        // back.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Preloads the interstitial that onBackPressed shows before closing.
        InterstitialAdManager.getInstance(AYMS_W_ImageViewerActivity.this).loadInterstitialAds(AYMS_W_ImageViewerActivity.this, AdManager.interstitialIds[2], "");

    }
}
