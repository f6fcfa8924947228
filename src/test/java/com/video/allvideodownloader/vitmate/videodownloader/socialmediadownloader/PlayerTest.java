/*
 * Exercises the video player screens under Robolectric against real files on external storage,
 * answered through MediaStoreProvider. Tests create videos and open the folder list. They follow
 * the intent each tap starts by building the next activity from it, then check the lists,
 * preferences, player state and service that result. State is shared through statics
 * (FolderAdapter.folders, the PlayerManager singleton, AppPreferences and
 * AYMS_FolderListActivity.isGridView). So @Before resets the device and forces list mode, and
 * helpers clear started intents so each assertion sees only the intent from the step just before
 * it.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.preference.PreferenceManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentGridLayoutManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI.AYMS_WrapContentLinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.fragments.VideoListFragment;
import folder.FolderAdapter;
import folder.VideoListAdapter;
import model.FolderItem;
import model.MediaItem;
import player.PlayerManager;
import util.AppPreferences;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.kxUtil.AYMS_MediaButtonIntentReceiver;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.videoService.AYMS_VideoService;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void deviceWithVideos() {
        TestHost.freshDevice();
        // Installed for every test so folder and video queries are answered from the files the
        // test writes.
        MediaStoreProvider.install();
        // This flag is static and survives between tests, so list mode is forced; the layout
        // checks below assume they start from the list layout.
        AYMS_FolderListActivity.isGridView = false;
    }




    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // Builds and resumes the activity, lets pending work finish through settle(), then drops
        // intents started during setup. getNextStartedActivity then returns only what a later tap
        // starts.
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void foldersShowTheirVideoCountsOrNoData() throws Exception {
        AYMS_FolderListActivity empty = open(AYMS_FolderListActivity.class);
        // No video files exist yet, so the no-data text is visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_nodata).getVisibility());

        file("Movies/one.mp4", 10);
        file("Movies/two.mp4", 20);
        file("DCIM/Camera/clip.mp4", 30);
        // Three files in two folders, Movies with two videos and Camera with one, so the folder
        // list has two entries.
        AYMS_FolderListActivity folders = open(AYMS_FolderListActivity.class);
        assertEquals(View.GONE, folders.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals(2, FolderAdapter.folders.size());
        RecyclerView list = folders.findViewById(R.id.recyclerView);
        // Row 1 is checked against folders.get(0), so row indexes here run one ahead of list
        // indexes.
        View first = row(list, 1);
        FolderItem shown = FolderAdapter.folders.get(0);
        assertEquals(shown.getName(), ((TextView) first.findViewById(R.id.txtFolderName)).getText().toString());
        // The count text is the number followed by " Video", for example "2 Video" for a folder of
        // two, with no plural form.
        assertEquals(shown.getVideos().size() + " Video", ((TextView) first.findViewById(R.id.txtFolderSize)).getText().toString());
    }

    private static void menu(Activity activity, int item) {
        // Opens the popup from ivmore and calls its click listener directly with the chosen item.
        // The item must be in that popup's menu, or findItem gives null.
        activity.findViewById(R.id.ivmore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static ArrayList<String> folderNames() {
        ArrayList<String> names = new ArrayList<>();
        for (FolderItem folder : FolderAdapter.folders) {
            names.add(folder.getName());
        }
        return names;
    }

    @Test
    public void foldersSortToggleAndSearch() throws Exception {
        // Folder sizes of 1, 2 and 3 with names that sort Alpha, Movies, Zeta give a distinct
        // order for each sort. A-Z gives Alpha, Movies, Zeta; Z-A reverses it; by video count it
        // is Zeta, Alpha, Movies.
        file("Movies/b.mp4", 10);
        file("Alpha/a1.mp4", 10);
        file("Alpha/a2.mp4", 10);
        file("Zeta/z1.mp4", 10);
        file("Zeta/z2.mp4", 10);
        file("Zeta/z3.mp4", 10);
        TestHost.bindVideoService();
        AYMS_FolderListActivity folders = open(AYMS_FolderListActivity.class);
        menu(folders, R.id.menu_sort_by_az);
        assertEquals(Arrays.asList("Alpha", "Movies", "Zeta"), folderNames());
        RecyclerView list = folders.findViewById(R.id.recyclerView);
        row(list, 3);
        menu(folders, R.id.menu_sort_by_za);
        assertEquals(Arrays.asList("Zeta", "Movies", "Alpha"), folderNames());
        // After the Z-A sort, row 3 shows Alpha, so the rows follow the re-sorted static list.
        assertEquals("Alpha", ((TextView) row(list, 3).findViewById(R.id.txtFolderName)).getText().toString());
        menu(folders, R.id.menu_sort_by_total_videos);
        assertEquals(Arrays.asList("Zeta", "Alpha", "Movies"), folderNames());

        // Each tap swaps the layout manager, first to grid and then back to linear; settle() runs
        // between each tap and its check.
        folders.findViewById(R.id.ivlistgrid).performClick();
        settle();
        assertTrue(((RecyclerView) folders.findViewById(R.id.recyclerView)).getLayoutManager() instanceof AYMS_WrapContentGridLayoutManager);
        folders.findViewById(R.id.ivlistgrid).performClick();
        settle();
        assertTrue(((RecyclerView) folders.findViewById(R.id.recyclerView)).getLayoutManager() instanceof AYMS_WrapContentLinearLayoutManager);

        menu(folders, R.id.action_search);
        // Search is a separate activity built from the intent the menu started; typing z2 must
        // leave exactly one video, z2.mp4.
        Intent searchIntent = shadowOf(folders).getNextStartedActivity();
        AYMS_SearchActivity search = Robolectric.buildActivity(AYMS_SearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("z2");
        settle();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(1, ((VideoListAdapter) results.getAdapter()).items.size());
        assertEquals("z2.mp4", ((VideoListAdapter) results.getAdapter()).items.get(0).getName());
        row(results, 1).performClick();
        assertEquals(AYMS_PlayVideoActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // Tapping a search result sets the player's current item before it starts the player
        // screen.
        assertEquals("z2.mp4", PlayerManager.getInstance().currentItem.getName());
    }

    @Test
    public void recentPlayReopensThePlayerOrSaysNothingPlays() throws Exception {
        TestHost.bindVideoService();
        AYMS_FolderListActivity folders = open(AYMS_FolderListActivity.class);
        folders.findViewById(R.id.ivrecentplay).performClick();
        // With no current item, the recent-play button only shows a toast and starts nothing.
        assertEquals(folders.getString(R.string.no_video_playing), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(folders).getNextStartedActivity());

        // Any non-null current item, even an empty MediaItem, is enough for the button to open the
        // player.
        PlayerManager.getInstance().currentItem = new MediaItem();
        folders.findViewById(R.id.ivrecentplay).performClick();
        assertEquals(AYMS_PlayVideoActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the folder holding the given videos and returns its video list screen. */
    private AYMS_VideoListActivity openFolder() throws Exception {
        AYMS_FolderListActivity folders = open(AYMS_FolderListActivity.class);
        // Row 1 is the first folder; the tests using this helper put all their videos in Movies,
        // so it is the only folder.
        row(folders.findViewById(R.id.recyclerView), 1).performClick();
        Intent list = shadowOf(folders).getNextStartedActivity();
        assertEquals(AYMS_VideoListActivity.class.getName(), list.getComponent().getClassName());
        AYMS_VideoListActivity videos = Robolectric.buildActivity(AYMS_VideoListActivity.class, list).setup().get();
        settle();
        // Clears intents the list screen started while opening, so the next tap's intent is the
        // one read.
        shadowOf(videos).clearNextStartedActivities();
        return videos;
    }

    private static ArrayList<String> shownNames(AYMS_VideoListActivity videos) {
        ArrayList<String> names = new ArrayList<>();
        // Reads the adapter of the screen's list fragment, in the order its rows show.
        for (MediaItem item : ((VideoListFragment) videos.listFragment).adapter.items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void folderOpensItsVideosSortedAndSelectable() throws Exception {
        // Sizes 300, 100 and 200 make size order b, c, a, distinct from name order a, b, c.
        file("Movies/b.mp4", 300);
        file("Movies/a.mp4", 100);
        file("Movies/c.mp4", 200);
        AYMS_VideoListActivity videos = openFolder();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        assertEquals(3, shownNames(videos).size());
        TextView path = row(list, 1).findViewById(R.id.txtVideoPath);
        // The shown path starts at /Movies, not at the storage root's absolute path.
        assertTrue(path.getText().toString().startsWith("/Movies"));

        menu(videos, R.id.menu_sort_by_size);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), shownNames(videos));
        assertEquals("a", ((TextView) row(list, 3).findViewById(R.id.txtVideoTitle)).getText().toString());
        // Sorting by size stores sort_type 2 in the default shared preferences. A second screen
        // built with no intent is expected to start in that same size order.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(videos).getInt("sort_type", -1));
        ActivityController<AYMS_VideoListActivity> reopening = Robolectric.buildActivity(AYMS_VideoListActivity.class).setup();
        AYMS_VideoListActivity reopened = reopening.get();
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), shownNames(reopened));
        menu(videos, R.id.menu_sort_by_az);
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), shownNames(videos));
        // After the first screen switches to name order, the second screen shows it too once it
        // pauses and resumes.
        reopening.pause().resume();
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), shownNames(reopened));
        // With recreatePending set, a resume must clear the flag, keep the same list fragment in
        // the container, and keep the order.
        PlayerManager.getInstance().recreatePending = true;
        reopening.pause().resume();
        assertFalse(PlayerManager.getInstance().recreatePending);
        assertSame(reopened.listFragment, reopened.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), shownNames(reopened));
        // Two taps return the second screen to list layout before it is stopped.
        reopened.findViewById(R.id.ivlistgrid).performClick();
        reopened.findViewById(R.id.ivlistgrid).performClick();
        reopening.pause().stop();
        settle();

        // Long-pressing two rows enters selection mode with "2 Video" as the action bar title;
        // back leaves selection mode.
        row(list, 1).performLongClick();
        row(list, 2).performLongClick();
        assertTrue(PlayerManager.getInstance().selectionMode);
        assertEquals("2 Video", videos.getSupportActionBar().getTitle().toString());
        videos.onBackPressed();
        assertFalse(PlayerManager.getInstance().selectionMode);
    }

    @Test
    public void tapPlaysTheVideoWithTheFolderAsQueue() throws Exception {
        AYMS_VideoService service = TestHost.bindVideoService();
        file("Movies/a.mp4", 100);
        file("Movies/b.mp4", 200);
        AYMS_VideoListActivity videos = openFolder();
        // Row 2 is the second video. The folder's two videos become the playlist, and the tapped
        // item becomes current.
        row(videos.findViewById(R.id.recyclerView), 2).performClick();
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(AYMS_PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        PlayerManager manager = PlayerManager.getInstance();
        assertEquals(2, manager.playlist.size());
        MediaItem tapped = ((VideoListFragment) videos.listFragment).adapter.items.get(1);
        assertEquals(tapped, manager.currentItem);

        AYMS_PlayVideoActivity screen = Robolectric.buildActivity(AYMS_PlayVideoActivity.class, player).setup().get();
        // The player screen loads the current item's path into its video view.
        assertEquals(tapped.getPath(), shadowOf(screen.videoView).getVideoPath());
        RecyclerView queue = screen.findViewById(R.id.playing_list);
        assertEquals(2, queue.getAdapter().getItemCount());
        row(queue, 0).performClick();
        // The queue tap switches the video on the main looper, so the looper is idled before the
        // path is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(manager.playlist.get(0).getPath(), shadowOf(screen.videoView).getVideoPath());

        // Held before the removal because index 1 becomes index 0 once queue row 0 is removed.
        MediaItem kept = manager.playlist.get(1);
        row(queue, 0).findViewById(R.id.btn_remove_to_playingList).performClick();
        assertEquals(1, queue.getAdapter().getItemCount());
        row(queue, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(kept.getPath(), shadowOf(screen.videoView).getVideoPath());
    }

    @Test
    public void folderSheetPlaysTheFolderOrItsAudio() throws Exception {
        AYMS_VideoService service = TestHost.bindVideoService();
        File first = file("Movies/a.mp4", 100);
        File second = file("Movies/b.mp4", 200);
        for (File file : new File[]{first, second}) {
            // Both files get a 1000 ms duration and no preparation delay, so the shadow media
            // player can prepare them.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        AYMS_FolderListActivity folders = open(AYMS_FolderListActivity.class);
        row(folders.findViewById(R.id.recyclerView), 1).findViewById(R.id.imageViewOption).performClick();
        // Play-as-audio starts no activity. It sets the preference, makes the first video current,
        // and puts the service in the foreground with a notification.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_play_audio).performClick();
        assertNull(shadowOf(folders).getNextStartedActivity());
        assertTrue(AppPreferences.getInstance(folders).isPlayAsAudio());
        assertEquals(PlayerManager.getInstance().playlist.get(0), PlayerManager.getInstance().currentItem);
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        row(folders.findViewById(R.id.recyclerView), 1).findViewById(R.id.imageViewOption).performClick();
        // Plain play clears that preference, opens the player with both videos and the first
        // current, and takes the service out of the foreground.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_play).performClick();
        assertEquals(AYMS_PlayVideoActivity.class.getName(), shadowOf(folders).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, PlayerManager.getInstance().playlist.size());
        assertEquals(PlayerManager.getInstance().playlist.get(0), PlayerManager.getInstance().currentItem);
        assertFalse(AppPreferences.getInstance(folders).isPlayAsAudio());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void popupPlayerAndMediaButtons() throws Exception {
        AYMS_VideoService service = TestHost.bindVideoService();
        file("Movies/a.mp4", 100);
        file("Movies/b.mp4", 200);
        AYMS_VideoListActivity videos = openFolder();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        row(list, 1).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_play_popup).performClick();
        // Without overlay permission, the popup option opens the overlay-permission settings
        // screen and no popup starts.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(videos).getNextStartedActivity().getAction());
        assertFalse(PlayerManager.getInstance().isPopupActive());

        // Once the shadow settings grant the permission, the same option starts the popup.
        ShadowSettings.setCanDrawOverlays(true);
        row(list, 1).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_play_popup).performClick();
        assertTrue(PlayerManager.getInstance().isPopupActive());

        PlayerManager manager = PlayerManager.getInstance();
        // Index 0 is made current so that a next command should move to index 1.
        manager.currentItem = manager.playlist.get(0);
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
        // The receiver passes the key on as a started service intent rather than calling the
        // service. The test takes the last started intent and hands it to onStartCommand itself.
        new AYMS_MediaButtonIntentReceiver().onReceive(videos, button);
        java.util.List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent command = started.get(started.size() - 1);
        assertEquals(AYMS_VideoService.ACTION_COMMAND, command.getAction());
        service.onStartCommand(command, 0, 1);
        assertEquals(manager.playlist.get(1), manager.currentItem);
    }

    @Test
    public void videoOptionsShareRenameInfoAndDelete() throws Exception {
        File clip = file("Movies/clip.mp4", 100);
        File other = file("Movies/other.mp4", 200);
        AYMS_VideoListActivity videos = openFolder();
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        // Rows are 1-based here and items 0-based; the list order decides the clip's row, so it is
        // found by path.
        int clipRow = adapter.items.get(0).getPath().equals(clip.getAbsolutePath()) ? 1 : 2;
        MediaItem item = adapter.items.get(clipRow - 1);

        row(list, clipRow).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_share).performClick();
        Intent share = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream uses the app's "<package>.provider" authority rather than a file Uri.
        assertEquals(videos.getPackageName() + ".provider", stream.getAuthority());

        row(list, clipRow).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_info).performClick();
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(clip.getAbsolutePath(), ((TextView) info.findViewById(R.id.txtLocation_value)).getText().toString());
        assertEquals("MP4", ((TextView) info.findViewById(R.id.txtFormat_value)).getText().toString());
        // The size shows the raw byte count, matching the 100 passed when the clip was made.
        assertEquals("100", ((TextView) info.findViewById(R.id.txtFileSize_value)).getText().toString());

        PlayerManager.getInstance().playlist = adapter.items;
        row(list, clipRow).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Save starts disabled until a name is typed.
        assertFalse(rename.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // other.mp4 already exists, so this rename is refused with a toast and the clip stays.
        findEditText(rename.getWindow().getDecorView()).setText("other");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(videos.getString(R.string.fileNameExist), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());

        row(list, clipRow).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rename = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A free name renames the file on disk, keeping the .mp4 extension. It updates the path
        // and title of the same MediaItem object held earlier.
        findEditText(rename.getWindow().getDecorView()).setText("holiday");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(clip.getParentFile(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        assertEquals(renamed.getAbsolutePath(), item.getPath());
        assertEquals("holiday", item.getTitle());

        row(list, clipRow).findViewById(R.id.imageViewOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_delete).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the delete removes the renamed file and its item, leaving other.mp4 alone in
        // the list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(renamed.exists());
        assertEquals(1, adapter.items.size());
        assertTrue(other.exists());
    }

    /**
     * Depth-first search for the first EditText under a view; returns null when the tree holds
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anotherAppsVideoOpensInThePlayer() throws Exception {
        TestHost.bindVideoService();
        File clip = file("Download/shared.mp4", 100);
        // A VIEW intent with a file Uri goes straight to the player. The current item's path is
        // the Uri string, not a file path, and the playlist holds only that item.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/mp4");
        AYMS_FolderListActivity folders = Robolectric.buildActivity(AYMS_FolderListActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(folders).getNextStartedActivity();
        assertEquals(AYMS_PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(Uri.fromFile(clip).toString(), PlayerManager.getInstance().currentItem.getPath());
        assertEquals("shared.mp4", PlayerManager.getInstance().currentItem.getName());
        assertEquals(1, PlayerManager.getInstance().playlist.size());
    }
}
