/*
 * Configures a swipe-dismiss behavior and keeps a snackbar's timeout from running while it is
 * pressed. interceptTouch pauses the shared SnackbarManager timeout on a press inside the view and
 * resumes it on release or cancel. dismissListener must be set to the snackbar's callback first,
 * because a null callback matches no record.
 */
package snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

public class SwipeDismissHelper {
    public SnackbarManager.DismissCallback dismissListener;

    public SwipeDismissHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
        // Fading starts at 10% and completes at 60% of the view's width; only start-to-end swipes
        // dismiss.
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public boolean isSnackbarView(View view) {
        return view instanceof Snackbar.SnackbarLayout;
    }

    public void interceptTouch(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (coordinatorLayout.isPointInChildBounds(view, (int) motionEvent.getX(), (int) motionEvent.getY())) {
                    SnackbarManager.getInstance().pauseTimeout(dismissListener);
                    return;
                }
                return;
            default:
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Release or cancel anywhere resumes; resumeTimeout acts only if the
                        // record is paused.
                        SnackbarManager.getInstance().resumeTimeout(dismissListener);
                        return;
                    default:
                        return;
                }
        }
    }
}
