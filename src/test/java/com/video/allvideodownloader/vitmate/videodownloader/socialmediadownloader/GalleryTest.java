/*
 * Robolectric tests drive the gallery screens on a fresh device with the media store provider
 * installed. Files are created through TestHost.file with a path, a size and a timestamp; a larger
 * timestamp puts a file nearer the top. The tests cover the downloads list, image and video grids
 * with their viewer, the music list and its single player, a device with no media store, and
 * moving between tabs and back home.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyAudioListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyGalleryActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyImageListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.MyData.MyVideoListActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.Download_Show_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import gallery.AudioAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void deviceWithMedia() {
        TestHost.freshDevice();
        MediaStoreProvider.install();
    }




    @Test
    public void galleryTabListsDownloadsAndPlaysSharesDeletes() throws IOException {
        File older = file("Download/HDVideoDownloads/a.mp4", 2048, 1_000_000L);
        file("Download/HDVideoDownloads/b.mp4", 2048, 2_000_000L);
        // tiny.mp4 is only 10 bytes and is left out, so the list holds 2 rows, with b.mp4 first as
        // the newer file.
        file("Download/HDVideoDownloads/tiny.mp4", 10, 3_000_000L);
        MyGalleryActivity gallery = open(MyGalleryActivity.class);
        RecyclerView list = gallery.findViewById(R.id.fast_motion_video_mycreation);
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.iv_creationimage).performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Playing uses a plain file URI for a.mp4 in row 1, while sharing below uses a content
        // URI.
        assertEquals(Uri.fromFile(older), play.getData());

        row(list, 0).findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals("content://" + gallery.getPackageName() + ".provider/external/Download/HDVideoDownloads/b.mp4",
                String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Deleting row 1 removes the older a.mp4 from disk and leaves one row.
        row(list, 1).findViewById(R.id.imgDelete).performClick();
        assertFalse(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void imagesAndVideosTabsShowNewestFirstAndOpenTheViewer() throws IOException {
        File old = file("DCIM/Camera/old.jpg", 100, 1_000_000L);
        File newest = file("DCIM/Camera/new.jpg", 100, 2_000_000L);
        MyImageListActivity images = open(MyImageListActivity.class);
        RecyclerView grid = images.findViewById(R.id.fast_motion_video_mycreation);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 0 is new.jpg, the newest image. The viewer gets its position 0 and its absolute path
        // as extras.
        row(grid, 0).performClick();
        Intent show = shadowOf(images).getNextStartedActivity();
        assertEquals(Download_Show_Activity.class.getName(), show.getComponent().getClassName());
        assertEquals(0, show.getIntExtra("position", -1));
        assertEquals(newest.getAbsolutePath(), show.getStringExtra("path"));
        Download_Show_Activity shown = Robolectric.buildActivity(Download_Show_Activity.class, show).setup().get();
        // Deleting inside the viewer removes the file and closes the viewer. The images grid
        // behind it also drops to one row.
        shown.findViewById(R.id.imageView_Delete_imageShow).performClick();
        assertFalse(newest.exists());
        assertTrue(shown.isFinishing());
        assertEquals(1, grid.getAdapter().getItemCount());

        // Item 0 is now old.jpg, since new.jpg was deleted.
        images.OnGalleyShareItemClick(0);
        Intent share = shadowOf(images).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("content://" + images.getPackageName() + ".provider/external/DCIM/Camera/old.jpg",
                String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        images.OnGalleyDeleteItemClick(0);
        // Deleting from the grid asks first. The file goes only after the positive button is
        // pressed and the looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old.exists());
        assertEquals(0, grid.getAdapter().getItemCount());

        file("Movies/first.mp4", 100, 1_000_000L);
        File latest = file("Movies/second.mp4", 100, 2_000_000L);
        MyVideoListActivity videos = open(MyVideoListActivity.class);
        RecyclerView videoGrid = videos.findViewById(R.id.fast_motion_video_mycreation);
        assertEquals(2, videoGrid.getAdapter().getItemCount());
        row(videoGrid, 0).performClick();
        assertEquals(latest.getAbsolutePath(), shadowOf(videos).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void musicTabListsAudioAndPlaysOneAtATime() throws IOException {
        File first = file("Music/one.mp3", 300, 1_000_000L);
        File second = file("Music/two.mp3", 400, 2_000_000L);
        // Registering media info lets both files be prepared and played by the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Only the first file gets a duration, and the row shows it as the raw "2500", just as the
        // size shows the raw byte count "300".
        ShadowMediaMetadataRetriever.addMetadata(first.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        MyAudioListActivity music = open(MyAudioListActivity.class);
        RecyclerView list = music.findViewById(R.id.fast_motion_video_mycreation);
        assertEquals(2, list.getAdapter().getItemCount());
        View firstRow = row(list, 0);
        assertEquals("one.mp3", ((TextView) firstRow.findViewById(R.id.name)).getText().toString());
        assertEquals("300", ((TextView) firstRow.findViewById(R.id.size)).getText().toString());
        assertEquals("2500", ((TextView) firstRow.findViewById(R.id.duration)).getText().toString());

        AudioAdapter adapter = (AudioAdapter) list.getAdapter();
        firstRow.performClick();
        // The first player is kept so the test can check that it was released once another row is
        // tapped.
        android.media.MediaPlayer playing = adapter.mediaPlayer;
        assertTrue(playing.isPlaying());
        row(list, 1).performClick();
        // Tapping the second row must move the old player to END and start a new one, so only one
        // plays at a time.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertTrue(adapter.mediaPlayer.isPlaying());
    }

    @Test
    public void musicTabWithoutAMediaStoreIsEmpty() throws IOException {
        file("Music/one.mp3", 300, 1_000_000L);
        // Registering a null provider for the media store authority removes it, and the list must
        // then stay empty.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        MyAudioListActivity music = open(MyAudioListActivity.class);
        assertEquals(0, ((RecyclerView) music.findViewById(R.id.fast_motion_video_mycreation)).getAdapter().getItemCount());
    }

    @Test
    public void tabBarMovesBetweenScreensAndBackGoesHome() {
        for (Class<? extends Activity> screen : Arrays.asList(MyGalleryActivity.class, MyVideoListActivity.class, MyAudioListActivity.class)) {
            Activity activity = open(screen);
            View imagesTab = activity.findViewById(R.id.img_image);
            // The click listener may sit on a parent of the icon, so the test climbs up to the
            // first view that has one.
            while (!imagesTab.hasOnClickListeners()) {
                imagesTab = (View) imagesTab.getParent();
            }
            imagesTab.performClick();
            assertEquals(MyImageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        MyGalleryActivity gallery = open(MyGalleryActivity.class);
        gallery.findViewById(R.id.video).performClick();
        assertEquals(MyVideoListActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        gallery.findViewById(R.id.music).performClick();
        assertEquals(MyAudioListActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

        MyAudioListActivity music = open(MyAudioListActivity.class);
        music.findViewById(R.id.gallery).performClick();
        assertEquals(MyGalleryActivity.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
        // Back from the music screen opens the home screen and closes the music screen.
        music.onBackPressed();
        assertEquals(AYMS_MainActivity1.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
        assertTrue(music.isFinishing());
    }
}
