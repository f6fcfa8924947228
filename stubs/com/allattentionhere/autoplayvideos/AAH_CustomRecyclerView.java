// Replacement for AutoplayVideos' AAH_CustomRecyclerView (that library is not served by any
// registry here): when scrolling stops, the item whose video is shown at least visiblePercent
// plays and the others pause.
package com.allattentionhere.autoplayvideos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


public class AAH_CustomRecyclerView extends RecyclerView {
    private float visiblePercent = 100;
    private boolean playOnlyFirstVideo;

    public AAH_CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    playAvailableVideos();
                }
            }
        });
    }

    public void setActivity(Activity activity) {
    }

    public void setPlayOnlyFirstVideo(boolean playOnlyFirstVideo) {
        this.playOnlyFirstVideo = playOnlyFirstVideo;
    }

    /**
     * Ignored here; in AutoplayVideos this limits autoplay to URLs ending in .mp4.
     */
    public void setCheckForMp4(boolean checkForMp4) {
    }

    public void setVisiblePercent(float visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    /** Plays the videos shown enough on screen (only the first of them when so set). */
    public void playAvailableVideos() {
        boolean played = false;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (!(holder instanceof AAH_CustomViewHolder)) {
                continue;
            }
            AAH_CustomViewHolder video = (AAH_CustomViewHolder) holder;
            if (shownPercent(video.itemView) >= visiblePercent && !(playOnlyFirstVideo && played)) {
                if (!video.isPaused()) {
                    video.playVideo();
                }
                played = true;
            } else {
                video.pauseVideo();
            }
        }
    }

    public void stopVideos() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof AAH_CustomViewHolder) {
                ((AAH_CustomViewHolder) holder).pauseVideo();
            }
        }
    }

    private static float shownPercent(android.view.View view) {
        Rect shown = new Rect();
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(shown)) {
            return 0;
        }
        return 100f * shown.height() / view.getHeight();
    }
}
