/*
 * Robolectric tests for the app's shell screens: skip splash, extra screens, feature hub,
 * more-apps and gift grids, the exit flow, the privacy page and direct chat. Screens are opened
 * with TestHost's open() helper, and click() results are compared with the class name of the
 * activity each tap should start. Which screen comes next depends on static fields of AdManager,
 * AYMS_MainActivity1.value and AYMS_AllBtnActivity.clickedOption. These fields outlive a test, so
 * each test sets them before opening a screen, and the AdManager fields and clickedOption are put
 * back afterwards.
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
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.personal.adsdk.Sdk_Gift_Data_Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_AllBtnActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExitSplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen1Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen2Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen3Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen4Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ExtraScreen5Activity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_MoreActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_SkipSplashActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_StartActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_ThankYouActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.AYMS_WebActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm.WhatsappDirectChatActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_activity.WA_Status_download_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import ads.AdManager;
import ads.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    /**
     * Used to build the expected store links and provider authority, so it must equal the app's
     * package name.
     */
    private static final String PACKAGE = "com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader";

    @Before
    public void freshStorage() {
        TestHost.freshDevice();
    }

    /**
     * Restores the static screen-routing state to "0", null and empty so one test's flags cannot
     * change where the next test's taps lead.
     */
    @After
    public void resetConfig() {
        AdManager.extraScreenFlag = "0";
        AdManager.extraScreenStatus = "0";
        AdManager.activeFlag = "0";
        AdManager.exitAdFlag = "0";
        AdManager.privacyPolicyUrl = null;
        AdManager.appList.clear();
        AYMS_AllBtnActivity.clickedOption = 0;
    }



    /**
     * Sends only the connectivity broadcast and does not change the network state. Idling the main
     * looper runs the screen's receiver before the visibility checks.
     */
    private static void goOnline(Activity activity) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void skipScreenSkipsSharesRatesAndShowsMoreAppsOnlyWithApps() {
        AYMS_SkipSplashActivity skip = open(AYMS_SkipSplashActivity.class);
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads");
        // The folder must already exist and be empty when the screen opens, or delete() returns
        // false. That lets the permission result below be shown to recreate it.
        assertTrue(downloads.delete());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(skip.getApplication()).grantPermissions(storage);
        // Request code 1 with both storage permissions granted is the path that creates the
        // downloads folder.
        skip.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(downloads.isDirectory());
        // More-apps stays hidden while AdManager.appList is empty.
        assertEquals(View.GONE, skip.findViewById(R.id.iv_moreapps).getVisibility());
        assertEquals(AYMS_StartActivity.class.getName(), click(skip, R.id.llSkip));

        skip.findViewById(R.id.iv_share).performClick();
        // Share goes through a chooser. The inner intent carries the store page link as text and a
        // stream from the app's provider.
        Intent share = shadowOf(skip).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(PACKAGE + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        skip.findViewById(R.id.iv_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(skip).getNextStartedActivity().getData());

        // A new instance is opened after adding an app, because the button's visibility is checked
        // on a freshly opened screen.
        AdManager.appList.add(new AppInfo());
        AYMS_SkipSplashActivity withApps = open(AYMS_SkipSplashActivity.class);
        assertEquals(View.VISIBLE, withApps.findViewById(R.id.iv_moreapps).getVisibility());
        assertEquals(AYMS_MoreActivity.class.getName(), click(withApps, R.id.iv_moreapps));
    }

    @Test
    public void extraScreensLeadToTheChosenFeature() {
        // With both flags at "1", choosing Video Player walks ExtraScreen1, then 5, then the hub,
        // then 2, then 3, and ends at the folder list.
        AdManager.extraScreenFlag = "1";
        AdManager.extraScreenStatus = "1";
        assertEquals(AYMS_ExtraScreen5Activity.class.getName(), click(open(AYMS_ExtraScreen1Activity.class), R.id.ll_continue_app));
        assertEquals(AYMS_AllBtnActivity.class.getName(), click(open(AYMS_ExtraScreen5Activity.class), R.id.selectbtn));
        // The same hub button goes straight to the folder list when the flags are "0".
        assertEquals(AYMS_ExtraScreen2Activity.class.getName(), click(open(AYMS_AllBtnActivity.class), R.id.VideoPlayer));

        AYMS_ExtraScreen2Activity second = open(AYMS_ExtraScreen2Activity.class);
        // Label and icon follow the hub choice made just before, which is why clickedOption is
        // reset after each test.
        assertEquals("Video Player", ((TextView) second.findViewById(R.id.selectbtntext)).getText().toString());
        // getCreatedFromResId confirms the icon was inflated from R.drawable.ic_player.
        assertEquals(R.drawable.ic_player, shadowOf(((ImageView) second.findViewById(R.id.selectbtnicon)).getDrawable()).getCreatedFromResId());
        assertEquals(AYMS_ExtraScreen3Activity.class.getName(), click(second, R.id.selectbtn));
        assertEquals(AYMS_FolderListActivity.class.getName(), click(open(AYMS_ExtraScreen3Activity.class), R.id.ll_continue_app));

        AYMS_ExtraScreen1Activity first = open(AYMS_ExtraScreen1Activity.class);
        first.findViewById(R.id.ll_rate_app).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(first).getNextStartedActivity().getData());
        // The earlier second screen is still live and can share after other screens were opened.
        second.findViewById(R.id.shareBtn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(second).getNextStartedActivity().getAction());
    }

    @Test
    public void platformScreenGoesToTheDownloaderOrTheStatusSaver() {
        // The value 2 labels the screen INSTAGRAM and routes to the downloader screen; 4 routes to
        // the status saver.
        AYMS_MainActivity1.value = 2;
        AYMS_ExtraScreen4Activity fourth = open(AYMS_ExtraScreen4Activity.class);
        assertEquals("INSTAGRAM", ((TextView) fourth.findViewById(R.id.selectbtntext)).getText().toString());
        assertEquals(AYMS_FacebookActivity.class.getName(), click(fourth, R.id.selectbtn));

        AYMS_MainActivity1.value = 4;
        assertEquals(WA_Status_download_Activity.class.getName(), click(open(AYMS_ExtraScreen4Activity.class), R.id.selectbtn));
    }

    @Test
    public void hubOpensTheThreeFeatures() {
        // With every flag at its reset value, each hub button opens its feature directly.
        AYMS_AllBtnActivity hub = open(AYMS_AllBtnActivity.class);
        assertEquals(AYMS_MainActivity1.class.getName(), click(hub, R.id.VideoDown));
        assertEquals(AYMS_FolderListActivity.class.getName(), click(hub, R.id.VideoPlayer));
        assertEquals(WhatsappDirectChatActivity.class.getName(), click(hub, R.id.WhatsappChat));
    }

    @Test
    public void moreAndGiftScreensShowTheGridOrNoData() {
        // An empty app list after the connectivity broadcast shows noData and hides the grid. One
        // app in the list reverses both.
        AYMS_MoreActivity more = open(AYMS_MoreActivity.class);
        goOnline(more);
        assertEquals(View.VISIBLE, more.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.rvApplist).getVisibility());

        AdManager.appList.add(new AppInfo());
        Sdk_Gift_Data_Activity gift = open(Sdk_Gift_Data_Activity.class);
        goOnline(gift);
        assertEquals(View.GONE, gift.findViewById(R.id.noData).getVisibility());
        assertEquals(View.VISIBLE, gift.findViewById(R.id.rvApplist).getVisibility());
    }

    @Test
    public void exitFlowRatesThanksAndStartsAgain() {
        // With exitAdFlag at "1", back on the home screen opens the exit splash instead of
        // leaving.
        AdManager.exitAdFlag = "1";
        AYMS_StartActivity home = open(AYMS_StartActivity.class);
        home.onBackPressed();
        assertEquals(AYMS_ExitSplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AYMS_ExitSplashActivity exit = open(AYMS_ExitSplashActivity.class);
        exit.findViewById(R.id.exitBtn).performClick();
        // Each exit press shows a new dialog, so the second check fetches the latest one again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateBtn).performClick();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(exit).getNextStartedActivity().getData());

        exit.findViewById(R.id.exitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.thanksBtn).performClick();
        Intent thanks = shadowOf(exit).getNextStartedActivity();
        assertEquals(AYMS_ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        // Exact equality means only NEW_TASK and CLEAR_TASK are set, clearing the back stack under
        // the thank-you screen. The exit screen finishes too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, thanks.getFlags());
        assertTrue(exit.isFinishing());

        AYMS_ThankYouActivity thankYou = open(AYMS_ThankYouActivity.class);
        assertEquals(AYMS_StartActivity.class.getName(), click(thankYou, R.id.aginBtn));
        // The second button only finishes the thank-you screen.
        thankYou.findViewById(R.id.aginBtn1).performClick();
        assertTrue(thankYou.isFinishing());
    }

    @Test
    public void privacyPageLoadsThePolicyAndHandsOtherLinksOn() {
        AdManager.privacyPolicyUrl = "http://127.0.0.1/policy.html";
        AYMS_WebActivity web = open(AYMS_WebActivity.class);
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        // The policy address comes from AdManager.privacyPolicyUrl as set just before opening.
        assertEquals("http://127.0.0.1/policy.html", shadowOf(view).getLastLoadedUrl());
        // A non-web link is claimed by the client (true) and passed on as a VIEW intent with the
        // same data.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:privacy@example.org"));
        assertEquals(Uri.parse("mailto:privacy@example.org"), shadowOf(web).getNextStartedActivity().getData());
        // From here startActivity throws when no activity resolves. The unknown scheme still
        // returns true, so the client must absorb that failure.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "unhandled:policy"));
    }

    @Test
    public void directChatOpensWhatsAppWithTheNumberAndMessage() {
        WhatsappDirectChatActivity chat = open(WhatsappDirectChatActivity.class);
        // Checks run number first, then message, and nothing is started until both are filled.
        chat.findViewById(R.id.send_message).performClick();
        assertEquals("Enter Number", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.s_no_edit)).setText("9876543210");
        chat.findViewById(R.id.send_message).performClick();
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());

        ((EditText) chat.findViewById(R.id.s_msggg)).setText("Hi there & bye");
        chat.findViewById(R.id.send_message).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The number gains a +91 prefix, and the message is URL-encoded with spaces as %20 and &
        // as %26, giving "Hi%20there%20%26%20bye".
        assertEquals("https://api.whatsapp.com/send?phone=+919876543210&text=Hi%20there%20%26%20bye", open.getDataString());
    }
}
