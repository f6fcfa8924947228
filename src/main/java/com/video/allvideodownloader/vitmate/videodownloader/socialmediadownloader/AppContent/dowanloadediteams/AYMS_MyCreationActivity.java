/*
 * Shows the .mp4 files found in a fixed download folder on external storage as a one-column list
 * and lets the user share or delete them. onCreate fills the static FAST_MOTION_VIDEO_LIST through
 * listAllImages and hands that same list to the adapter, so each later removal must be followed by
 * notifyDataSetChanged. Deletion first tries the media store row, then the file itself. On an
 * exception it falls back, on Android 11 and later, to the system confirmation dialog, whose
 * answer returns through onActivityResult keyed by DELETE_REQUEST_CODE and the saved pos. Leaving
 * the screen goes through interstitial ads whose callbacks finish the activity.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyGalleryActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AYMS_MyCreationActivity extends AppCompatActivity implements AYMS_Video_MycreationAdapter.OnrvgalleyItemClick, View.OnClickListener {
    /**
     * Request code that ties the system delete dialog started in deleteAPI30 to its result in
     * onActivityResult.
     */
    public static final int DELETE_REQUEST_CODE = 13;
    /**
     * Static, so it outlives any one activity instance; the adapter is built over this same list
     * object, so what is removed here is what the list shows after notifyDataSetChanged.
     */
    public static ArrayList<String> FAST_MOTION_VIDEO_LIST = new ArrayList<>();
    /**
     * Index of the item being deleted. It is kept here because a dialog-based delete only finishes
     * later, in onActivityResult, which removes this index.
     */
    public static int pos = 0;
    public ImageView download_unselect;
    public AYMS_Video_MycreationAdapter fastMotion_AYMS_video_mycreationAdapter;
    public RecyclerView fast_motion_video_mycreation;
    public ImageView home_unselect;
    private TextView no_image;
    public ImageView storage_unselect;

    /**
     * Builds a media store delete request for the single URI and starts its intent sender; the
     * system shows a confirmation dialog and reports back with DELETE_REQUEST_CODE.
     * MediaStore.createDeleteRequest needs API 30, which the only caller checks first.
     */
    private void deleteAPI30(Uri uri) throws IntentSender.SendIntentException {
        ContentResolver contentResolver = getContentResolver();
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, new Uri[]{uri});
        startIntentSenderForResult(MediaStore.createDeleteRequest(contentResolver, arrayList).getIntentSender(), DELETE_REQUEST_CODE, null, 0, 0, 0, null);
    }

    /**
     * Looks up the media store _id of a file by matching its absolute path against the _data
     * column and returns the video content URI for that id. If the cursor is null or empty,
     * mediaId stays 0, so a file with no matching row yields the external video URI with "/0"
     * appended.
     */
    private Uri getContentUriId(Uri fileUri) {
        String[] projection = {"_id"};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data=?", new String[]{fileUri.getPath()}, null);
        long mediaId = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            mediaId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf((int) mediaId));
    }

    /**
     * Adds each file in dir that is larger than 1024 bytes and whose path contains ".mp4" to
     * FAST_MOTION_VIDEO_LIST, walking the array from its end. Files of 1024 bytes or less are only
     * logged and skipped. When listFiles returns null, as for a missing folder, only a message is
     * printed and nothing is added.
     */
    private void listAllImages(File dir) {
        File[] list = dir.listFiles();
        if (list != null) {
            for (int i = list.length - 1; i >= 0; i--) {
                String path = list[i].toString();
                File fileD = new File(path);
                Log.d(fileD.length() + "", fileD.length() + "");
                if (fileD.length() <= 1024) {
                    Log.e("Invalid Video", "Delete Video");
                } else if (fileD.toString().contains(".mp4")) {
                    FAST_MOTION_VIDEO_LIST.add(path);
                    // Sorting and then reversing after each add keeps the list in descending
                    // string order of full path, whatever order listFiles gave. For example, paths
                    // ending a.mp4, c.mp4 and b.mp4 end up as c, b, a.
                    Collections.sort(FAST_MOTION_VIDEO_LIST);
                    Collections.reverse(FAST_MOTION_VIDEO_LIST);
                }

                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    public void OnGalleyDeleteItemClick(int position) {
        // Stored statically so that onActivityResult can remove the same index if the delete has
        // to wait for the system dialog.
        pos = position;
        Uri uri = Uri.fromFile(new File(FAST_MOTION_VIDEO_LIST.get(position)));
        uri = getContentUriId(uri);
        // deleteAPI28 runs first, and File.delete is tried only when the resolver removed no rows.
        // If neither succeeds, the list is left unchanged and no message is shown.
        try {
            // A file the media store has not indexed has no row to delete, so it goes itself.
            if (deleteAPI28(uri) > 0 || new File(FAST_MOTION_VIDEO_LIST.get(position)).delete()) {
                FAST_MOTION_VIDEO_LIST.remove(pos);
                fastMotion_AYMS_video_mycreationAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception from the resolver delete or the file delete lands here, and the user
            // is told that permission is needed before the dialog route is tried.
            Toast.makeText(this, "Permission needed", Toast.LENGTH_SHORT).show();
            try {
                // Ask the user to confirm the deletion through the system dialog, which exists
                // from Android 11 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Below Android 11 nothing further happens after the toast, and the item stays
                    // in the list.
                    deleteAPI30(uri);
                }
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void OnGalleyImageItemClick(int position) {
    }

    @Override
    public void OnGalleySetAsItemClick(int position) {
    }

    @Override
    public void OnGalleyShareItemClick(int position) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(FAST_MOTION_VIDEO_LIST.get(position))));
        startActivity(Intent.createChooser(intent, "Share Video using"));
    }

    /**
     * Returns the number of rows the resolver deleted. The result is 0 when the URI matched no
     * row, such as the "/0" URI from getContentUriId.
     */
    public int deleteAPI28(Uri uri) {
        return getContentResolver().delete(uri, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ResultActivity", "Result");
        // Any result other than RESULT_CANCELED (0) counts as confirmed, so RESULT_OK (-1) removes
        // the item at pos.
        if (requestCode == DELETE_REQUEST_CODE && resultCode != 0) {
            FAST_MOTION_VIDEO_LIST.remove(pos);
            fastMotion_AYMS_video_mycreationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only from the ad callback, so closing depends on the ad manager
        // calling callbackCall.
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                AYMS_MyCreationActivity.this.finish();
            }
        }, "", AdManager.backAdType);
    }

    @Override
    public void onClick(View view) {
        // ms is set only on the download and storage paths. Home returns early, and an unknown id
        // returns before the toast is shown.
        String ms;
        int id = view.getId();
        if (id != R.id.download_unselect) {
            if (id != R.id.home_unselect) {
                if (id != R.id.storage_unselect) {
                    return;
                } else {
                    // Storage opens the gallery after the interstitial, while the "my storage"
                    // toast below shows straight away.
                    AdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                        @Override
                        public void callbackCall() {
                            AYMS_MyCreationActivity.this.startActivity(new Intent(AYMS_MyCreationActivity.this, MyGalleryActivity.class));
                            AYMS_MyCreationActivity.this.finish();
                        }
                    }, "", AdManager.navigationAdType);
                    ms = "my storage";
                }
            } else {
                // Home opens the main screen after the interstitial and returns without a toast.
                AdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        AYMS_MyCreationActivity.this.startActivity(new Intent(AYMS_MyCreationActivity.this, AYMS_MainActivity1.class));
                        AYMS_MyCreationActivity.this.finish();
                    }
                }, "", AdManager.navigationAdType);
                return;
            }
        } else {
            ms = "my download";
        }
        Toast.makeText(this, ms, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_my_creation);
        // Replace the VM policy with an empty one so file:// URIs can be shared
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Globals.setupLinkHeader(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);
        AdManager.getInstance(this).showNativeAd((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "2", AdManager.nativeAdIds[2], "");

        this.no_image = (TextView) findViewById(R.id.fast_motion_video_text);
        // Cleared first because the static list still holds the entries from any earlier instance,
        // which would otherwise be listed twice.
        FAST_MOTION_VIDEO_LIST.clear();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String separator = File.separator;
        // Scans <external storage>/Download/HDVideoDownloads/ before the adapter is created, so
        // the adapter starts with the full list.
        listAllImages(new File((Environment.getExternalStorageDirectory() + separator) + "Download" + separator + "HDVideoDownloads" + separator));
        this.fast_motion_video_mycreation = (RecyclerView) findViewById(R.id.fast_motion_video_mycreation);
        this.fast_motion_video_mycreation.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        this.fast_motion_video_mycreation.setLayoutManager(new GridLayoutManager(this, 1));
        this.fastMotion_AYMS_video_mycreationAdapter = new AYMS_Video_MycreationAdapter(this, this, FAST_MOTION_VIDEO_LIST);
        this.fast_motion_video_mycreation.setAdapter(this.fastMotion_AYMS_video_mycreationAdapter);
        // The empty-state text is chosen only here. Deleting the last item later does not bring it
        // back, because neither delete path changes these visibilities.
        if (FAST_MOTION_VIDEO_LIST.size() <= 0) {
            this.no_image.setVisibility(View.VISIBLE);
            this.fast_motion_video_mycreation.setVisibility(View.GONE);
        } else {
            this.no_image.setVisibility(View.GONE);
            this.fast_motion_video_mycreation.setVisibility(View.VISIBLE);
        }

        download_unselect = findViewById(R.id.download_unselect);
        home_unselect = findViewById(R.id.home_unselect);
        storage_unselect = findViewById(R.id.storage_unselect);

        download_unselect.setOnClickListener(this);
        home_unselect.setOnClickListener(this);
        storage_unselect.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar Up button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads an interstitial each time the activity returns to the foreground, ahead of the
        // back press that shows one through the same InterstitialAdManager.
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.interstitialAdIds[2], "");
    }
}
