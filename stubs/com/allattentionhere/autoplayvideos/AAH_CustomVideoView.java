// Replacement for AutoplayVideos' AAH_CustomVideoView (that library is not served by any registry
// here): a TextureView that plays a video URL through its own MediaPlayer.
package com.allattentionhere.autoplayvideos;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

public class AAH_CustomVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenPrepared;
    private Runnable onStarted;

    public AAH_CustomVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void prepare(String url, boolean looping, Runnable onStarted) {
        this.onStarted = onStarted;
        try {
            mediaPlayer.reset();
            prepared = false;
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playWhenPrepared) {
                    start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void start() {
        playWhenPrepared = true;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (onStarted != null) {
                onStarted.run();
            }
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
