package snackbar;

import android.view.View;

/**
 * Listener for layout changes on a {@link View}.
 */
public interface LayoutChangeListener {

    /**
     * Receives the view along with its new left, top, right and bottom edges.
     */
    void onLayout(View v, int left, int top, int right, int bottom);
}
