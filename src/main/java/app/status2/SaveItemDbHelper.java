/*
 * Keeps the SQLite table imagelist in database "SaveItem", pairing a source name (waname) with the
 * name it was saved under (savedname). Callers can ask whether an item is recorded under either
 * name, and can remove a record by its saved name. Lookups use the readable database and report
 * any exception as false. Insert and delete open the writable database and close it afterwards.
 */
package app.status2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SaveItemDbHelper extends SQLiteOpenHelper {
    public SaveItemDbHelper(Context context) {
        super(context, "SaveItem", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE imagelist(_id INTEGER PRIMARY KEY AUTOINCREMENT," + "waname" + " TEXT ," + "savedname" + " TEXT " + ")");
    }

    /**
     * The helper is opened at version 1, and no upgrade step is defined.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean existsWaName(String waName) {
        try {
            // moveToFirst is true when at least one row matches. Duplicates are possible, since
            // neither column is unique.
            if (getReadableDatabase().rawQuery("SELECT * FROM imagelist WHERE waname =?", new String[]{waName}).moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean existsSavedName(String saveName) {
        try {
            if (getReadableDatabase().rawQuery("SELECT * FROM imagelist WHERE savedname =?", new String[]{saveName}).moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void insertItem(String waname, String savedname) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("waname", waname);
        values.put("savedname", savedname);
        db.insert("imagelist", null, values);
        db.close();
    }

    public void deleteBySavedName(String savedname) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("imagelist", "savedname"+"=?", new String[]{savedname});
        db.close();
    }
}
