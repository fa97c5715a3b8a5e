/*
 * Stores names with a numeric position in a local SQLite table and returns them sorted. A single
 * SQLiteOpenHelper per instance opens records.db lazily on the first database call, and onCreate
 * builds the table at that point. Rows are only appended or deleted all at once. No method updates
 * or removes a single row, so the same name can appear several times.
 */
package com.example.jiajiale.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept in SQLite on the device: each record has its place in the list.
 */
public class RecordsDao {
    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        helper = new SQLiteOpenHelper(context, "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, position INTEGER, name TEXT)");
            }

            // onUpgrade is empty, so raising the version from 1 would keep the existing table
            // unchanged.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addRecords(int position, String name) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("name", name);
        helper.getWritableDatabase().insert("records", null, values);
    }

    /**
     * The records in the order of their places.
     */
    public List<String> getRecordsList() {
        ArrayList<String> list = new ArrayList<>();
        // Sorting by position and then _id keeps rows at equal positions in insertion order; for
        // example, two rows at position 0 with _id 1 and 3 return in that order.
        Cursor cursor = helper.getReadableDatabase().query("records", new String[]{"name"}, null, null, null, null, "position, _id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        // The list already holds the strings read out, so it stays valid after the cursor is
        // closed.
        cursor.close();
        return list;
    }

    public void clearRecords() {
        // A null where clause deletes every row. AUTOINCREMENT keeps counting afterwards, so new
        // _id values do not restart at 1.
        helper.getWritableDatabase().delete("records", null, null);
    }
}
