package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_CreationVideoActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_MyCreationActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.feed.FeedAdapter;
import com.allattentionhere.autoplayvideos.AAH_CustomViewHolder;
import prefs.PrefsStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReelsTest {
    /**
     * Each test gets its own root, which is removed afterwards. The server serves straight from
     * it, so deleting a file here makes the server lose that clip.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in reelsServer() and stopped in stopServer(). One test stops it early to make the
     * list request fail.
     */
    private StandInServer server;

    @Before
    public void reelsServer() throws IOException {
        TestHost.freshDevice();
        // The folder name is also the path segment in each clip URL (server.url() +
        // "MHDVideoDownloader/" + name), so the two must match.
        File list = folder.newFolder("MHDVideoDownloader");
        // The sizes 3000 and 4000 differ, so comparing a saved file's length with its source shows
        // which clip was written.
        Files.write(new File(list, "one.mp4").toPath(), new byte[3000]);
        Files.write(new File(list, "two.mp4").toPath(), new byte[4000]);
        server = StandInServer.start(folder.getRoot(), "videos");
        // Every test builds its activity after this runs, so the activity gets this run's server
        // address.
        System.setProperty("reels.base.url", server.url());
        for (String name : new String[]{"one.mp4", "two.mp4"}) {
            // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay. The shadow
            // player only accepts data sources registered like this.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "MHDVideoDownloader/" + name), new ShadowMediaPlayer.MediaInfo(1000, 0));
            // This is the hidden ".Video Downloader" copy under external storage. It is registered
            // too because the player may be given this path instead of the URL.
            File cached = new File(Environment.getExternalStorageDirectory(), ".Video Downloader/" + name);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * Forces an exact 1080x1920 measure and layout so the RecyclerView binds and attaches rows.
     * Without that pass, findViewHolderForAdapterPosition(0) finds nothing. The cast assumes the
     * feed adapter uses AAH_CustomViewHolder.
     */
    private static AAH_CustomViewHolder first(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (AAH_CustomViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void onlineTheListLoadsAndATapPausesAndResumes() {
        ActivityController<AYMS_ReelsActivity> controller = Robolectric.buildActivity(AYMS_ReelsActivity.class).setup();
        AYMS_ReelsActivity reels = controller.get();
        // Waits for the list request so the adapter holds both clips before it is read.
        settle();
        RecyclerView list = reels.findViewById(R.id.rv_home);
        assertEquals(2, list.getAdapter().getItemCount());
        AAH_CustomViewHolder playing = first(list);
        // Settles again after layout so the first visible row finishes preparing and shows its
        // share button.
        settle();
        assertEquals(View.VISIBLE, playing.itemView.findViewById(R.id.ivShareHomewa).getVisibility());

        // Taps alternate: the first pauses and shows the playpause overlay, the second resumes.
        playing.getVideoImage().performClick();
        assertFalse(playing.isPlaying());
        assertEquals(View.VISIBLE, playing.itemView.findViewById(R.id.playpause).getVisibility());
        playing.getVideoImage().performClick();
        assertTrue(playing.isPlaying());

        // Back must stop the playing row as well as finish the activity.
        reels.onBackPressed();
        assertFalse(playing.isPlaying());
        assertTrue(reels.isFinishing());
    }

    @Test
    public void offlineTheNoNetworkViewShows() {
        // A null active network makes the device look offline before the activity is built.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AYMS_ReelsActivity reels = Robolectric.buildActivity(AYMS_ReelsActivity.class).setup().get();
        assertEquals(View.VISIBLE, reels.findViewById(R.id.ivNoNet).getVisibility());
    }

    @Test
    public void reelFavouriteDownloadAndShare() throws IOException {
        AYMS_ReelsActivity reels = Robolectric.buildActivity(AYMS_ReelsActivity.class).setup().get();
        settle();
        RecyclerView list = reels.findViewById(R.id.rv_home);
        AAH_CustomViewHolder reel = first(list);
        String url = ((FeedAdapter) list.getAdapter()).urls.get(0);
        // Keeps the last path segment: a URL ending "/MHDVideoDownloader/one.mp4" gives "one.mp4",
        // which names the hidden, saved and source files.
        String name = url.substring(url.lastIndexOf('/') + 1);

        // The favourite button toggles. The first tap adds the URL to the "myArrPref" list and the
        // second removes it.
        reel.itemView.findViewById(R.id.ivFavHome).performClick();
        assertTrue(PrefsStore.loadList("myArrPref", reels).contains(url));
        // A fresh adapter over the same URLs still reports position 0 as favourite, so the flag is
        // read from stored preferences, not from the old adapter.
        assertTrue(new FeedAdapter(((FeedAdapter) list.getAdapter()).urls, reels).isFavorite(0));
        reel.itemView.findViewById(R.id.ivFavHome).performClick();
        assertFalse(PrefsStore.loadList("myArrPref", reels).contains(url));

        // The cached copy is removed so sharing has to fetch the clip again and recreate it.
        File hidden = new File(AYMS_ReelsActivity.hiddenDir, name);
        hidden.delete();
        // Share and download are both clicked before one settle(), so their background work
        // overlaps.
        reel.itemView.findViewById(R.id.ivShareHome).performClick();
        reel.itemView.findViewById(R.id.ivDownloadHome).performClick();
        settle();
        assertTrue(hidden.exists());
        // The share goes through a chooser whose EXTRA_INTENT holds the real share intent. Its
        // stream URI must come from the app's provider authority.
        Intent share = shadowOf(reels).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(reels.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // The public "Video Downloader" copy must be byte-for-byte as long as the server's source
        // file.
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Downloader/" + name);
        assertEquals(new File(folder.getRoot(), "MHDVideoDownloader/" + name).length(), saved.length());
        // Notification 1001 reports the finished download. Its tap opens a content: URI, not a
        // file path.
        Notification done = shadowOf(reels.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals("Downloaded", done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("content", shadowOf(done.contentIntent).getSavedIntent().getData().getScheme());
        // A second download of an existing name shows the toast without a settle(), so that check
        // happens before any background work.
        reel.itemView.findViewById(R.id.ivDownloadHome).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClipTheServerLostIsNeitherSharedNorSaved() {
        AYMS_ReelsActivity reels = Robolectric.buildActivity(AYMS_ReelsActivity.class).setup().get();
        settle();
        RecyclerView list = reels.findViewById(R.id.rv_home);
        AAH_CustomViewHolder reel = first(list);
        String url = ((FeedAdapter) list.getAdapter()).urls.get(0);
        String name = url.substring(url.lastIndexOf('/') + 1);
        // Removing both the served file and the cached copy leaves the app no source for this
        // clip.
        new File(folder.getRoot(), "MHDVideoDownloader/" + name).delete();
        new File(AYMS_ReelsActivity.hiddenDir, name).delete();

        reel.itemView.findViewById(R.id.ivShareHome).performClick();
        settle();
        // A failed fetch shows a toast, starts no chooser and leaves no partial hidden file.
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(reels).getNextStartedActivity());
        assertFalse(new File(AYMS_ReelsActivity.hiddenDir, name).exists());

        reel.itemView.findViewById(R.id.ivDownloadHome).performClick();
        settle();
        // Failure reuses notification id 1001 and leaves nothing in saveDir.
        Notification failed = shadowOf(reels.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals("Download failed", failed.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(new File(AYMS_ReelsActivity.saveDir, name).exists());
    }

    @Test
    public void aListRequestThatFailsShowsTheNoNetworkView() {
        // The device stays online but the server is gone, so the failed list request alone must
        // hide the loader and show the no-network view.
        server.stop();
        AYMS_ReelsActivity reels = Robolectric.buildActivity(AYMS_ReelsActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, reels.findViewById(R.id.llInitialLoading).getVisibility());
        assertEquals(View.VISIBLE, reels.findViewById(R.id.ivNoNet).getVisibility());
    }

    @Test
    public void savedReelsAreListedAndPlay() throws IOException {
        // Files in this folder are what the creations screen lists; ten bytes are enough to count
        // as one entry.
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Downloader/clip.mp4");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[10]);
        AYMS_MyCreationActivity creations = Robolectric.buildActivity(AYMS_MyCreationActivity.class).setup().get();
        RecyclerView list = creations.findViewById(R.id.rv_mycreation);
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, whose value is 0, so the list sizes itself
        // before layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(creations).getNextStartedActivity();
        assertEquals(AYMS_CreationVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), play.getStringExtra("videouri"));
        AYMS_CreationVideoActivity player = Robolectric.buildActivity(AYMS_CreationVideoActivity.class, play).setup().get();
        assertEquals(Uri.fromFile(saved).toString(), shadowOf((android.widget.VideoView) player.findViewById(R.id.video_full)).getVideoURIString());
    }
}
