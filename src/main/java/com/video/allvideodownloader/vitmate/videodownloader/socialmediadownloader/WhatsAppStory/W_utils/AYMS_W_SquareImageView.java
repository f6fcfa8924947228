package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.WhatsAppStory.W_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AYMS_W_SquareImageView extends ImageView {
    public AYMS_W_SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.ImageView, android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Both dimensions take the width argument, so height always follows width; super still
        // runs first to measure the image.
        setMeasuredDimension(i, i);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i, i3, i4);
    }
}
