/*
 * Drives the status-saver screens end to end under Robolectric. Each test starts from a fresh
 * device with two images and one video in the statuses folder. It opens the main screen and checks
 * what the grids list, and what download, share, set-as and delete do to files, the saved-items
 * database and toasts. Many checks read static lists on Constants and the saved folder under DCIM,
 * so every test relies on the @Before reset and calls settle() after building a main screen,
 * before reading any grid. Downloads are usually tried twice: first with the source removed to get
 * the failure toast, then for real.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import android.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_ImageViewerActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_MainActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_SaveImageViewerActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.AYMS_W_VideoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import app.status.SavedStatusesFragment;
import app.status2.Constants;
import app.status2.FileUtils;
import app.status2.SaveItemDbHelper;
import model.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class LegacyStatusSaverTest {
    /**
     * External storage root; every status path in these tests is resolved under it, so files made
     * here are the ones the screens find.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    private File savedFolder;

    @Before
    public void deviceWithStatuses() throws IOException {
        // The static needsReload flag and imageStatusList outlive any one activity, so they are
        // reset here; otherwise statuses from the previous test would carry over.
        TestHost.freshDevice();
        SavedStatusesFragment.needsReload = false;
        Constants.imageStatusList.clear();
        // The two images differ only in the last argument, and new.jpg gets the larger value; the
        // first test expects new.jpg at the head of the status list.
        file("WhatsApp/Media/.Statuses/old.jpg", 100, 1_000_000L);
        file("WhatsApp/Media/.Statuses/new.jpg", 100, 2_000_000L);
        file("WhatsApp/Media/.Statuses/clip.mp4", 200, 1_500_000L);
        // Folder that saved copies land in. It is not created here, so listFiles() on it returns
        // null until a download succeeds or a test calls mkdirs().
        savedFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "whats status");
    }



    /** Taps the view while the status file is gone, as when WhatsApp removes it meanwhile. */
    private static void tapWithoutTheFile(View view, File status) throws IOException {
        // The delete must succeed, or the click would find the file and the failure path would go
        // untested.
        assertTrue(status.delete());
        view.performClick();
        // Puts a 100-byte file back at the same path so a later tap in the same test has a source
        // again; only its presence matters to that tap.
        Files.write(status.toPath(), new byte[100]);
        // The toast is the only visible sign of the failed copy; callers also check that no saved
        // marker or database row appeared.
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
    }

    private static View cell(GridView grid, int position) {
        // Gives the grid a fixed 1080 by 4000 pixel layout, then asks the adapter for a fresh view
        // with no recycled convertView. Each call therefore yields a newly bound cell, which is
        // why the video cell is fetched again before its second tap.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void tabsListStatusesAndTheDownloadIconSavesOne() throws IOException {
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView images = saver.findViewById(R.id.gvimagelist);
        // Two of the three status files are images, so the image grid has two cells and the video
        // grid one.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("new.jpg", Constants.statusList.get(0).getName());
        GridView videos = saver.findViewById(R.id.gvvideolist);
        assertEquals(1, videos.getAdapter().getCount());

        View first = cell(images, 0);
        // A failed copy must leave the download icon visible and write no database row for
        // new.jpg.
        tapWithoutTheFile(first.findViewById(R.id.imgdownload), new File(storage, "WhatsApp/Media/.Statuses/new.jpg"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgdownload).getVisibility());
        assertFalse(new SaveItemDbHelper(saver).existsWaName("new.jpg"));
        // With the file back, the same icon succeeds. The test expects the toast, the saved marker
        // on the cell, exactly one copy whose name starts with wa_img, and a row keyed by the
        // status name.
        first.findViewById(R.id.imgdownload).performClick();
        assertEquals("Status downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgsaved).getVisibility());
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("wa_img"));
        assertTrue(new SaveItemDbHelper(saver).existsWaName("new.jpg"));

        // Same failure-then-retry for the only video; after the retry the saved folder holds both
        // copies.
        tapWithoutTheFile(cell(videos, 0).findViewById(R.id.imgdownload), new File(storage, "WhatsApp/Media/.Statuses/clip.mp4"));
        assertFalse(new SaveItemDbHelper(saver).existsWaName("clip.mp4"));
        cell(videos, 0).findViewById(R.id.imgdownload).performClick();
        assertEquals(2, savedFolder.listFiles().length);

        // A second main screen reads the saved folder again, and its saved grid must count both
        // copies.
        AYMS_W_MainActivity reopened = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = reopened.findViewById(R.id.gvsavedlist);
        assertEquals(2, savedGrid.getAdapter().getCount());
    }

    @Test
    public void savedGridGrowsOnReturnAndANewScreenLoadsItsOwn() throws IOException {
        // Starts with two saved copies already on disk and no database rows for them.
        savedFolder.mkdirs();
        Files.write(new File(savedFolder, "wa_img_1.jpg").toPath(), new byte[10]);
        Files.write(new File(savedFolder, "wa_img_2.jpg").toPath(), new byte[10]);
        ActivityController<AYMS_W_MainActivity> screen = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup();
        settle();
        GridView savedGrid = screen.get().findViewById(R.id.gvsavedlist);
        // Each round taps the first saved cell, adds one more file to the folder, and pauses and
        // resumes the screen. The saved grid must then count 3, then 4, so the screen is expected
        // to reread the folder on return.
        for (int saved = 3; saved <= 4; saved++) {
            savedGrid.performItemClick(cell(savedGrid, 0), 0, 0);
            Files.write(new File(savedFolder, "wa_img_" + saved + ".jpg").toPath(), new byte[10]);
            screen.pause().resume();
            cell(savedGrid, 0);
            assertEquals(saved, savedGrid.getAdapter().getCount());
        }

        savedGrid.performItemClick(cell(savedGrid, 0), 0, 0);
        // After a last tap, a newly built screen must also show all four files from disk.
        AYMS_W_MainActivity again = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        assertEquals(4, ((GridView) again.findViewById(R.id.gvsavedlist)).getAdapter().getCount());
    }

    @Test
    public void copiesReportAFailedWrite() throws IOException {
        File status = new File(storage, "WhatsApp/Media/.Statuses/old.jpg");
        // The parent folders of this destination do not exist, so the write must fail.
        File nowhere = new File(storage, "missing/folder/old.jpg");
        // i is 0 for copyFile and 1 for copyFileSafe; each must throw IOException and leave no
        // file at the destination.
        for (int i = 0; i < 2; i++) {
            try {
                if (i == 0) {
                    FileUtils.copyFile(status, nowhere);
                } else {
                    FileUtils.copyFileSafe(status, nowhere);
                }
                // fail() throws AssertionError, which the IOException catch does not swallow, so a
                // copy that returns normally fails the test.
                fail();
            } catch (IOException expected) {
                assertFalse(nowhere.exists());
            }
        }
    }

    @Test
    public void imageViewerPagesDownloadsSharesSendsAndSetsAs() {
        // The viewer reads the status lists the main screen fills, so one is set up and settled
        // first.
        Robolectric.buildActivity(AYMS_W_MainActivity.class).setup();
        settle();
        // Position 1 is old.jpg, since the list holds new.jpg first; that is why the delete at the
        // end removes old.jpg.
        Intent open = new Intent().putExtra(Constants.imagePositionKey, 1);
        AYMS_W_ImageViewerActivity viewer = Robolectric.buildActivity(AYMS_W_ImageViewerActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Download makes exactly one saved copy and shows llDownload1.
        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(1, savedFolder.listFiles().length);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());

        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        // No messaging app is installed on the test device, so this button only shows the
        // not-installed toast.
        viewer.findViewById(R.id.btnWhatsApp).performClick();
        assertEquals(Constants.whatsAppNotInstalledMessage, ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.btnprofile).performClick();
        // Set-as starts a chooser whose wrapped EXTRA_INTENT is the ACTION_ATTACH_DATA request.
        Intent setAs = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());

        viewer.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the dialog click before the file and the finishing
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(storage, "WhatsApp/Media/.Statuses/old.jpg").exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerPlaysDownloadsAndDeletes() throws IOException {
        ActivityController<AYMS_W_MainActivity> first = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup();
        settle();
        // Position 0 is the only video, clip.mp4.
        Intent open = new Intent().putExtra(Constants.videoPositionKey, 0).putExtra(Constants.fromAllStatusKey, false);
        AYMS_W_VideoViewerActivity viewer = Robolectric.buildActivity(AYMS_W_VideoViewerActivity.class, open).setup().get();
        assertTrue(((VideoView) viewer.findViewById(R.id.playVidioView)).isPlaying());
        tapWithoutTheFile(viewer.findViewById(R.id.btnDownload), new File(storage, "WhatsApp/Media/.Statuses/clip.mp4"));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload).getVisibility());
        viewer.findViewById(R.id.btnDownload).performClick();
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());

        // The first main screen is torn down before a second one is built, so the saved grid read
        // next belongs to the new screen.
        first.pause().stop().destroy();
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = saver.findViewById(R.id.gvsavedlist);
        savedGrid.performItemClick(cell(savedGrid, 0), 0, 0);
        Intent openSaved = shadowOf(saver).getNextStartedActivity();
        // A saved mp4 opens in the video viewer; the started intent is replayed to build that
        // viewer.
        assertEquals(AYMS_W_VideoViewerActivity.class.getName(), openSaved.getComponent().getClassName());
        AYMS_W_VideoViewerActivity savedViewer = Robolectric.buildActivity(AYMS_W_VideoViewerActivity.class, openSaved).setup().get();
        savedViewer.findViewById(R.id.btndelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting from the saved viewer removes the copy made by the earlier download.
        assertFalse(saved[0].exists());

        ArrayList<DownloadItem> shown = Constants.videoList;
        // Constants.videoList is nulled only while the viewer is built and restored right after,
        // so the shared list is intact for anything later. With no list, the viewer must finish
        // itself.
        Constants.videoList = null;
        AYMS_W_VideoViewerActivity none = Robolectric.buildActivity(AYMS_W_VideoViewerActivity.class, open).setup().get();
        Constants.videoList = shown;
        assertTrue(none.isFinishing());
    }

    @Test
    public void savedImageViewerSharesAndDeletes() throws IOException {
        // Two saved copies with database rows that map status names to saved names.
        File saved = file("DCIM/whats status/wa_img_1.jpg", 10, 1_000_000L);
        file("DCIM/whats status/wa_img_2.jpg", 10, 2_000_000L);
        SaveItemDbHelper records = new SaveItemDbHelper(RuntimeEnvironment.getApplication());
        records.insertItem("one.jpg", "wa_img_1.jpg");
        records.insertItem("two.jpg", "wa_img_2.jpg");
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = saver.findViewById(R.id.gvsavedlist);
        // Opens position 1, which must be wa_img_1.jpg (the file with the smaller last argument),
        // as the checks at the end show.
        savedGrid.performItemClick(cell(savedGrid, 1), 1, 1);
        Intent open = shadowOf(saver).getNextStartedActivity();
        assertEquals(AYMS_W_SaveImageViewerActivity.class.getName(), open.getComponent().getClassName());
        AYMS_W_SaveImageViewerActivity viewer = Robolectric.buildActivity(AYMS_W_SaveImageViewerActivity.class, open).setup().get();
        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        viewer.findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        // Delete removes the database row of the deleted copy only; the other row stays.
        assertFalse(records.existsSavedName("wa_img_1.jpg"));
        assertTrue(records.existsSavedName("wa_img_2.jpg"));
    }
}
