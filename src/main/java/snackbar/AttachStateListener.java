package snackbar;

import android.view.View;

/**
 * Listener for attach/detach events on a {@link View}.
 */
public interface AttachStateListener {

    /**
     * Called when the specified view has been attached to a window.
     *
     * @param v the view that was attached
     */
    void onViewAttachedToWindow(View v);

    /**
     * Called when the specified view has been detached from a window.
     *
     * @param v the view that was detached
     */
    void onViewDetachedFromWindow(View v);
}
