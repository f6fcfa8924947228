/*
 * Receives the outcome of a video load, always on the main thread.
 */
package media;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import model.MediaItem;

public interface LoadCallback {
    void onLoaded(@NonNull ArrayList<MediaItem> items);

    void onError(@NonNull Exception e);
}
