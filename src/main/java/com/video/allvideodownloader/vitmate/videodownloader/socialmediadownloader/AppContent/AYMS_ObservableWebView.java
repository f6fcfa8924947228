/*
 * WebView that forwards each scroll-position change to one optional callback, so a caller can
 * react to the page's scroll offsets.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader.AppContent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class AYMS_ObservableWebView extends WebView {
    /**
     * Holds at most one listener, and setting a new one replaces the old; null turns forwarding
     * off.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public AYMS_ObservableWebView(Context context) {
        super(context);
    }

    public AYMS_ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AYMS_ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwarding happens after the superclass has handled the scroll and is skipped while no
        // callback is set.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener onScrollChangeListener) {
        super.setOnScrollChangeListener(onScrollChangeListener);
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Receives the new left and top offsets first, then the previous ones, in the same order as
     * onScrollChanged.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
