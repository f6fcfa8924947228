/*
 * A MaterialIconView that turns down every request to bring part of itself on screen, so focusing
 * it never makes a scrolling parent move.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class AYMS_NonScrollImageView extends MaterialIconView {

    public AYMS_NonScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rect, boolean immediate) {
        return false;
    }
}
