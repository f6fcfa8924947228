/*
 * End-to-end tests cover each platform's paste-and-download flow. Each test writes fake pages
 * under a temporary root, laid out by host and path, and a local server serves that root. JVM
 * proxy properties send the app's plain-http requests to that server. The helpers paste a link
 * into the shared paste screen, tap download, let background work settle, and return the single
 * new DownloadManager request. assertDownload then checks its URL and that it lands in the
 * downloads folder. The static platform value picks which site's rules the screen applies.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.TestHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;

import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.activities.AYMS_MainActivity1;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.other.AYMS_FacebookActivity;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent.services.AYMS_FloatingButtonService1;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private final File downloads = new File(Environment.getExternalStorageDirectory(), "Download/HDVideoDownloads");

    @Before
    public void sites() throws IOException {
        TestHost.freshDevice();
        server = StandInServer.start(folder.getRoot(), "files");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("api.redirect", server.url());
    }

    @After
    public void stop() {
        // Clearing the properties keeps later tests from routing through a server that has
        // stopped.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("api.redirect");
    }

    private void site(String hostAndPath, String body) throws IOException {
        File file = new File(folder.getRoot(), hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }


    private static AYMS_FacebookActivity pasteScreen(int platform) {
        // The paste screen reads the platform value when it is created, so it must be set before
        // the build.
        AYMS_MainActivity1.value = platform;
        return Robolectric.buildActivity(AYMS_FacebookActivity.class).setup().get();
    }

    /** Pastes the link into the platform's screen, taps download and returns the queued request. */
    private static ShadowDownloadManager.ShadowRequest download(int platform, String link) {
        return download(pasteScreen(platform), link);
    }

    private static ShadowDownloadManager.ShadowRequest download(AYMS_FacebookActivity screen, String link) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(link);
        return tapDownload(screen);
    }

    private static ShadowDownloadManager.ShadowRequest tapDownload(AYMS_FacebookActivity screen) {
        DownloadManager manager = screen.getSystemService(DownloadManager.class);
        // The count is taken before the tap, so the new request's index is known even when one
        // screen downloads twice in a row.
        int queued = shadowOf(manager).getRequestCount();
        screen.findViewById(R.id.login_btn1).performClick();
        settle();
        // Exactly one request must be added per tap; a retry or a duplicate would fail here.
        assertEquals(queued + 1, shadowOf(manager).getRequestCount());
        return shadowOf(shadowOf(manager).getRequest(queued));
    }

    private void assertDownload(ShadowDownloadManager.ShadowRequest request, String url) {
        assertEquals(Uri.parse(url), request.getUri());
        // Only the destination's folder is checked, not the file name the app picks.
        assertEquals(downloads.getAbsolutePath(), new File(request.getDestination().getPath()).getParent());
    }

    @Test
    public void facebookPageVideoIsDownloaded() throws IOException {
        // The Facebook page gives its video through the og:video meta tag.
        site("www.facebook.com/watch/1", "<html><head><meta property=\"og:video\" content=\"http://video.fbcdn.net/v/clip.mp4\"></head></html>");
        assertDownload(download(1, "http://www.facebook.com/watch/1"), "http://video.fbcdn.net/v/clip.mp4");
    }

    @Test
    public void instagramPostsAreDownloadedOneAfterAnother() throws IOException {
        instagramPost("ABC");
        instagramPost("DEF");
        AYMS_FacebookActivity screen = pasteScreen(2);
        // The igshid query must not stop the post page for ABC from being found. The second
        // download on the same screen shows the screen can be used again.
        assertDownload(download(screen, "http://www.instagram.com/p/ABC?igshid=1"), "http://scontent.cdninstagram.com/v/ABC.mp4");
        assertDownload(download(screen, "http://www.instagram.com/p/DEF"), "http://scontent.cdninstagram.com/v/DEF.mp4");
    }

    private void instagramPost(String code) throws IOException {
        // This writes the graphql.shortcode_media JSON that the Instagram link resolves to, with
        // its video_url pointing at the code's mp4.
        site("www.instagram.com/p/" + code, "{\"graphql\":{\"shortcode_media\":{\"is_video\":true,\"video_url\":\"http://scontent.cdninstagram.com/v/" + code + ".mp4\"}}}");
    }

    @Test
    public void quickDownloadButtonDownloadsTheCopiedLinkWithNoTileTapped() throws IOException {
        instagramPost("XYZ");
        // Value 0 means no home tile was tapped, so the link's own platform has to carry the
        // download.
        AYMS_MainActivity1.value = 0;
        // Overlays are allowed so that starting the service adds the floating button window
        // instead of asking for permission.
        ShadowSettings.setCanDrawOverlays(true);
        AYMS_FloatingButtonService1 service = Robolectric.buildService(AYMS_FloatingButtonService1.class).create().get();
        service.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", "http://www.instagram.com/p/XYZ"));
        service.onStartCommand(new Intent(), 0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(WindowManager.class));
        // The first view in the window manager is the floating button. Tapping it opens the paste
        // screen with the copied link.
        windows.getViews().get(0).performClick();
        Intent paste = shadowOf(service).getNextStartedActivity();
        AYMS_FacebookActivity screen = Robolectric.buildActivity(AYMS_FacebookActivity.class, paste).setup().get();
        screen.findViewById(R.id.tv_paste).performClick();
        assertDownload(tapDownload(screen), "http://scontent.cdninstagram.com/v/XYZ.mp4");
    }

    @Test
    public void tweetVideoIsDownloadedInItsBestQuality() throws IOException {
        // Tweets are looked up by their id, 12345, at this lookup service; the response lists two
        // videos.
        site("twittervideodownloaderpro.com/twittervideodownloadv2/index.php/12345",
                "{\"videos\":[{\"url\":\"http://video.twimg.com/low.mp4\",\"type\":\"video\"},{\"url\":\"http://video.twimg.com/high.mp4\",\"type\":\"video\"}]}");
        AYMS_FacebookActivity screen = pasteScreen(3);
        // An x.com status link and a twitter profile link are both rejected without opening a
        // dialog.
        for (String notATweet : new String[]{"http://x.com/someone/status/12345", "http://twitter.com/someone"}) {
            ((EditText) screen.findViewById(R.id.et_text)).setText(notATweet);
            screen.findViewById(R.id.login_btn1).performClick();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The expected URL is the second entry, high.mp4, not the first one listed.
        assertDownload(download(screen, "http://twitter.com/someone/status/12345"), "http://video.twimg.com/high.mp4");
    }

    @Test
    public void snackVideoPageAndShortLinkAreDownloaded() throws IOException {
        // The page's embedded state gives a shortUrl whose last part, XYZ, is the key for the
        // share API response below.
        site("www.snackvideo.com/@user/video/1", "<html><body><script>window.__INITIAL_STATE__ = {\"sharePhoto\":{\"mp4Url\":\"http://x/a.mp4\"},\"shortUrl\":\"http://sck.io/p/XYZ\"};</script></body></html>");
        site("g-api.snackvideo.com/rest/o/share/get/XYZ", "{\"photo\":{\"main_mv_urls\":[{\"url\":\"http://v.snackvideo.com/clip.mp4\"}]}}");
        assertDownload(download(5, "http://www.snackvideo.com/@user/video/1"), "http://v.snackvideo.com/clip.mp4");
        // A bare sck.io short link must end at the same main_mv_urls video as the full page link.
        assertDownload(download(5, "http://sck.io/p/XYZ"), "http://v.snackvideo.com/clip.mp4");
    }

    @Test
    public void shareChatRoposoAndTikTokVideosAreDownloaded() throws IOException {
        // ShareChat gives its video through og:video:secure_url.
        site("sharechat.com/video/1", "<html><head><meta property=\"og:video:secure_url\" content=\"http://cdn.sharechat.com/s.mp4\"></head></html>");
        assertDownload(download(6, "http://sharechat.com/video/1"), "http://cdn.sharechat.com/s.mp4");
        // When both tags are present, og:video:url must win over og:video.
        site("www.roposo.com/story/1", "<html><head><meta property=\"og:video\" content=\"http://cdn.roposo.com/old.mp4\"><meta property=\"og:video:url\" content=\"http://cdn.roposo.com/r.mp4\"></head></html>");
        assertDownload(download(7, "http://www.roposo.com/story/1"), "http://cdn.roposo.com/r.mp4");
        // TikTok gives its video through contentUrl in the videoObject script.
        site("www.tiktok.com/@u/video/1", "<html><body><script id=\"videoObject\">{\"contentUrl\":\"http://v16.tiktokcdn.com/t.mp4\"}</script><script id=\"__NEXT_DATA__\">{}</script></body></html>");
        assertDownload(download(9, "http://www.tiktok.com/@u/video/1"), "http://v16.tiktokcdn.com/t.mp4");
    }

    @Test
    public void likeeVideoIsFetchedIntoTheDownloadFolder() throws IOException {
        // The page's video_url ends in "_4.mp4", but the bytes are served at clip.mp4, so the
        // download must drop that suffix.
        site("likee.video/v/1", "<html><body><script>window.data = {\"video_url\":\"http://video.like.video/clip_4.mp4\"};</script></body></html>");
        site("video.like.video/clip.mp4", "LIKEE-VIDEO-BYTES");
        AYMS_FacebookActivity screen = pasteScreen(8);
        ((EditText) screen.findViewById(R.id.et_text)).setText("http://likee.video/v/1");
        screen.findViewById(R.id.login_btn1).performClick();
        settle();
        // Likee is fetched by the app itself into the downloads folder, not through
        // DownloadManager. The file must also be passed to the media scanner.
        assertEquals("LIKEE-VIDEO-BYTES", new String(Files.readAllBytes(new File(downloads, "clip.mp4").toPath()), StandardCharsets.UTF_8));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(downloads, "clip.mp4").getAbsolutePath()));
    }

    @Test
    public void emptyAndInvalidLinksOnlyToast() {
        AYMS_FacebookActivity screen = pasteScreen(1);
        // With an empty field, the only result is a toast asking for a URL.
        screen.findViewById(R.id.login_btn1).performClick();
        assertEquals(screen.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_text)).setText("not a link");
        screen.findViewById(R.id.login_btn1).performClick();
        assertEquals(screen.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        // Neither bad input may queue a download.
        assertEquals(0, shadowOf(screen.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void pasteTakesThePlatformsLinkFromTheClipboardOrTheExtra() {
        AYMS_FacebookActivity screen = pasteScreen(1);
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "http://www.facebook.com/watch/9"));
        // A link for the current platform, here Facebook, is pasted from the clipboard into the
        // field.
        screen.findViewById(R.id.tv_paste).performClick();
        assertEquals("http://www.facebook.com/watch/9", ((EditText) screen.findViewById(R.id.et_text)).getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "http://example.org/x"));
        screen.findViewById(R.id.tv_paste).performClick();
        // A link for another site leaves the field empty instead of pasting it.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_text)).getText().toString());

        AYMS_MainActivity1.value = 9;
        Intent quick = new Intent().putExtra("CopyIntent", "http://www.tiktok.com/@u/video/7");
        // A CopyIntent extra from the floating button is what paste uses, whatever the clipboard
        // holds.
        AYMS_FacebookActivity fromButton = Robolectric.buildActivity(AYMS_FacebookActivity.class, quick).setup().get();
        fromButton.findViewById(R.id.tv_paste).performClick();
        assertEquals("http://www.tiktok.com/@u/video/7", ((EditText) fromButton.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void openAppLaunchesThePlatformOrToasts() {
        AYMS_FacebookActivity screen = pasteScreen(2);
        // The test device has no Instagram app, so opening it only shows a toast and starts
        // nothing.
        screen.findViewById(R.id.cardopen).performClick();
        assertEquals(screen.getString(R.string.app_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
