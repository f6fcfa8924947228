/*
 * Each load call starts a thread that queries MediaStore for external videos, newest first. Each
 * row becomes a MediaItem, and either the list or the exception is posted to the main looper. Only
 * the application context is kept, so a pending query holds no screen.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.MediaItem;

/**
 * Reads the device's videos from MediaStore off the main thread and answers on the main thread.
 */
public class MediaLoader {
    private static final String[] PROJECTION = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED};

    private final Context context;

    public MediaLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(LoadCallback callback) {
        // Posting through the main looper runs the callback on the UI thread, whichever thread
        // called load.
        Handler main = new Handler(Looper.getMainLooper());
        // Every call starts its own thread, so overlapping calls run in parallel and may answer in
        // either order.
        new Thread(() -> {
            try {
                ArrayList<MediaItem> items = query();
                main.post(() -> callback.onLoaded(items));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    private ArrayList<MediaItem> query() {
        ArrayList<MediaItem> items = new ArrayList<>();
        // try-with-resources closes the cursor on every path, including an early return.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor means the provider could not answer, and onLoaded then receives an
            // empty list.
            if (cursor == null) {
                return items;
            }
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                // Column indexes follow PROJECTION's order, so reordering PROJECTION means
                // changing these indexes too.
                item.setPath(cursor.getString(0));
                item.setName(cursor.getString(1));
                item.setTitle(cursor.getString(2));
                // Size is kept as decimal text of the byte count; for example, 1048576 becomes
                // "1048576".
                item.setSize(String.valueOf(cursor.getLong(3)));
                item.setFolderName(cursor.getString(4));
                // DATE_MODIFIED is in seconds since the epoch, not milliseconds.
                item.setLastModified(cursor.getLong(5));
                items.add(item);
            }
        }
        return items;
    }
}
