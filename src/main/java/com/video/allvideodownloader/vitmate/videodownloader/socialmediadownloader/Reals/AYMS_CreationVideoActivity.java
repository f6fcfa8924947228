/*
 * Plays one local video file, whose path arrives as the "videouri" string extra, and starts it as
 * soon as the player is prepared, with its controls shown. Pressing back goes through an
 * interstitial request, and the activity finishes only inside that request's callback. Each resume
 * asks for an interstitial to be loaded for the next back press.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.Reals;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

import java.io.File;

public class AYMS_CreationVideoActivity extends AppCompatActivity {

    public VideoView videoView;
    /**
     * Holds a filesystem path, not a URI; onCreate wraps it with Uri.fromFile.
     */
    public String videoUri;


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when callbackCall runs
        // finish().
        InterstitialAdManager.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.adType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayms_activity_creation_video);

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The key "videouri" must match the one the launching code puts in the intent.
            videoUri = intent.getStringExtra("videouri");
            Log.e("TAG", " video: " + videoUri);
        }

        videoView = (VideoView) findViewById(R.id.video_full);
        // Passing false builds the controller without fast-forward and rewind buttons.
        final MediaController mediaController = new MediaController(this, false);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // A timeout of 0 keeps the controls on screen until hide is called.
                mediaController.show(0);
                mp.setLooping(false);
            }
        });

        videoView.setMediaController(mediaController);
        // Linking the controller back to the view lets its buttons drive playback.
        mediaController.setMediaPlayer(videoView);
        // Setting the URI starts preparation asynchronously, and the onPrepared listener above
        // begins playback.
        videoView.setVideoURI(Uri.fromFile(new File(videoUri)));
        videoView.requestFocus();

    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager.getInstance(this).loadInterstitialAds(this, AdManager.adUnitIds[2], "");
    }
}
