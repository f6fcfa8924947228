/*
 * Immutable: the one string is fixed at construction and both getters return it.
 */
package model;

/**
 * A status file reached through the granted WhatsApp folder; path and URI are its document URI.
 */
public class MediaItem2 {
    private final String uri;

    public MediaItem2(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return uri;
    }

    public String getUri() {
        return uri;
    }
}
