/*
 * Keeps rows for a single dark table in its own SQLite file named with "Storage2", so its rows are
 * separate from those in the two-table file. A caller opens it, inserts, queries or deletes rows,
 * then closes it. The helper creates the table the first time the file is opened, and queries
 * return cursors already moved to their first row.
 */
package com.aldato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

/**
 * Adatbázis osztály a dark táblához
 */
public class DBAdapter_dark {

    /**
     * This is the external-storage folder; together with DB_NAME it forms the full file path given
     * to the helper.
     */
    public static final String DB_PATH = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
    public static final String DB_NAME = "Storage2";
    public static final String DB_TABLE = "dark";

    public static final String KEY_ROWID = "_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_HOZAM= "hozam";
    public static final String KEY_CAPACITY = "capacity";
    public static final String KEY_FILL = "fill";
    public static final String KEY_COST = "cost";
    public static final String KEY_TIME = "time";
    public static final String KEY_BCOST = "bcost";

    /**
     * These are indexes into every cursor returned here and match the order of ALL_KEYS.
     */
    public static final int COL_ROWID = 0;
    public static final int COL_LEVEL = 1;
    public static final int COL_HOZAM= 2;
    public static final int COL_CAPACITY = 3;
    public static final int COL_FILL = 4;
    public static final int COL_COST = 5;
    public static final int COL_TIME = 6;
    public static final int COL_BCOST = 7;

    public static final String[] ALL_KEYS = new String[] {KEY_ROWID, KEY_LEVEL,KEY_HOZAM,KEY_CAPACITY,KEY_FILL,KEY_COST,KEY_TIME,KEY_BCOST};

    public static final int DATABASE_VERSION = 1;

    private static final String TAG = "DBAdapter_dark";

    // SQL Statement to create a new database.
    private static final String DATABASE_CREATE_SQL =
            "create table " + DB_TABLE + " (" + KEY_ROWID
                    + " integer primary key autoincrement, "
                    + KEY_LEVEL +  " text not null, "
                    + KEY_HOZAM + " text not null, "
                    + KEY_CAPACITY + " text not null, "
                    + KEY_FILL + " text not null, "
                    + KEY_COST + " text not null, "
                    + KEY_TIME + " text not null, "
                    + KEY_BCOST + " text not null "
                    + ");";

    // Variable to hold the database instance
    private SQLiteDatabase db;
    // Context of application who uses us.
    private final Context context;

    private DatabaseHelper myDBHelper;

    public DBAdapter_dark(Context ctx)
    {
        this.context = ctx;
        myDBHelper = new DatabaseHelper(context);
    }

    // Open the database connection.
    public DBAdapter_dark open() {
        // db is null until this runs, and insertRow, the queries and the deletes all need it. On
        // first use the helper creates the file and its table here.
        db = myDBHelper.getWritableDatabase();
        return this;
    }

    // Close the database connection.
    public void close() {
        myDBHelper.close();
    }

    // Insert a new row
    public void insertRow(int level, int hozam, int capacity, String fill,int cost, String time,int bcost) {
        // The int arguments go into columns declared text, where SQLite keeps them as text; _id
        // comes from autoincrement.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_LEVEL, level);
        initialValues.put(KEY_HOZAM, hozam);
        initialValues.put(KEY_CAPACITY, capacity);
        initialValues.put(KEY_FILL, fill);
        initialValues.put(KEY_COST, cost);
        initialValues.put(KEY_TIME, time);
        initialValues.put(KEY_BCOST, bcost);
        // Insert the row.
        db.insert(DB_TABLE, null, initialValues);
    }

//   Get all rows
    public Cursor getAllRows() {
        String where = null;
        // The distinct flag has no effect because _id makes every row unique. The cursor starts on
        // the first row, and when the table is empty moveToFirst reports false.
        Cursor c = 	db.query(true, DB_TABLE, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

//   Get a specific row
    public Cursor getRow(long rowId) {
        // Builds a clause such as "_id=12" from the long id; an id that matches no row yields an
        // empty cursor.
        String where = KEY_ROWID + "=" + rowId;
        Cursor c = 	db.query(true, DB_TABLE, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

//    Delete a particular row
    public boolean deleteRow(long rowId) {
        String where = KEY_ROWID + "=" + rowId;
        // True only when a row with that id was removed, since _id matches at most one row.
        return db.delete(DB_TABLE, where, null) != 0;
    }

    public void deleteAll() {
        Cursor c = getAllRows();
        // Index of _id, cast back to int for getLong; an empty table skips the loop, and the
        // cursor is closed either way.
        long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
        if (c.moveToFirst()) {
            do {
                deleteRow(c.getLong((int) rowId));
            } while (c.moveToNext());
        }
        c.close();
    }

//     Create a DB helper which:
//     - 1. creates the database
//     - 2. creates a table called DB_TABLE with columns as shown above.
//     - 3. defines method onCreate for creates a new database.
//     - 4. defines method onUpgrade, for upgrading the database, if old DB version < new one
    private static class DatabaseHelper extends SQLiteOpenHelper {

        Context context2;
        DatabaseHelper(Context context) {
            super(context, DB_PATH + DB_NAME, null, DATABASE_VERSION);
            context2 = context;
        }

        // Define the onCreate method, which creates a new empty database
        @Override
        public void onCreate(SQLiteDatabase _db) {
            // Runs on the first open of a new file; the toast needs a thread with a Looper, so
            // open is normally called from the main thread.
            _db.execSQL(DATABASE_CREATE_SQL);
            Toast.makeText(context2, "Az adatbázis létrejott!", Toast.LENGTH_LONG).show();

        }

        /**
         * Runs only after DATABASE_VERSION is raised above the version stored in the file, and
         * every row in the table is lost.
         */
        @Override
        public void onUpgrade(SQLiteDatabase _db,
                              int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading application's database from version " +
                    oldVersion + " to " + newVersion +
                    ", which will destroy all old data!");

            // Destroy old database
            _db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);

            // Recreate new database:
            onCreate(_db);
        }
    }
}
