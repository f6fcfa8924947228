// Replacement for CWAC-Provider's LegacyCompatCursorWrapper (not served by any registry here):
// adds the legacy _data and mime_type columns that older clients ask a content provider for.
package com.commonsware.cwac.provider;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;

public class LegacyCompatCursorWrapper extends CursorWrapper {
    private final int fakeDataColumn;
    private final int fakeMimeTypeColumn;

    /**
     * CWAC-Provider also has constructors that take a MIME type and a Uri, which the added columns
     * then return. This stub has only this one, so both added columns always read as null.
     */
    public LegacyCompatCursorWrapper(Cursor cursor) {
        super(cursor);
        int count = cursor.getColumnCount();
        fakeDataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA) < 0 ? count++ : -1;
        fakeMimeTypeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE) < 0 ? count : -1;
    }

    @Override
    public int getColumnCount() {
        return super.getColumnCount() + (fakeDataColumn >= 0 ? 1 : 0) + (fakeMimeTypeColumn >= 0 ? 1 : 0);
    }

    @Override
    public int getColumnIndex(String name) {
        if (fakeDataColumn >= 0 && MediaStore.MediaColumns.DATA.equalsIgnoreCase(name)) {
            return fakeDataColumn;
        }
        if (fakeMimeTypeColumn >= 0 && MediaStore.MediaColumns.MIME_TYPE.equalsIgnoreCase(name)) {
            return fakeMimeTypeColumn;
        }
        return super.getColumnIndex(name);
    }

    @Override
    public String getColumnName(int column) {
        if (column == fakeDataColumn) {
            return MediaStore.MediaColumns.DATA;
        }
        if (column == fakeMimeTypeColumn) {
            return MediaStore.MediaColumns.MIME_TYPE;
        }
        return super.getColumnName(column);
    }

    @Override
    public String[] getColumnNames() {
        String[] names = new String[getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getColumnName(i);
        }
        return names;
    }

    @Override
    public String getString(int column) {
        if (column == fakeDataColumn || column == fakeMimeTypeColumn) {
            return null;
        }
        return super.getString(column);
    }

    @Override
    public int getType(int column) {
        if (column == fakeDataColumn || column == fakeMimeTypeColumn) {
            return Cursor.FIELD_TYPE_NULL;
        }
        return super.getType(column);
    }
}
