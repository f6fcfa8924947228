package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.status.SavedStatusesFragment;
import app.status2.Constants;
import app.status2.SaveItemDbHelper;

@RunWith(RobolectricTestRunner.class)
public class LegacyStatusSaverTest {
    private final File storage = Environment.getExternalStorageDirectory();
    private File savedFolder;

    @Before
    public void deviceWithStatuses() throws IOException {
        TestHost.freshDevice();
        SavedStatusesFragment.needsReload = false;
        Constants.imageStatusList.clear();
        file("WhatsApp/Media/.Statuses/old.jpg", 100, 1_000_000L);
        file("WhatsApp/Media/.Statuses/new.jpg", 100, 2_000_000L);
        file("WhatsApp/Media/.Statuses/clip.mp4", 200, 1_500_000L);
        savedFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "whats status");
    }



    private static View cell(GridView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void tabsListStatusesAndTheDownloadIconSavesOne() {
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView images = saver.findViewById(R.id.gvimagelist);
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("new.jpg", Constants.statusList.get(0).getName());
        GridView videos = saver.findViewById(R.id.gvvideolist);
        assertEquals(1, videos.getAdapter().getCount());

        View first = cell(images, 0);
        first.findViewById(R.id.imgdownload).performClick();
        assertEquals("Status downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgsaved).getVisibility());
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("wa_img"));
        assertTrue(new SaveItemDbHelper(saver).existsWaName("new.jpg"));

        cell(videos, 0).findViewById(R.id.imgdownload).performClick();
        assertEquals(2, savedFolder.listFiles().length);

        AYMS_W_MainActivity reopened = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = reopened.findViewById(R.id.gvsavedlist);
        assertEquals(2, savedGrid.getAdapter().getCount());
    }

    @Test
    public void imageViewerPagesDownloadsSharesSendsAndSetsAs() {
        Robolectric.buildActivity(AYMS_W_MainActivity.class).setup();
        settle();
        Intent open = new Intent().putExtra(Constants.imagePositionKey, 1);
        AYMS_W_ImageViewerActivity viewer = Robolectric.buildActivity(AYMS_W_ImageViewerActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(1, savedFolder.listFiles().length);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());

        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        viewer.findViewById(R.id.btnWhatsApp).performClick();
        assertEquals(Constants.whatsAppNotInstalledMessage, ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.btnprofile).performClick();
        Intent setAs = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
    }

    @Test
    public void videoViewerPlaysDownloadsAndDeletes() throws IOException {
        ActivityController<AYMS_W_MainActivity> first = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup();
        settle();
        Intent open = new Intent().putExtra(Constants.videoPositionKey, 0).putExtra(Constants.fromAllStatusKey, false);
        AYMS_W_VideoViewerActivity viewer = Robolectric.buildActivity(AYMS_W_VideoViewerActivity.class, open).setup().get();
        assertTrue(((VideoView) viewer.findViewById(R.id.playVidioView)).isPlaying());
        viewer.findViewById(R.id.btnDownload).performClick();
        File[] saved = savedFolder.listFiles();
        assertEquals(1, saved.length);
        viewer.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());

        first.pause().stop().destroy();
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = saver.findViewById(R.id.gvsavedlist);
        savedGrid.performItemClick(cell(savedGrid, 0), 0, 0);
        Intent openSaved = shadowOf(saver).getNextStartedActivity();
        assertEquals(AYMS_W_VideoViewerActivity.class.getName(), openSaved.getComponent().getClassName());
        AYMS_W_VideoViewerActivity savedViewer = Robolectric.buildActivity(AYMS_W_VideoViewerActivity.class, openSaved).setup().get();
        savedViewer.findViewById(R.id.btndelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved[0].exists());
    }

    @Test
    public void savedImageViewerSharesAndDeletes() throws IOException {
        File saved = new File(savedFolder, "wa_img_1.jpg");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[10]);
        AYMS_W_MainActivity saver = Robolectric.buildActivity(AYMS_W_MainActivity.class).setup().get();
        settle();
        GridView savedGrid = saver.findViewById(R.id.gvsavedlist);
        savedGrid.performItemClick(cell(savedGrid, 0), 0, 0);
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
    }
}
