// Replacement for AutoplayVideos' AAH_VideoImage (that library is not served by any registry
// here): the video view of a list item.
package com.allattentionhere.autoplayvideos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AAH_VideoImage extends FrameLayout {
    private final AAH_CustomVideoView customVideoView;

    public AAH_VideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        customVideoView = new AAH_CustomVideoView(context);
        addView(customVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AAH_CustomVideoView getCustomVideoView() {
        return customVideoView;
    }
}
