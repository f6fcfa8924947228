/*
 * A LinearLayoutManager that turns off predictive item animations and catches any
 * IndexOutOfBoundsException from a layout pass. It prints the stack trace and cuts that pass short
 * instead of letting the exception crash the app.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.customizeUI;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AYMS_WrapContentLinearLayoutManager extends LinearLayoutManager {
    public AYMS_WrapContentLinearLayoutManager(final Context context, int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
            e.printStackTrace();
        }
    }
}
