/*
 * Only touch interception is wrapped. Paging, adapters and every other behaviour stay as in
 * ViewPager.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable pages: a pinch can hand it a pointer index it no longer tracks, and
 * that touch is ignored instead of crashing.
 */
public class AYMS_W_HackyViewPager extends ViewPager {
    public AYMS_W_HackyViewPager(Context context) {
        super(context);
    }

    public AYMS_W_HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, so its zoom gesture carries on
            // and paging skips just this event.
            return false;
        }
    }
}
