/*
 * Drives the video-call screens under Robolectric, from the forms through the room and pre-call
 * screens to the call itself. It covers the name-and-gender forms, the buttons that start other
 * activities, a pre-call screen that gets its clip list from a local HTTP server and starts the
 * call after a delay, and the call screen's clip, camera, mute and hang-up controls. Screens come
 * from open, and each button is judged by comparing what click returns with the class name of the
 * activity it should start. AYMS_ContinueCall_Activity.selectedPath is static state shared by the
 * pre-call and call screens, so tests set it directly and stopServer clears it after each test.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals.AYMS_ReelsActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_ContinueCall_Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_MainActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_RoomActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall.AYMS_VideoCallingActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Only the clip-list test starts a server; the other tests leave this null, and stopServer
     * checks for that.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // selectedPath is static, so without this reset a path chosen in one test would carry into
        // the next test's pre-call and call screens.
        AYMS_ContinueCall_Activity.selectedPath = null;
    }



    @Test
    public void formNeedsANameAndOneGender() {
        AYMS_MainActivity form = open(AYMS_MainActivity.class);
        // With both fields empty the click gives the general message; with a name but no gender
        // the message names the checkbox, and neither case starts an activity.
        form.findViewById(R.id.nextbtn).performClick();
        assertEquals("please  fill the given fields", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.EditText)).setText("Asha");
        form.findViewById(R.id.nextbtn).performClick();
        assertEquals("please select one checkbox", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        CheckBox female = form.findViewById(R.id.female_checkbox);
        CheckBox male = form.findViewById(R.id.male_checkbox);
        // Checking female after male must uncheck male, so the two boxes act as a single choice.
        male.performClick();
        female.performClick();
        assertTrue(female.isChecked());
        assertFalse(male.isChecked());
        assertEquals(AYMS_RoomActivity.class.getName(), click(form, R.id.nextbtn));

        ((EditText) form.findViewById(R.id.EditText)).setText("");
        // With a gender still chosen and only the name cleared, the message names the missing
        // username instead of the general one.
        form.findViewById(R.id.nextbtn).performClick();
        assertEquals("please enter username", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondFormAlsoOpensTheRooms() {
        AYMS_MainActivity1 form = open(AYMS_MainActivity1.class);
        ((EditText) form.findViewById(R.id.EditText)).setText("Ravi");
        form.findViewById(R.id.male_checkbox).performClick();
        assertEquals(AYMS_RoomActivity.class.getName(), click(form, R.id.nextbtn));
    }

    @Test
    public void bottomBarOpensPlayerStatusSaverAndReels() {
        // Each button gets a fresh form, so no check depends on an earlier click.
        assertEquals(AYMS_FolderListActivity.class.getName(), click(open(AYMS_MainActivity.class), R.id.playBtn));
        assertEquals(WA_Status_download_Activity.class.getName(), click(open(AYMS_MainActivity.class), R.id.statusBtn));
        assertEquals(AYMS_ReelsActivity.class.getName(), click(open(AYMS_MainActivity.class), R.id.reelsBtn));
    }

    @Test
    public void aRoomOpensThePreCallScreen() {
        assertEquals(AYMS_ContinueCall_Activity.class.getName(), click(open(AYMS_RoomActivity.class), R.id.Room2Btn));
    }

    @Test
    public void preCallPicksAClipAndOpensTheCallAfterLoading() throws Exception {
        // Two one-byte files are enough, because the test only checks that both come back in the
        // list and are never played.
        File clips = folder.newFolder("clips");
        Files.write(new File(clips, "a.mp4").toPath(), new byte[]{1});
        Files.write(new File(clips, "b.mp4").toPath(), new byte[]{2});
        server = StandInServer.start(folder.getRoot(), "data");
        // Points the screen's clip-list address, read from this system property, at the server's
        // clips folder.
        System.setProperty("videocall.clips.url", server.url() + "clips");

        AYMS_ContinueCall_Activity preCall = open(AYMS_ContinueCall_Activity.class);
        // The list arrives asynchronously, so the test polls up to 100 times at 50 ms, about five
        // seconds. Each round runs the queued main-looper work, and the loop stops once a path has
        // been chosen.
        for (int i = 0; i < 100 && AYMS_ContinueCall_Activity.selectedPath == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both files must be listed and the chosen path must be one of them, so the choice comes
        // from the fetched list.
        assertEquals(2, preCall.videoPaths.size());
        assertTrue(preCall.videoPaths.contains(AYMS_ContinueCall_Activity.selectedPath));

        Button start = preCall.findViewById(R.id.video_call);
        // The first click shows the loading label and animation at once, while the call itself
        // starts only later.
        start.performClick();
        assertEquals("Loading...", start.getText().toString());
        assertTrue(((LottieAnimationView) preCall.findViewById(R.id.loti)).isAnimating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second click made two seconds into loading must not lead to a second call.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Six seconds after the first click, four after the second, no call has started. One
        // second later exactly one has, with no second behind it, and the pre-call screen is
        // finishing.
        assertNull(shadowOf(preCall).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AYMS_VideoCallingActivity.class.getName(), shadowOf(preCall).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(preCall).getNextStartedActivity());
        assertTrue(preCall.isFinishing());
    }

    @Test
    public void preCallLeftWhileLoadingOpensNoCall() {
        // A preset path means this test needs no server.
        AYMS_ContinueCall_Activity.selectedPath = "http://127.0.0.1/clips/a.mp4";
        ActivityController<AYMS_ContinueCall_Activity> controller = Robolectric.buildActivity(AYMS_ContinueCall_Activity.class).setup();
        controller.get().findViewById(R.id.video_call).performClick();
        // Leaving during loading must cancel the delayed start: six idle seconds, beyond the delay
        // seen in the test above, still start nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void preCallOfflineOnlySaysSo() {
        AYMS_ContinueCall_Activity preCall = open(AYMS_ContinueCall_Activity.class);
        // A null active network is what the screen's connectivity check reads as being offline.
        shadowOf(preCall.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        preCall.findViewById(R.id.video_call).performClick();
        assertEquals("Please Check Your Internet Connections !", ShadowToast.getTextOfLatestToast());
        // The label is unchanged, so offline the loading state is never entered.
        assertEquals("Start Video Call", ((Button) preCall.findViewById(R.id.video_call)).getText().toString());
    }

    @Test
    public void callPlaysTheClipWithTheCameraAndEnds() {
        AYMS_ContinueCall_Activity.selectedPath = "http://127.0.0.1/clips/a.mp4";
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Volume 4 on the music stream is the level that unmuting, and destroying the screen while
        // muted, must give back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        ActivityController<AYMS_VideoCallingActivity> controller = Robolectric.buildActivity(AYMS_VideoCallingActivity.class).setup();
        AYMS_VideoCallingActivity call = controller.get();
        VideoView clip = call.findViewById(R.id.videioview);
        // The shadow keeps the video URI as a string, so it is parsed into a Uri to compare it
        // with selectedPath, and a missing URI stays null.
        assertEquals(Uri.parse("http://127.0.0.1/clips/a.mp4"), shadowOf(clip).getVideoURIString() == null ? null : Uri.parse(shadowOf(clip).getVideoURIString()));
        assertTrue(clip.isPlaying());

        // One press of the switch button toggles lensFacing from 1 to 0.
        assertEquals(1, call.lensFacing);
        call.findViewById(R.id.switch_camera).performClick();
        assertEquals(0, call.lensFacing);

        // Mute drops the stream to 0, and a second press restores the saved 4.
        call.findViewById(R.id.mutebutton).performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        call.findViewById(R.id.mutebutton).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The call is muted again before hanging up, so the last check shows the volume is
        // restored when the screen is destroyed while muted.
        call.findViewById(R.id.mutebutton).performClick();
        assertEquals(AYMS_ContinueCall_Activity.class.getName(), click(call, R.id.cut_call));
        assertTrue(call.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
