/*
 * Shows the privacy policy URL held by AdManager in a WebView with JavaScript enabled, and adds a
 * back button and a header. Links using http or https stay inside the WebView, while links with
 * any other scheme are handed to the system as ACTION_VIEW intents.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Actcomm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.personal.adsdk.Globals;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_WebActivity extends AppCompatActivity {

    public ImageView backButton;
    public WebView privacyWebView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ayms_ad_activity_web);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Globals.setupGiftHeader(this, findViewById(R.id.rl_anim_header), View.GONE);

        privacyWebView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = privacyWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Scale 1, together with overview mode and a wide viewport, zooms the page out so its full
        // width fits the screen.
        privacyWebView.setInitialScale(1);
        privacyWebView.getSettings().setLoadWithOverviewMode(true);
        privacyWebView.getSettings().setUseWideViewPort(true);
        privacyWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        privacyWebView.setScrollbarFadingEnabled(true);
        privacyWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        privacyWebView.getSettings().setDisplayZoomControls(false);
        privacyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The WebView's error description is shown to the user as it is.
                Toast.makeText(AYMS_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load http and https links itself. Returning
                // true for any other scheme stops the WebView from trying to load it after the
                // intent is sent.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    AYMS_WebActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles the scheme; the page stays as it is.
                }
                return true;
            }
        });
        // With a null URL nothing is loaded and the WebView stays blank.
        if ( AdManager.getInstance(AYMS_WebActivity.this).privacyPolicyUrl != null) {
            privacyWebView.loadUrl( AdManager.getInstance(AYMS_WebActivity.this).privacyPolicyUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up button.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
