/*
 * Dismisses snackbar records with a timeout event once their duration passes. Timeouts are
 * main-looper messages with what 0 and the record as obj, so removing messages by the record token
 * cancels that record's timeout. Touch handling calls pauseTimeout and resumeTimeout with the
 * snackbar's callback. A record matches only while its weakly held callback is still alive.
 * currentRecord and nextRecord are public fields that the pause, resume and timeout checks read;
 * those calls act only once the fields are set.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    public static SnackbarManager instance;

    public final Object lock = new Object();

    public final Handler handler;

    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public interface DismissCallback {
        void onDismissed(int event);

    }

    /**
     * Created on first call; later calls return the same instance.
     */
    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public SnackbarManager() {
        // Bound to the main looper, so timeouts run there whatever thread scheduled them.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what != 0) {
                    return false;
                }
                SnackbarManager.this.handleTimeout((SnackbarRecord) message.obj);
                return true;
            }
        });
    }

    /**
     * Returns false and leaves any pending timeout queued when the callback has been
     * garbage-collected.
     */
    public final boolean dismissRecord(SnackbarRecord snackbarRecord, int event) {
        DismissCallback dismissCallback = snackbarRecord.callbackRef.get();
        if (dismissCallback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(snackbarRecord);
        dismissCallback.onDismissed(event);
        return true;
    }

    public void handleTimeout(SnackbarRecord snackbarRecord) {
        synchronized (lock) {
            // A late timeout for a record that is no longer current or next is ignored.
            if (currentRecord == snackbarRecord || nextRecord == snackbarRecord) {
                dismissRecord(snackbarRecord, Snackbar.Callback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    public final boolean isCurrent(DismissCallback dismissCallback) {
        return currentRecord != null && currentRecord.matchesCallback(dismissCallback);
    }

    public void pauseTimeout(DismissCallback dismissCallback) {
        synchronized (lock) {
            if (isCurrent(dismissCallback) && !currentRecord.paused) {
                currentRecord.paused = true;
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    public void resumeTimeout(DismissCallback dismissCallback) {
        synchronized (lock) {
            if (isCurrent(dismissCallback) && currentRecord.paused) {
                currentRecord.paused = false;
                // Restarts the full duration, not the remainder: a 2750 ms record paused after
                // 2000 ms is dismissed 2750 ms after it resumes.
                scheduleTimeout(currentRecord);
            }
        }
    }

    public final void scheduleTimeout(SnackbarRecord snackbarRecord) {
        int timeout = snackbarRecord.durationMs;
        // LENGTH_INDEFINITE never times out, LENGTH_SHORT means 1500 ms, and 0 or any other
        // negative means 2750 ms; positive values are milliseconds. Older messages are removed
        // first, so at most one timeout is pending per record.
        if (timeout == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        if (timeout <= 0) {
            timeout = timeout == Snackbar.LENGTH_SHORT ? 1500 : 2750;
        }
        handler.removeCallbacksAndMessages(snackbarRecord);
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), timeout);
    }

    public static class SnackbarRecord {

        public WeakReference<DismissCallback> callbackRef;
        public int durationMs;
        public boolean paused;

        public boolean matchesCallback(DismissCallback dismissCallback) {
            // A null callback never matches, so pause and resume with null do nothing.
            return dismissCallback != null && callbackRef.get() == dismissCallback;
        }
    }
}
