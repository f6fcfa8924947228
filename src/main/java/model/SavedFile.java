/*
 * Pairs a saved status file with its name. isVideo decides the type from the name's extension.
 */
package model;

import java.io.File;

/**
 * A status saved by the app.
 */
public class SavedFile {
    private final File file;
    private final String name;
    private final String path;

    public SavedFile(File file, String name, String path) {
        this.file = file;
        this.name = name;
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public boolean isVideo() {
        // The check ignores case, so "A.MP4" counts as video; any other extension, including other
        // video formats, does not.
        return name.toLowerCase().endsWith(".mp4");
    }
}
