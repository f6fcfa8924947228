/*
 * Shows the image entries of Constants.imageStatusList in a full-screen swipeable pager and acts
 * on the image currently shown. onCreate copies the non-video entries into the static images list
 * as MediaItems, and both the inner adapter and the delete dialog work on that list. All four
 * buttons share one listener. It stores the view id in clickedId, then handleButtonClick branches
 * on it to share to the app in Constants.whatsAppPackage, share through a chooser, offer "Set As",
 * or delete. A confirmed delete removes the file, the list entry and any saved-name record, then
 * updates SavedStatusesFragment.emptyView and closes the screen when no images remain.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.AdCallback;
import ads.AdManager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils.AYMS_W_HackyViewPager;

import java.io.File;
import java.util.ArrayList;

import app.status.SavedStatusesFragment;
import app.status2.AnimationPageTransformer;
import app.status2.Constants;
import app.status2.FileUtils;
import app.status2.SaveItemDbHelper;
import app.status2.ShareUtils;
import model.ImageStatus;
import model.MediaItem;

@SuppressLint({"WrongConstant"})
public class AYMS_W_SaveImageViewerActivity extends AppCompatActivity implements View.OnClickListener {
    public Button btnDelete;
    public Button btnProfile;
    public Button btnShare;
    public Button btnWhatsApp;
    // Holds the id of the last clicked button. onClick must set it before calling
    // handleButtonClick, which reads nothing else to choose an action.
    public int clickedId = 0;
    public SharedPreferences.Editor editor;
    public ImagePagerAdapter imageAdapter;
    // Static and replaced with a fresh list in every onCreate, so it always holds the images of
    // the latest viewer.
    public static ArrayList<MediaItem> images = new ArrayList<>();
    public MediaItem currentImage;
    public int currentPosition = 0;
    public LinearLayout deleteLayout;
    public AYMS_W_HackyViewPager pager;
    public SaveItemDbHelper prefHelper;
    public SharedPreferences prefs;

    // Reads the pager's current item first, so every branch acts on the visible image. This needs
    // images to be non-empty and the pager index to be in range, or the get throws.
    public void handleButtonClick() {
        this.currentImage = images.get(this.pager.getCurrentItem());
        // The intent is sent only when ShareUtils.isAppInstalled reports the package as present.
        // Otherwise only a short toast appears.
        if (this.clickedId == R.id.btnWhatsApp) {
            String whatsAppPackage = Constants.whatsAppPackage;
            if (ShareUtils.isAppInstalled(this, whatsAppPackage)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(Constants.imageMimeType);
                intent.putExtra("android.intent.extra.TEXT", Constants.shareMessage);
                intent.putExtra("android.intent.extra.STREAM", ShareUtils.getFileUri(this, new File(this.currentImage.getPath())));
                intent.setPackage(whatsAppPackage);
                startActivity(intent);
            } else {
                Toast.makeText(this, Constants.whatsAppNotInstalledMessage, Toast.LENGTH_SHORT).show();
            }
        }
        // Unlike the branch above, this one names no package and lets the system chooser list
        // every app that accepts the intent.
        if (this.clickedId == R.id.btnShare) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType(Constants.imageMimeType);
            shareIntent.putExtra("android.intent.extra.STREAM", ShareUtils.getFileUri(this, new File(this.currentImage.getPath())));
            shareIntent.putExtra("android.intent.extra.TEXT", Constants.shareMessage);
            startActivity(Intent.createChooser(shareIntent, Constants.shareImageTitle));
        }

        if (this.clickedId == R.id.btnprofile) {
            Intent setAsIntent = new Intent("android.intent.action.ATTACH_DATA");
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for this app or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.currentImage.getPath()));
            setAsIntent.setDataAndType(contentUri, "image/jpg");
            setAsIntent.putExtra("mimeType", "image/jpg");
            setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read grant lets the chosen app open the content URI. The result comes back under
            // request code 200.
            startActivityForResult(Intent.createChooser(setAsIntent, "Set As"), 200);
        }

        // Nothing is deleted until the user confirms. "No" only cancels the dialog.
        if (this.clickedId == R.id.btnDelete) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("Are you sure you want delete this?");
            alert.setPositiveButton(Html.fromHtml("<font color='#FFC50C'>Yes</font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Reads the position again when "Yes" is tapped, so the image that is
                        // deleted is the one visible at confirm time.
                        currentPosition = pager.getCurrentItem();
                        // The file is removed from storage before its list entry. Any exception
                        // from these steps goes to the catch below, and the remaining steps are
                        // skipped.
                        FileUtils.deleteFile(new File(images.get(currentPosition).getPath()));
                        // After removal, later items shift down one place. For example, deleting
                        // index 2 of 3 leaves a list of size 2, and the pager's current item falls
                        // back to index 1.
                        MediaItem deleted = images.remove(currentPosition);
                        imageAdapter.notifyDataSetChanged();
                        // The pager may have moved to another page, which changes currentImage, so
                        // the removed item names the saved record to clear.
                        if (prefHelper.existsSavedName(deleted.getName())) {
                            prefHelper.deleteBySavedName(deleted.getName());
                        }
                        // SavedStatusesFragment.emptyView is static, so this updates the empty
                        // view of that fragment. When the list becomes empty, this screen also
                        // closes.
                        if (images.size() <= 0) {
                            SavedStatusesFragment.emptyView.setVisibility(View.VISIBLE);
                            finish();
                        } else {
                            SavedStatusesFragment.emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            alert.setNegativeButton(Html.fromHtml("<font color='#FF2948'>No</font>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows an interstitial and finishes only in its callback.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.enableGDPRInterstitial);
    }

    // The single listener for all four buttons, registered in onCreate.
    @Override
    public void onClick(View v) {
        this.clickedId = v.getId();
        handleButtonClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window to fullscreen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ayms_w_activity_view_image1);

        ViewGroup vg = (ViewGroup) findViewById(R.id.native_container);
        AdManager.getInstance(this).showNativeAd(vg, "EFEBEB"
                , "2", AdManager.nativeAdIds[2], "");

        // The application context ties the helper to the app rather than to this activity
        // instance.
        this.prefHelper = new SaveItemDbHelper(getApplicationContext());
        this.deleteLayout = (LinearLayout) findViewById(R.id.llDelete);
        this.btnDelete = (Button) findViewById(R.id.btnDelete);

        this.btnDelete.setOnClickListener(this);
        this.btnProfile = (Button) findViewById(R.id.btnprofile);
        this.btnProfile.setOnClickListener(this);
        this.btnWhatsApp = (Button) findViewById(R.id.btnWhatsApp);
        this.btnWhatsApp.setOnClickListener(this);
        this.btnShare = (Button) findViewById(R.id.btnShare);
        this.btnShare.setOnClickListener(this);
        // The extra is an index into the filtered images list, not the full status list. It is 0
        // when the extra is missing.
        this.currentPosition = getIntent().getIntExtra(Constants.imagePositionKey, 0);
        this.pager = (AYMS_W_HackyViewPager) findViewById(R.id.pager);
        images = new ArrayList<>();
        // Only the image entries of the status list are shown here
        for (int i = 0; i < Constants.imageStatusList.size(); i++) {
            if (!Constants.imageStatusList.get(i).isVideo()) {
                ImageStatus status = Constants.imageStatusList.get(i);
                MediaItem item = new MediaItem();
                item.setPath(status.getPath());
                item.setName(status.getName());
                item.setUri(status.getUri());
                images.add(item);
            }
        }
        this.imageAdapter = new ImagePagerAdapter();
        this.pager.setAdapter(this.imageAdapter);
        // Called after setAdapter so the adapter already has the items when the pager jumps to the
        // requested page.
        this.pager.setCurrentItem(this.currentPosition);
        this.pager.setPageTransformer(true, new AnimationPageTransformer(AnimationPageTransformer.TransitionStyle.DEPTH));
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps currentPosition and currentImage matched to the page that has settled.
            public void onPageSelected(int position) {
                currentPosition = position;
                currentImage = images.get(pager.getCurrentItem());
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback and makes the delete bar visible again during any
                // swipe.
                deleteLayout.setVisibility(View.VISIBLE);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });


        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        editor = this.prefs.edit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home action finishes at once, without the interstitial that
            // onBackPressed shows.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the interstitial used by onBackPressed each time the screen resumes.
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialAdIds[2], "");
    }

    // Each page is an inflated view, and that view itself is the key object handed back to the
    // pager.
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The keys are views while the list holds MediaItems, so this always returns
            // POSITION_NONE. Every notifyDataSetChanged therefore rebuilds all pages.
            return images.contains(object) ? images.indexOf(object) : POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent because addView attaches it below. Glide loads the file
            // at the item's path into the PhotoView.
            View imageLayout = LayoutInflater.from(AYMS_W_SaveImageViewerActivity.this).inflate(R.layout.ayms_w_imageview_row, null);
            Glide.with(container.getContext()).load(images.get(position).getPath()).into((PhotoView) imageLayout.findViewById(R.id.imgDisplay));
            container.addView(imageLayout);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A view matches its page only when it is the same object that instantiateItem
            // returned.
            return view == object;
        }
    }
}
