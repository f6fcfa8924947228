/*
 * Walks the videos once and keys each by its parent folder's full path in a LinkedHashMap. It
 * returns the folders in the order they first appear, so newest-first input gives folders ordered
 * by their newest video.
 */
package models;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.FolderItem;
import model.MediaItem;

/**
 * Groups videos by the folder that holds them, keeping the load order within each folder.
 */
public class FolderMapper {
    public static ArrayList<FolderItem> map(ArrayList<MediaItem> videos) {
        LinkedHashMap<String, FolderItem> folders = new LinkedHashMap<>();
        for (MediaItem video : videos) {
            File parent = new File(video.getPath()).getParentFile();
            // A path with no parent, such as "clip.mp4", is grouped under "/", which is also its
            // name. Every path must be non-null, since new File(null) throws.
            String path = parent == null ? "/" : parent.getPath();
            FolderItem folder = folders.get(path);
            if (folder == null) {
                // Folders are named by the last segment but keyed by full path, so /a/Camera and
                // /b/Camera stay separate. Example: /a/b/x.mp4, /a/c/y.mp4, /a/b/z.mp4 give b [x,
                // z], then c [y].
                folder = new FolderItem(parent == null ? path : parent.getName(), path);
                folders.put(path, folder);
            }
            folder.getVideos().add(video);
        }
        return new ArrayList<>(folders.values());
    }
}
