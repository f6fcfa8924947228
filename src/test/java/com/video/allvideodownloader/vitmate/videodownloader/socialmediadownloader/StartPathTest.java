/*
 * Checks the start path from splash to home screen, and what the home screen's buttons and back
 * presses do. Each test builds activities on a fresh device, then reads from Robolectric's shadows
 * what they started, the latest dialog or the latest toast. The AdManager fields that a test
 * changes are static and outlive it, so the @After method puts them back to their defaults before
 * the next test.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.personal.adsdk.BaseSplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_AllBtnActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen1Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_SkipSplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_SplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_StartActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Application id that the expected share text, store links and FileProvider authority are
     * built from.
     */
    private static final String PACKAGE = "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader";

    @Before
    public void freshStorage() {
        TestHost.freshDevice();
    }

    @After
    public void resetConfig() {
        // Restored after every test because these statics decide splash routing, the start
        // button's target and the privacy link for whichever test runs next.
        AdManager.skipSplashStatus = "0";
        AdManager.extraScreenFlag = "0";
        AdManager.privacyPolicyUrl = null;
    }

    private static void idle() {
        // Runs every main-looper task due within five simulated seconds, which covers the splash's
        // delayed hand-off in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static String nextStarted(Activity activity) {
        // Throws NullPointerException when nothing was started, which fails the test just as an
        // assertion would.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void coldStartOpensTheHomeScreen() {
        AYMS_TIKP_PlayerMyAppClass app = (AYMS_TIKP_PlayerMyAppClass) RuntimeEnvironment.getApplication();
        // Creating the application alone must make the download folder and the ServiceChannel
        // notification channel.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads").isDirectory());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("ServiceChannel"));

        AYMS_SplashActivity splash = Robolectric.buildActivity(AYMS_SplashActivity.class).setup().get();
        idle();
        assertEquals(AYMS_StartActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipSplashFlagOpensTheSkipScreen() {
        AdManager.skipSplashStatus = "1";
        AYMS_SplashActivity splash = Robolectric.buildActivity(AYMS_SplashActivity.class).setup().get();
        idle();
        assertEquals(AYMS_SkipSplashActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void updateDialogOpensItsLinkRedirectDialogAsksToInstall() {
        // Gives the splash an update answer with a link, so it shows the dialog and stays open
        // instead of moving on.
        BaseSplashActivity.answerWith("update", "https://example.org/update");
        AYMS_SplashActivity splash = Robolectric.buildActivity(AYMS_SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update Now", ((TextView) dialog.findViewById(R.id.update)).getText().toString());
        // The Update button opens the link through an intent that carries it as data.
        dialog.findViewById(R.id.update).performClick();
        assertEquals(Uri.parse("https://example.org/update"), shadowOf(splash).getNextStartedActivity().getData());
        assertFalse(splash.isFinishing());

        // A redirect answer reuses the same dialog and button id, with only the label changed.
        BaseSplashActivity.answerWith("redirect", "https://example.org/new-app");
        splash = Robolectric.buildActivity(AYMS_SplashActivity.class).setup().get();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install Now", ((TextView) dialog.findViewById(R.id.update)).getText().toString());
    }

    @Test
    public void startButtonOpensTheHubOrTheFirstExtraScreen() {
        AYMS_StartActivity home = Robolectric.buildActivity(AYMS_StartActivity.class).setup().get();
        // Drops whatever setup started, so the next started activity is the one the click
        // produced.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.startBtn).performClick();
        assertEquals(AYMS_AllBtnActivity.class.getName(), nextStarted(home));

        // Changed on the already open screen, so the start button must read the flag at click
        // time, not at creation.
        AdManager.extraScreenFlag = "1";
        home.findViewById(R.id.startBtn).performClick();
        assertEquals(AYMS_ExtraScreen1Activity.class.getName(), nextStarted(home));
    }

    @Test
    public void shareAndRateOpenTheChooserAndTheStore() {
        AYMS_StartActivity home = Robolectric.buildActivity(AYMS_StartActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent; its text is the store page link and its stream
        // is a FileProvider uri.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PACKAGE + ".provider", image.getAuthority());
        // Sharing writes the image into the external cache before handing out its uri.
        assertTrue(new File(home.getExternalCacheDir(), "image.png").length() > 0);

        home.findViewById(R.id.rateBtn).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(home).getNextStartedActivity().getData());

        // A directory in place of image.png makes writing the image fail, so share must toast the
        // error and start nothing.
        File cached = new File(home.getExternalCacheDir(), "image.png");
        cached.delete();
        cached.mkdir();
        home.findViewById(R.id.shareBtn).performClick();
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void privacyOpensThePolicyOnlyOnlineWithAUrl() {
        AYMS_StartActivity home = Robolectric.buildActivity(AYMS_StartActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.privacyBtn).performClick();
        // With no policy url, the default after each reset, no page opens even though the device
        // is online.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        // A loopback address, so nothing leaves the machine if the page were ever loaded.
        AdManager.privacyPolicyUrl = "http://127.0.0.1/policy.html";
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // Kept so the online state can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline with a url set: still nothing opens.
        home.findViewById(R.id.privacyBtn).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        home.findViewById(R.id.privacyBtn).performClick();
        assertEquals(AYMS_WebActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void backTwiceOpensTheRateAndExitDialog() {
        AYMS_StartActivity home = Robolectric.buildActivity(AYMS_StartActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        // The first press only arms the double press; no dialog is shown yet.
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling lets the dialog lay out so its buttons get a width; a zero width would mean a
        // button collapsed or not shown.
        shadowOf(Looper.getMainLooper()).idle();
        for (int button : new int[]{R.id.tv_later, R.id.tv_submit, R.id.tvExitYes}) {
            assertTrue(dialog.findViewById(button).getWidth() > 0);
        }

        // Submit with no star chosen animates the rating bar and opens nothing.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertNotNull(dialog.findViewById(R.id.scaleRatingBar).getAnimation());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog.findViewById(R.id.star_3).performClick();
        assertEquals(3, home.rating);
        // Stars up to the chosen rating show the filled drawable and later ones the empty one:
        // with a rating of 3, star 3 is filled and star 4 is empty.
        assertEquals(R.drawable.ad_starfill, shadowOf(((ImageView) dialog.findViewById(R.id.star_3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ad_starunfill, shadowOf(((ImageView) dialog.findViewById(R.id.star_4)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(home).getNextStartedActivity().getData());

        dialog.findViewById(R.id.tvExitYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartOnlyToast() {
        AYMS_StartActivity home = Robolectric.buildActivity(AYMS_StartActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds is past the two-second window, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
