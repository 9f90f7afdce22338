/*
 * Keeps rows for two tables, gold and dark, which have identical columns, in one SQLite file named
 * by an external-storage path plus "Storage". A caller constructs the adapter, calls open to get
 * the writable database, then inserts, queries or deletes rows, and calls close when done. The
 * private helper creates both tables the first time the file is opened. Query methods return
 * cursors already moved to their first row, and the delete-all methods walk such a cursor and
 * delete each row by its id.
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
 * Adatbázis osztály a gold és dark táblákhoz
 *  DARK és GOLD egy helyre szervezve
 */
public class DBAdapter {

    /**
     * This full path, joined with DB_NAME, is given to the helper as the database name, so the
     * file sits in this external-storage folder.
     */
    public static final String DB_PATH = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
    public static final String DB_NAME = "Storage";
    public static final String DB_TABLE_GOLD = "gold";
    public static final String DB_TABLE_DARK = "dark";

    public static final String KEY_ROWID = "_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_HOZAM= "hozam";
    public static final String KEY_CAPACITY = "capacity";
    public static final String KEY_FILL = "fill";
    public static final String KEY_COST = "cost";
    public static final String KEY_TIME = "time";
    public static final String KEY_BCOST = "bcost";

    /**
     * The COL_ indexes follow the order of ALL_KEYS, which is the column order of every cursor
     * returned here, so they stay valid only while the two lists agree.
     */
    public static final int COL_ROWID = 0;
    public static final int COL_LEVEL = 1;
    public static final int COL_HOZAM = 2;
    public static final int COL_CAPACITY = 3;
    public static final int COL_FILL = 4;
    public static final int COL_COST = 5;
    public static final int COL_TIME = 6;
    public static final int COL_BCOST = 7;

    public static final String[] ALL_KEYS = new String[] {KEY_ROWID,KEY_LEVEL,KEY_HOZAM,KEY_CAPACITY,KEY_FILL,KEY_COST,KEY_TIME,KEY_BCOST};

    /**
     * Raising this above the version stored in the file makes the helper call onUpgrade, which
     * drops both tables.
     */
    public static final int DATABASE_VERSION = 1;

    private static final String TAG = "DBAdapter";

    // SQL Statement to create a new database.
    private static final String DATABASE_GOLD_CREATE_SQL =
            "create table " + DB_TABLE_GOLD + " (" + KEY_ROWID
                    + " integer primary key autoincrement, "
                + KEY_LEVEL +  " text not null, "
                + KEY_HOZAM + " text not null, "
                + KEY_CAPACITY + " text not null, "
                + KEY_FILL + " text not null, "
                + KEY_COST + " text not null, "
                + KEY_TIME + " text not null, "
                + KEY_BCOST + " text not null "
                + ");";

    private static final String DATABASE_DARK_CREATE_SQL =
            "create table " + DB_TABLE_DARK + " (" + KEY_ROWID
                    + " integer primary key autoincrement, "
                    + KEY_LEVEL +  " text not null, "
                    + KEY_HOZAM + " text not null, "
                    + KEY_CAPACITY + " text not null, "
                    + KEY_FILL + " text not null, "
                    + KEY_COST + " text not null, "
                    + KEY_TIME + " text not null, "
                    + KEY_BCOST + " text not null "
                    + ");";

    // Context of application who uses us.
    private final Context context;

    private DatabaseHelper myDBHelper;
    /**
     * db stays null until open is called, and every insert, query and delete uses it, so open has
     * to come first.
     */
    private SQLiteDatabase db;

    public DBAdapter(Context ctx)
    {
        this.context = ctx;
        myDBHelper = new DatabaseHelper(context);
    }

    // Open the database connection.
    public DBAdapter open() {
        // On first use getWritableDatabase creates the file and runs onCreate; if the stored
        // version is lower than DATABASE_VERSION it runs onUpgrade instead.
        db = myDBHelper.getWritableDatabase();
        return this;
    }

//     Close the database connection.
    public void close() {
        myDBHelper.close();
    }

    // Insert a new row for GOLD
    public void insertGoldRow(int level, int hozam, int capacity, String fill, int cost, String time, int bcost) {
        // The columns are declared text, so SQLite's text affinity stores the int arguments in
        // their text form; _id is assigned by autoincrement.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_LEVEL, level);
        initialValues.put(KEY_HOZAM, hozam);
        initialValues.put(KEY_CAPACITY, capacity);
        initialValues.put(KEY_FILL, fill);
        initialValues.put(KEY_COST, cost);
        initialValues.put(KEY_TIME, time);
        initialValues.put(KEY_BCOST, bcost);

        // Insert the row.
        db.insert(DB_TABLE_GOLD, null, initialValues);
    }

    // Insert a new row for DARK
    public void insertDarkRow(int level, int hozam, int capacity, String fill, int cost, String time, int bcost) {
        // This matches insertGoldRow, except that the row goes into the dark table.
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_LEVEL, level);
        initialValues.put(KEY_HOZAM, hozam);
        initialValues.put(KEY_CAPACITY, capacity);
        initialValues.put(KEY_FILL, fill);
        initialValues.put(KEY_COST, cost);
        initialValues.put(KEY_TIME, time);
        initialValues.put(KEY_BCOST, bcost);

        // Insert the row.
        db.insert(DB_TABLE_DARK, null, initialValues);
    }
//   Get all gold rows
    public Cursor getAllGoldRows() {
        String where = null;
        // Passing true asks for distinct rows, but _id is among the columns, so no rows are
        // merged; the null where clause selects the whole table.
        Cursor c = 	db.query(true, DB_TABLE_GOLD, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

//   Get all dark rows
    public Cursor getAllDarkRows() {
        String where = null;
        Cursor c = 	db.query(true, DB_TABLE_DARK, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }


//   Get a specific gold row
    public Cursor getGoldRow(long rowId) {
        // rowId is a long, so the where clause holds only a number, for example "_id=5". When no
        // row has that id the cursor is empty and moveToFirst returns false.
        String where = KEY_ROWID + "=" + rowId;
        Cursor c = 	db.query(true, DB_TABLE_GOLD, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

//   Get a specific dark row
    public Cursor getDarkRow(long rowId) {
        String where = KEY_ROWID + "=" + rowId;
        Cursor c = 	db.query(true, DB_TABLE_DARK, ALL_KEYS,
                where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

//    Delete a particular gold row
    public boolean deleteGoldRow(long rowId) {
        String where = KEY_ROWID + "=" + rowId;
        // delete returns the count of removed rows. Because _id is the primary key this count is 0
        // or 1, so true means the row existed.
        return db.delete(DB_TABLE_GOLD, where, null) != 0;
    }
//    Delete a particular dark row
    public boolean deleteDarkRow(long rowId) {
        String where = KEY_ROWID + "=" + rowId;
        return db.delete(DB_TABLE_DARK, where, null) != 0;
    }

//   Delete all gold
    public void deleteGoldAll() {
        Cursor c = getAllGoldRows();
        // This is the index of _id in the cursor, which is 0 given ALL_KEYS; it is held as a long
        // and cast back to int for getLong. On an empty table moveToFirst is false and the loop is
        // skipped.
        long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
        if (c.moveToFirst()) {
            do {
                deleteGoldRow(c.getLong((int) rowId));
            } while (c.moveToNext());
        }
        // The cursor never leaves this method, so it is closed here.
        c.close();
    }

//   Delete all dark
    public void deleteDarkAll() {
        Cursor c = getAllDarkRows();
        long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
        if (c.moveToFirst()) {
            do {
                deleteDarkRow(c.getLong((int) rowId));
            } while (c.moveToNext());
        }
        c.close();
    }

//     Create a DB helper which:
//     - 1. creates the database
//     - 2. creates the gold and dark tables with columns as shown above.
//     - 3. defines method onCreate for creates a new database.
//     - 4. defines method onUpgrade, for upgrading the database, if old DB version < new one
    private static class DatabaseHelper extends SQLiteOpenHelper {

        Context context2;
        DatabaseHelper(Context context) {
            // The external path plus DB_NAME and version 1 identify the file that the helper
            // opens.
            super(context, DB_PATH + DB_NAME, null, DATABASE_VERSION);
            context2 = context;
        }

        // Define the onCreate method, which creates a new empty database
        @Override
        public void onCreate(SQLiteDatabase _db) {
            // Runs once for each new database file, creating both tables in the same call.
            _db.execSQL(DATABASE_GOLD_CREATE_SQL);
            _db.execSQL(DATABASE_DARK_CREATE_SQL);
            // Toast needs a thread with a Looper, so the first open is expected on such a thread,
            // usually the main one.
            Toast.makeText(context2, "Database created!", Toast.LENGTH_LONG).show();

        }

        /**
         * Runs only once DATABASE_VERSION exceeds the version stored in the file; every row of
         * both tables is lost, and onCreate shows its toast again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase _db,
                              int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading application's database from version " +
                    oldVersion + " to " + newVersion +
                    ", which will destroy all old data!");

            // Destroy old databases
            _db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_GOLD);
            _db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_DARK);

            // Recreate new database:
            onCreate(_db);
        }
    }
}
