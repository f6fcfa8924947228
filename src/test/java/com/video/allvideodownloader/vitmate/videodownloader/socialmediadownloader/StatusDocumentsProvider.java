/*
 * Serves a folder tree granted through the storage access framework straight from external
 * storage, so code reading it through DocumentsContract sees real files. Document ids have the
 * form primary:path. query answers a children uri with one row per entry of that folder, and any
 * other uri with the document's own row. openFile opens the same file for reading, and install
 * must run before the code under test resolves the authority.
 */
package com.video.allvideodownloader.vitmate.videodownloader.socialmediadownloader;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The device's external-storage documents provider, which Robolectric lacks: it answers the
 * document and child-document queries of a granted folder from the real files on external storage
 * ("primary:<path>") and opens them.
 */
public class StatusDocumentsProvider extends ContentProvider {
    /**
     * Same authority as the platform's own provider, so tree uris the app stores resolve here
     * unchanged.
     */
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static void install() {
        org.robolectric.Robolectric.setupContentProvider(StatusDocumentsProvider.class, AUTHORITY);
    }

    private static File file(String documentId) {
        // Everything after the first colon is a path under external storage, so
        // primary:WhatsApp/Media/.Statuses becomes the .Statuses folder there. An id with no colon
        // is used whole, because indexOf gives -1 and the substring starts at 0.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    private static void addRow(MatrixCursor cursor, String[] columns, String documentId) {
        File file = file(documentId);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Fills only the columns asked for, in their order; any other column is null.
            switch (columns[i]) {
                case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = documentId; break;
                case DocumentsContract.Document.COLUMN_MIME_TYPE:
                    row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream";
                    break;
                case DocumentsContract.Document.COLUMN_FLAGS:
                    // Folders report that they accept new documents; files report that they can be
                    // written.
                    row[i] = file.isDirectory() ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE : DocumentsContract.Document.FLAG_SUPPORTS_WRITE;
                    break;
                case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                default: row[i] = null;
            }
        }
        cursor.addRow(row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<String> segments = uri.getPathSegments();
        String documentId = DocumentsContract.getDocumentId(uri);
        // Child-listing uris end in the children segment; listFiles gives null for a missing
        // folder, which leaves the cursor empty.
        if (segments.get(segments.size() - 1).equals("children")) {
            File[] children = file(documentId).listFiles();
            if (children != null) {
                // Sorted by path, so rows come in name order on every run.
                java.util.Arrays.sort(children);
                for (File child : children) {
                    // Child ids are the parent id plus the name, so they map back to the same file
                    // through file().
                    addRow(cursor, projection, documentId + "/" + child.getName());
                }
            }
        } else if (file(documentId).exists()) {
            // A missing document gives an empty cursor rather than an error.
            addRow(cursor, projection, documentId);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opened read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
