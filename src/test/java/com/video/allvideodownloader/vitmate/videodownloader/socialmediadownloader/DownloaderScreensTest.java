/*
 * Robolectric tests drive the downloader's screens the way a user would. They cover routing from
 * the home tiles, the how-to text, the downloads list and its delete, the Instagram browser's
 * video capture and download, the page file chooser, the detected-video sheet, the WhatsApp status
 * viewer, and the floating button's overlay check. The static AYMS_MainActivity1.value decides
 * which platform a screen serves, so tests set it before building a screen. Each test starts from
 * TestHost's fresh device with the media store provider installed. AdManager.activeFlag is put
 * back to "0" afterwards.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen4Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_DailogActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_FullScreenActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_InstagramWebViewActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.app.AYMS_Constants;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.dowanloadediteams.AYMS_MyCreationActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.model.AYMS_WAStatus;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_DetectVideoList;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_HowtouseActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.services.AYMS_FloatingButtonService1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyGalleryActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ads.AdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.utils.AYMS_FileSizes;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloaderScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * This is the same folder that FileUtil.initStorage creates, the place where downloads are
     * listed from.
     */
    private final File downloads = new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads");

    @Before
    public void device() {
        TestHost.freshDevice();
        MediaStoreProvider.install();
    }

    @After
    public void resetConfig() {
        // One test sets activeFlag to "1" to change the TikTok tile's target; this keeps that from
        // leaking into other tests.
        AdManager.activeFlag = "0";
    }




    @Test
    public void homeTilesOpenThePasteScreenAndTheBottomBarTheLists() {
        // The tiles are listed in the order of the platform numbers 1 to 9 that tapping them
        // stores.
        int[] tiles = {R.id.fb_layout, R.id.instagram_layout, R.id.twitter_layout, R.id.whatsapp_layout, R.id.snack_video_layout,
                R.id.share_chat_layout, R.id.roposo_layout, R.id.likee_layout, R.id.tiktok_layout};
        for (int i = 0; i < tiles.length; i++) {
            AYMS_MainActivity1 home = open(AYMS_MainActivity1.class);
            String opened = click(home, tiles[i]);
            // Tapping tile i stores i + 1 in the static value, so the first tile gives 1 and the
            // ninth gives 9.
            assertEquals(i + 1, AYMS_MainActivity1.value);
            // Only index 3, the WhatsApp tile with value 4, opens the status screen; every other
            // platform shares the paste screen.
            assertEquals(i == 3 ? WA_Status_download_Activity.class.getName() : AYMS_FacebookActivity.class.getName(), opened);
        }
        AdManager.activeFlag = "1";
        // With activeFlag at "1", the TikTok tile opens a different screen instead of the paste
        // screen.
        assertEquals(AYMS_ExtraScreen4Activity.class.getName(), click(open(AYMS_MainActivity1.class), R.id.tiktok_layout));
        assertEquals(AYMS_MyCreationActivity.class.getName(), click(open(AYMS_MainActivity1.class), R.id.download_unselect));
        assertEquals(MyGalleryActivity.class.getName(), click(open(AYMS_MainActivity1.class), R.id.storage_unselect));
    }

    @Test
    public void howToShowsThePlatformsSteps() {
        // Value 9 picks the TikTok steps and value 2 the Instagram ones. The value must be set
        // before the screen is built, because it is read when the screen is created.
        AYMS_MainActivity1.value = 9;
        AYMS_HowtouseActivity howTo = open(AYMS_HowtouseActivity.class);
        assertEquals(howTo.getString(R.string.open_tiktok), ((TextView) howTo.findViewById(R.id.tvHowTo1)).getText().toString());
        AYMS_MainActivity1.value = 2;
        howTo = open(AYMS_HowtouseActivity.class);
        assertEquals(howTo.getString(R.string.opn_insta), ((TextView) howTo.findViewById(R.id.tvHowTo1)).getText().toString());
        AYMS_MainActivity1.value = 1;
        // The how-to link on the paste screen opens the how-to screen for whatever platform value
        // is set.
        assertEquals(AYMS_HowtouseActivity.class.getName(), click(open(AYMS_FacebookActivity.class), R.id.tv_htu));
    }

    @Test
    public void myDownloadsListsTheDownloadFolder() throws IOException {
        downloads.mkdirs();
        // A single 2048-byte clip in the downloads folder must show as exactly one row.
        Files.write(new File(downloads, "clip.mp4").toPath(), new byte[2048]);
        AYMS_MyCreationActivity mine = open(AYMS_MyCreationActivity.class);
        RecyclerView list = mine.findViewById(R.id.fast_motion_video_mycreation);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aDownloadTheMediaStoreHasNotIndexedIsDeleted() throws IOException {
        downloads.mkdirs();
        // The .nomedia marker sits next to the clip. Row 0 being the clip, and no rows left after
        // its delete, shows the marker is never listed.
        Files.write(new File(downloads, ".nomedia").toPath(), new byte[0]);
        File clip = new File(downloads, "clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        AYMS_MyCreationActivity mine = open(AYMS_MyCreationActivity.class);
        RecyclerView list = mine.findViewById(R.id.fast_motion_video_mycreation);
        row(list, 0).findViewById(R.id.imgDelete).performClick();
        // The delete must remove the file from disk as well as its row, even though nothing was
        // indexed for it.
        assertFalse(clip.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void instagramBrowserEnablesTheCardAndDownloadsTheVideo() throws IOException {
        // The folder path copies the video's host and path, so the local server can serve it at
        // the same path under its own URL.
        File served = folder.newFolder("scontent.cdninstagram.com", "v", "t50");
        Files.write(new File(served, "reel.mp4").toPath(), new byte[2048]);
        StandInServer server = StandInServer.start(folder.getRoot(), "files");
        Intent start = new Intent().putExtra("uri", "https://www.instagram.com/");
        AYMS_InstagramWebViewActivity browser = Robolectric.buildActivity(AYMS_InstagramWebViewActivity.class, start).setup().get();
        WebView page = browser.findViewById(R.id.web_view);
        assertEquals("https://www.instagram.com/", shadowOf(page).getLastLoadedUrl());
        String video = server.url() + "scontent.cdninstagram.com/v/t50/reel.mp4";
        // Feeding onLoadResource directly imitates the page loading a video resource. settle then
        // lets any background probe of that URL finish.
        shadowOf(page).getWebViewClient().onLoadResource(page, video);
        settle();
        // The server stops here, so the size shown later must have been fetched during settle, not
        // when the card is tapped.
        server.stop();
        CardView card = browser.findViewById(R.id.cvDownloadInsta);
        // The card turning colorPrimaryDark is the sign the page's video was detected and download
        // is enabled.
        assertEquals(browser.getResources().getColor(R.color.colorPrimaryDark), card.getCardBackgroundColor().getDefaultColor());
        assertEquals(video, browser.videoUrl);

        card.performClick();
        // The size line must match AYMS_FileSizes formatting of the 2048 bytes served, which ties
        // the probe result to the sheet.
        assertEquals(AYMS_FileSizes.getHumanReadableSize(2048L, browser), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSizeDownloadSheetSimple)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDownloadSheetSimple).performClick();
        DownloadManager manager = browser.getSystemService(DownloadManager.class);
        // The first queued DownloadManager request must point at the detected video URL unchanged.
        assertEquals(Uri.parse(video), shadowOf(shadowOf(manager).getRequest(0)).getUri());
    }

    @Test
    public void aPageFileInputIsAnsweredWhenThePickerIsCancelledOrTheCameraDenied() {
        Intent start = new Intent().putExtra("uri", "https://www.instagram.com/");
        AYMS_InstagramWebViewActivity browser = Robolectric.buildActivity(AYMS_InstagramWebViewActivity.class, start).setup().get();
        WebView page = browser.findViewById(R.id.web_view);
        // The answer starts out non-null, so the later assertNull proves the callback was really
        // called with null.
        Uri[][] answer = {{Uri.EMPTY}};
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answer[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the looper lets the dialog's negative button post the picker launch before it is
        // read back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(browser).getNextStartedActivity();
        // A cancelled picker must still answer the page, with null, or the page's file input would
        // wait for ever.
        shadowOf(browser).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);

        // A denied camera result for request code 114 must lead to a fresh request with code 124
        // and a dialog telling the user to allow the camera in settings.
        browser.onRequestPermissionsResult(114, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(124, shadowOf(browser).getLastRequestedPermission().requestCode);
        assertEquals("Please allow access to camera to use it. Go to settings and allow it.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void detectedVideoShowsItsSizeAndDownloads() {
        // The sheet reads its size text and download URL from the FILESIZE and DOWNURL extras.
        Intent start = new Intent().putExtra("FILESIZE", "2.5 MB").putExtra("DOWNURL", "http://cdn.example/video.mp4");
        AYMS_DetectVideoList sheet = Robolectric.buildActivity(AYMS_DetectVideoList.class, start).setup().get();
        assertEquals("2.5 MB", ((TextView) sheet.findViewById(R.id.tvSizeDownloadSheetSimple)).getText().toString());
        sheet.findViewById(R.id.btnDownloadSheetSimple).performClick();
        DownloadManager manager = sheet.getSystemService(DownloadManager.class);
        assertEquals(Uri.parse("http://cdn.example/video.mp4"), shadowOf(shadowOf(manager).getRequest(0)).getUri());
        // After it queues the request, the sheet closes itself.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void statusViewerShowsAndSavesAStatus() throws IOException {
        // The status file is placed where WhatsApp keeps statuses, under external storage.
        File status = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/s.jpg");
        status.getParentFile().mkdirs();
        Files.write(status.toPath(), new byte[64]);
        AYMS_MainActivity1 home = open(AYMS_MainActivity1.class);
        // newIntent starts the viewer itself, so the started intent is read back from the home
        // screen's shadow.
        AYMS_FullScreenActivity.newIntent(home, new AYMS_WAStatus(status.getPath(), "image"), AYMS_Constants.WHATSAPP_STATUSES_LOCATION);
        Intent show = shadowOf(home).getNextStartedActivity();
        AYMS_FullScreenActivity viewer = Robolectric.buildActivity(AYMS_FullScreenActivity.class, show).setup().get();
        ImageView download = viewer.findViewById(R.id.imgIcDownloadFullScreenActivity);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Saving copies the status into SAVED_STATUSES_LOCATION under its own name.
        assertTrue(new File(AYMS_Constants.SAVED_STATUSES_LOCATION, "s.jpg").exists());
        viewer.findViewById(R.id.imgIcShareFullScreenActivity).performClick();
        // Share goes through a chooser, so the real send intent is the one wrapped in
        // EXTRA_INTENT.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The URI authority is the package name plus ".provider", and the path lies under an
        // "external" root that maps to external storage.
        assertEquals("content://" + viewer.getPackageName() + ".provider/external/WhatsApp/Media/.Statuses/s.jpg",
                String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        File clip = new File(status.getParentFile(), "v.mp4");
        Files.write(clip.toPath(), new byte[64]);
        AYMS_FullScreenActivity.newIntent(home, new AYMS_WAStatus(clip.getPath(), "video"), AYMS_Constants.WHATSAPP_STATUSES_LOCATION);
        AYMS_FullScreenActivity player = Robolectric.buildActivity(AYMS_FullScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // For a video the play button hands the file to an outside player through a content URI,
        // not a file path.
        player.findViewById(R.id.imgIcPlayButtonFullScreenActivity).performClick();
        Intent play = shadowOf(player).getNextStartedActivity();
        assertEquals("content://" + player.getPackageName() + ".provider/external/WhatsApp/Media/.Statuses/v.mp4", String.valueOf(play.getData()));
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void quickDownloadButtonAsksForTheOverlayFirst() {
        AYMS_FloatingButtonService1 service = Robolectric.buildService(AYMS_FloatingButtonService1.class).create().get();
        // Without overlay permission, starting the service opens the dialog activity that asks for
        // it.
        service.onStartCommand(new Intent(), 0, 1);
        assertEquals(AYMS_DailogActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        // Once overlays are allowed, the dialog activity has nothing to ask and closes at once.
        assertTrue(Robolectric.buildActivity(AYMS_DailogActivity.class).setup().get().isFinishing());
    }
}
