/*
 * Adds a video flag and a URI to the common file fields.
 */
package model;

/**
 * A saved status file; video tells a saved video from a saved image.
 */
public class ImageStatus extends FileItem {
    /**
     * Defaults to false, so an item counts as an image until setVideo(true).
     */
    private boolean video;
    private String uri;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getUri() {
        return uri;
    }
}
