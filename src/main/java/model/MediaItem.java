/*
 * Extends the file fields with the MediaStore title, the containing folder's name and the size,
 * plus flags that lists set for long-press and download state.
 */
package model;

/**
 * A video of the player's lists, or a status image of the legacy status saver.
 */
public class MediaItem extends FileItem {
    private String title;
    private String folderName;
    /** The size in bytes, as text. */
    private String size = "0";
    /**
     * False by default; lists set it when an item is long-pressed.
     */
    private boolean longPressed;
    private boolean downloaded;
    private String uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Byte count as text, for example "1048576"; it must be parsed as a number before formatting,
     * and an unset item gives "0".
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isLongPressed() {
        return longPressed;
    }

    public void setLongPressed(boolean longPressed) {
        this.longPressed = longPressed;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
