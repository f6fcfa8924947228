// Replacement for AutoplayVideos' AAH_CustomViewHolder (that library is not served by any
// registry here): a list item that plays its video URL in its AAH_VideoImage.
package com.allattentionhere.autoplayvideos;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AAH_CustomViewHolder extends RecyclerView.ViewHolder {
    private final AAH_VideoImage videoImage;
    private String videoUrl;
    private boolean paused;
    private boolean looping;

    public AAH_CustomViewHolder(View itemView) {
        super(itemView);
        videoImage = find(itemView);
    }

    private static AAH_VideoImage find(View view) {
        if (view instanceof AAH_VideoImage) {
            return (AAH_VideoImage) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AAH_VideoImage found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AAH_VideoImage getVideoImage() {
        return videoImage;
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        videoImage.getCustomVideoView().setLooping(looping);
    }

    /** Loads the video URL into the player. */
    public void prepareVideo() {
        videoImage.getCustomVideoView().prepare(videoUrl, looping, this::onVideoStarted);
    }

    public void playVideo() {
        videoImage.getCustomVideoView().start();
    }

    public void pauseVideo() {
        videoImage.getCustomVideoView().pause();
    }

    public boolean isPlaying() {
        return videoImage.getCustomVideoView().isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Called each time playback starts. */
    public void onVideoStarted() {
    }
}
