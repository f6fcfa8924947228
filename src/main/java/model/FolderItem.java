/*
 * Pairs a named folder with the mutable list of its videos, which FolderMapper fills.
 */
package model;

import java.util.ArrayList;

/**
 * A folder of device videos.
 */
public class FolderItem {
    private final String name;
    private final String path;
    private final ArrayList<MediaItem> videos = new ArrayList<>();

    public FolderItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public ArrayList<MediaItem> getVideos() {
        // Returns the live list, so adding to it changes this folder.
        return videos;
    }
}
