/*
 * An ImageView forced to be square: after the normal measure pass it reports the width spec for
 * both sides, and passes the width on as the height when its size changes.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AYMS_W_SquareImageView extends ImageView {
    public AYMS_W_SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This must come after super.onMeasure, because the base pass sets its own measured size,
        // which this call replaces.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, w, oldw, oldh);
    }
}
