/*
 * Drives the status saver screens over files placed on external storage. The first test follows a
 * status folder from the folder request through listing, saving, sharing and previewing, and on to
 * deleting a saved copy. The second lists already saved statuses and works the viewer for a video
 * and an image. Both need the documents provider and a primary volume, set up fresh before each
 * test.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.Download_Show_Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.status2.StatusFiles;
import app.status2.WhatsAppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Tree uri for the folder id primary:WhatsApp/Media/.Statuses, percent-encoded as the platform
     * returns it.
     */
    private static final String STATUS_TREE = "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses";
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void deviceWithStatuses() {
        TestHost.freshDevice();
        StatusDocumentsProvider.install();
        TestHost.addPrimaryStorage();
    }



    @Test
    public void statusTabAsksForTheFolderThenListsAndSaves() throws IOException {
        file("WhatsApp/Media/.Statuses/a.jpg", 100);
        file("WhatsApp/Media/.Statuses/b.mp4", 200);
        // .nomedia is not a status, so the list below must count only the two media files.
        file("WhatsApp/Media/.Statuses/.nomedia", 0);
        WA_Status_download_Activity saver = Robolectric.buildActivity(WA_Status_download_Activity.class).setup().get();
        // Idling lets the screen find that it has no folder grant and ask for one.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());

        // Simulates the user granting the status folder; the screen must list it at once and keep
        // the uri in its preferences.
        shadowOf(saver).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.parse(STATUS_TREE)));
        RecyclerView list = saver.findViewById(R.id.recyclerViewImage);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(STATUS_TREE, new WhatsAppPrefs(saver).getWhatsAppUri());

        row(list, 0).findViewById(R.id.save).performClick();
        assertEquals("Download SuccessFull", ShadowToast.getTextOfLatestToast());
        // Exactly one file, with a Status_ prefix, in the StatusDownloader folder, and it is the
        // file StatusFiles records as last saved.
        File[] saved = StatusFiles.getStatusDirectory("StatusDownloader").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("Status_"));
        assertEquals(saved[0], StatusFiles.lastFile);
        // The newest broadcast must carry the saved file's uri.
        List<Intent> broadcasts = shadowOf(saver.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());

        row(list, 0).findViewById(R.id.share).performClick();
        Intent share = shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing a status shares its document uri from the tree, not a copy of the file.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(STATUS_TREE));
        assertEquals(View.GONE, saver.findViewById(R.id.prgressBarImage).getVisibility());
        row(list, 0).findViewById(R.id.ivThumbnail).performClick();
        // settle gives the image loader real and simulated time before the preview dialog's image
        // is measured.
        settle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.img).getHeight() > 0);
        row(list, 1).findViewById(R.id.ivThumbnail).performClick();
        // A video row opens a dialog with a video view instead of the image.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.video_full));

        // Saved-files tab, which lists the one copy made above.
        saver.findViewById(R.id.txt_save_file).performClick();
        settle();
        RecyclerView savedList = saver.findViewById(R.id.recyclerViewFiles);
        assertEquals(1, savedList.getAdapter().getItemCount());
        row(savedList, 0).findViewById(R.id.share).performClick();
        share = shadowOf(saver).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Saved copies are shared through the app's FileProvider, unlike tree statuses.
        assertEquals(saver.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // On the saved tab the save button deletes the copy.
        row(savedList, 0).findViewById(R.id.save).performClick();
        assertFalse(saved[0].exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void moreDownloadsListsSavedStatusesAndShowsSharesDeletesThem() throws IOException {
        MediaStoreProvider.install();
        // Files in two different folders under Pictures/status must both be listed.
        File image = file("Pictures/status/StatusDownloader/Status_1.jpg", 100);
        File video = file("Pictures/status/Other/Status_2.mp4", 200);
        WA_Status_download_Activity saver = Robolectric.buildActivity(WA_Status_download_Activity.class).setup().get();
        BottomNavigationView nav = saver.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.it_more_download);
        settle();
        RecyclerView downloads = saver.findViewById(R.id.rv_Status);
        assertEquals(2, downloads.getAdapter().getItemCount());
        shadowOf(saver).clearNextStartedActivities();
        // Tapping a row opens the viewer; the viewer is then built directly with the extras it
        // reads.
        row(downloads, 0).performClick();
        Intent show = shadowOf(saver).getNextStartedActivity();
        assertEquals(Download_Show_Activity.class.getName(), show.getComponent().getClassName());

        // The position and path extras choose the file; a .mp4 path must show the video layout.
        Intent showVideo = new Intent(saver, Download_Show_Activity.class).putExtra("position", 1).putExtra("path", video.getAbsolutePath());
        Download_Show_Activity player = Robolectric.buildActivity(Download_Show_Activity.class, showVideo).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.rela_Video).getVisibility());
        player.findViewById(R.id.v_play).performClick();
        assertTrue(((VideoView) player.findViewById(R.id.videoView)).isPlaying());
        player.findViewById(R.id.share_imageShow).performClick();
        Intent shared = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", shared.getType());
        assertEquals(player.getPackageName() + ".provider", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The receiving app can read the shared uri only if the read-grant flag is set.
        assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Deleting removes the file and closes the viewer.
        player.findViewById(R.id.imageView_Delete_imageShow).performClick();
        assertFalse(video.exists());
        assertTrue(player.isFinishing());

        Intent showImage = new Intent(saver, Download_Show_Activity.class).putExtra("position", 0).putExtra("path", image.getAbsolutePath());
        Download_Show_Activity viewer = Robolectric.buildActivity(Download_Show_Activity.class, showImage).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.rela_Image).getVisibility());
    }
}
