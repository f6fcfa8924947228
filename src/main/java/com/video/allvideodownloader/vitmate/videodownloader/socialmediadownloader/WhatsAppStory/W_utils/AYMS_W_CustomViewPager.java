/*
 * A ViewPager whose swipe paging can be switched off. While swipeEnabled is false it neither
 * intercepts nor handles touch, so drags go to its child pages instead.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AYMS_W_CustomViewPager extends ViewPager
{


    /**
     * Checked on every touch event, so a change takes effect from the next event.
     */
    public boolean swipeEnabled = true;

    public AYMS_W_CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (swipeEnabled)
        {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (swipeEnabled)
        {
            return super.onTouchEvent(event);
        }
        return false;
    }

}
