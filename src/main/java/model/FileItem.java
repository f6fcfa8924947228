/*
 * Holds the fields shared by list entries, which MediaItem, ImageStatus and DownloadItem extend.
 * selected is the per-item check state used in multi-select lists.
 */
package model;

/**
 * A file shown in a list: its name, path, modification time and selection state.
 */
public class FileItem {
    private String name;
    private String path;
    private long lastModified;
    /**
     * Defaults to false, so new items start unselected.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Same value as getName; both read one field.
     */
    public String getFileName() {
        return name;
    }

    /**
     * Same value as getPath.
     */
    public String getFilePath() {
        return path;
    }
}
