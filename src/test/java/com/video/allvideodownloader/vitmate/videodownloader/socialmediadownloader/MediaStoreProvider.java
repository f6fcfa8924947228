/*
 * query and delete both start from files(), which walks external storage again on every call. A
 * file a test writes or removes is therefore seen by the next call with no scanning step. Row ids
 * are a hash of the absolute path; a Uri ending in digits is matched against that hash, and
 * selection arguments are matched against the path. insert returns null and update changes
 * nothing.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's MediaStore, which Robolectric lacks: it answers from the real image, video and
 * audio files on external storage, oldest first unless asked otherwise, and deletes a row by
 * deleting its file.
 */
public class MediaStoreProvider extends ContentProvider {

    /** Registers the provider for the "media" authority. */
    public static void install() {
        // Must run before app code queries MediaStore in a test; PlayerTest does this in @Before.
        org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static List<File> files(Uri uri, String sortOrder) {
        // Path segment 1 names the media kind: for external/video/media it is video. A Uri with a
        // single segment falls back to file, which accepts every file.
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), kind, found);
        // Ascending by modification time. A sort order ending in DESC, such as date_modified DESC,
        // only reverses this list; the column it names is otherwise ignored.
        found.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            java.util.Collections.reverse(found);
        }
        return found;
    }

    /** As the device's scanner, it leaves out folders that hold a ".nomedia" file. */
    private static void collect(File dir, String kind, List<File> found) {
        File[] children = dir.listFiles();
        // A null listing (missing or unreadable folder) and a folder holding .nomedia both stop
        // the walk, so subfolders beneath it are skipped too.
        if (children == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File child : children) {
            // Lowercased with Locale.ROOT so CLIP.MP4 matches .mp4 whatever the default locale.
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                collect(child, kind, found);
            } else if (kind.equals("video") ? name.endsWith(".mp4") || name.endsWith(".3gp")
                    : kind.equals("images") ? name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    : kind.equals("audio") ? name.endsWith(".mp3") || name.endsWith(".m4a")
                    : true) {
                found.add(child);
            }
        }
    }

    private static long id(File file) {
        // Masking with 0x7fffffff clears the sign bit, so the id is never negative.
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    private static Object column(File file, String column) {
        switch (column) {
            case MediaStore.MediaColumns._ID: return id(file);
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
            // Strips only the last extension: clip.final.mp4 gives clip.final.
            case MediaStore.MediaColumns.TITLE: return file.getName().replaceFirst("\\.[^.]*$", "");
            case MediaStore.MediaColumns.SIZE: return file.length();
            // lastModified is in milliseconds while this column is in seconds, so 1_500_000
            // becomes 1500.
            case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: return file.getParentFile().getName();
            case MediaStore.MediaColumns.DURATION: return duration(file);
            // Columns not listed come back as null cells, not an error.
            default: return null;
        }
    }

    /** The length the media retriever reads from the file, as the device's scanner records it. */
    private static String duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getAbsolutePath());
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With no projection the cursor has only _ID and DATA.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files(uri, sortOrder)) {
            // Any selection is treated as a match on the path in args[0]; the selection text is
            // never parsed, and a selection with null args matches nothing.
            boolean wanted = selection == null || (args != null && args[0].equals(file.getAbsolutePath()));
            // A last segment of digits makes this a single-row Uri, which keeps only the file
            // whose id equals it; any other last segment keeps every wanted file.
            if (wanted && (!uri.getLastPathSegment().matches("\\d+") || uri.getLastPathSegment().equals(String.valueOf(id(file))))) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = column(file, columns[i]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int deleted = 0;
        for (File file : files(uri, null)) {
            // A file goes when its id matches a numeric Uri end or args[0] equals its path; the
            // count includes only files whose delete() returned true.
            boolean byId = uri.getLastPathSegment().matches("\\d+") && ContentUris.parseId(uri) == id(file);
            boolean byPath = args != null && args.length > 0 && args[0].equals(file.getAbsolutePath());
            if ((byId || byPath) && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
