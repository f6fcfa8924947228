/*
 * Plays a chosen video full screen beside a live camera preview, with mute, camera-switch and
 * hang-up controls. onCreate looks up the views, wires the hang-up and mute buttons, then calls
 * switchCamera once. switchCamera flips between front and back lens using lensFacing and binds a
 * fresh CameraX preview to this activity's lifecycle. Muting keeps the earlier music volume in
 * savedVolume, and onDestroy gives it back if the stream is still muted. onResume starts the video
 * from a static path held by AYMS_ContinueCall_Activity and preloads the interstitial ad that the
 * back and hang-up actions show before leaving.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.VideoCall;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraX;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;

import ads.AdCallback;
import ads.AdManager;

import com.personal.adsdk.InterstitialAdManager;
import com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.R;

public class AYMS_VideoCallingActivity extends AppCompatActivity {
    public AudioManager audioManager;
    public ProgressBar progressBar;
    public FrameLayout frameLayout;
    public VideoView videoView;
    public int muteCount = 0;
    /** The music volume before muting, given back on unmute and when the screen goes. */
    public int savedVolume;

    public TextureView cameraView;
    // 0 selects the front camera on the next switch, otherwise the back camera.
    public int lensFacing = 0;
    public PreviewConfig previewConfig;
    public ImageView switchCameraButton;

    @Override
    public void onBackPressed() {
        // The screen only closes inside the ad callback, so it stays open until the ad manager
        // calls back.
        InterstitialAdManager.getInstance(AYMS_VideoCallingActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_VideoCallingActivity.this, new AdCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        }, "", AdManager.interstitialFlag);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ayms_activity_svdo_video_calling);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        this.videoView = (VideoView) findViewById(R.id.videioview);

        this.switchCameraButton = (ImageView) findViewById(R.id.switch_camera);

        ((ImageView) findViewById(R.id.cut_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAdManager.getInstance(AYMS_VideoCallingActivity.this).showInterstitial(R.mipmap.ad_ic_launcher, AYMS_VideoCallingActivity.this, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        // Once the ad flow calls back, the continue-call screen opens and this one
                        // closes, so back from there does not return here.
                        AYMS_VideoCallingActivity.this.startActivity(new Intent(AYMS_VideoCallingActivity.this, AYMS_ContinueCall_Activity.class));
                        finish();
                    }
                }, "", AdManager.interstitialFlag);
            }
        });

        ImageView muteButton = (ImageView) findViewById(R.id.mutebutton);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        muteButton.setImageResource(R.drawable.voice);
        // Even click counts mute the music stream, odd ones give back the volume it had.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AYMS_VideoCallingActivity.this.muteCount % 2 == 0) {
                    // Stream 3 is AudioManager.STREAM_MUSIC. Its level is saved before zeroing so
                    // the next click can restore it, and flag 0 shows no volume UI.
                    AYMS_VideoCallingActivity.this.savedVolume = AYMS_VideoCallingActivity.this.audioManager.getStreamVolume(3);
                    AYMS_VideoCallingActivity.this.audioManager.setStreamVolume(3, 0, 0);
                    muteButton.setImageResource(R.drawable.ic_muted);
                } else {
                    AYMS_VideoCallingActivity.this.audioManager.setStreamVolume(3, AYMS_VideoCallingActivity.this.savedVolume, 0);
                    muteButton.setImageResource(R.drawable.voice);
                }
                AYMS_VideoCallingActivity.this.muteCount++;
            }
        });
        this.cameraView = (TextureView) findViewById(R.id.camera_view);

        // The first call runs with lensFacing 0, so the preview starts on the front camera; it
        // also attaches the switch-button listener.
        switchCamera();

    }

    public void switchCamera() {

        // Releasing every bound use case first means only the preview built below stays bound
        // after each switch.
        CameraX.unbindAll();
        Size s = null;
        // Below Lollipop, s stays null and no target resolution is given; otherwise it takes the
        // view's current pixel size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s = new Size(cameraView.getWidth(), cameraView.getHeight());
        }
        // Trace: 0 builds a FRONT config and becomes 1, the next call builds BACK and drops back
        // to 0, so each call alternates lenses.
        if (lensFacing == 0) {
            previewConfig =
                    new PreviewConfig.Builder()
                            .setLensFacing(CameraX.LensFacing.FRONT)
                            .setTargetResolution(s)
                            .build();
            lensFacing++;
        } else {
            previewConfig =
                    new PreviewConfig.Builder()
                            .setLensFacing(CameraX.LensFacing.BACK)
                            .setTargetResolution(s)
                            .build();
            lensFacing--;

        }

        Preview preview = new Preview(previewConfig);
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output) {
                // Re-attach the texture view so it picks up the new surface texture.
                ViewGroup parent = (ViewGroup) cameraView.getParent();
                parent.removeView(cameraView);
                parent.addView(cameraView, 0);
                cameraView.setSurfaceTexture(output.getSurfaceTexture());
            }
        });

        // Each call sets the listener again, replacing the earlier one, so a tap always runs one
        // switch.
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchCamera();
            }
        });

        CameraX.bindToLifecycle(this, preview);
    }

    @Override
    protected void onDestroy() {
        // An odd count means the last tap muted, so the saved volume is put back before the screen
        // goes.
        if (muteCount % 2 == 1) {
            audioManager.setStreamVolume(3, savedVolume, 0);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.videoView = (VideoView) findViewById(R.id.videioview);
        // setVideoURI followed by start plays the clip from the beginning on every resume.
        this.videoView.setVideoURI(Uri.parse(AYMS_ContinueCall_Activity.selectedPath));
        this.videoView.start();

        // Preloads the interstitial so the back and hang-up handlers have an ad ready to show.
        InterstitialAdManager.getInstance(AYMS_VideoCallingActivity.this).loadInterstitialAds(AYMS_VideoCallingActivity.this, AdManager.interstitialIds[2], "");

    }
}
