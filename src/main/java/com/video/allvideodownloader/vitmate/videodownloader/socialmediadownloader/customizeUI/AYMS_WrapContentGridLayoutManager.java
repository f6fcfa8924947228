/*
 * A GridLayoutManager that turns off predictive item animations and swallows any
 * IndexOutOfBoundsException thrown while laying out children. A mismatch between adapter and
 * layout state then cuts that layout pass short instead of crashing the app.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AYMS_WrapContentGridLayoutManager extends GridLayoutManager {
    public AYMS_WrapContentGridLayoutManager(Context context, int cols) {
        super(context,cols);
    }
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout inconsistencies are ignored
        }
    }
}
