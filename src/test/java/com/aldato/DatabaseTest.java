/*
 * Calls each database adapter's public methods against the seeded data and checks counts and
 * column values through returned cursors. DBAdapter holds the gold and dark tables in one
 * database. DBAdapter_dark writes its own file, so its rows never show up in DBAdapter's dark
 * table. DBAdapter_troops keeps one table per troop or spell. The helper classes check for and
 * delete their files.
 */
package com.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The databases' public calls, each adapter on its own file. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Robolectric gives each test a fresh application and file system.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * The tests treat column 0 as the row id that getGoldRow and deleteGoldRow take. The position
     * must exist in the cursor.
     */
    static long idAt(Cursor rows, int position) {
        rows.moveToPosition(position);
        return rows.getLong(0);
    }

    /** The app makes the databases folder and seeds the tables at its start. */
    @Before
    public void start() {
        StartTest.start();
    }

    @Test
    public void storageKeepsGoldAndDarkRowsApart() {
        // open() returns the adapter itself, so it chains.
        DBAdapter storage = new DBAdapter(context).open();
        // Seeding leaves 12 gold rows, so the inserted row is 13th, at position 12, when rows come
        // back in insertion order.
        storage.insertGoldRow(13, 4000, 250000, "2d 14h", 400000, "6d", 11);
        Cursor gold = storage.getAllGoldRows();
        assertEquals(13, gold.getCount());
        long added = idAt(gold, 12);
        // The test reads without moving the cursor, so it expects getGoldRow to return one already
        // on its row.
        assertEquals("250000", storage.getGoldRow(added).getString(DBAdapter.COL_CAPACITY));
        // Position 5 is the last of the six seeded dark rows.
        assertEquals("18h", storage.getDarkRow(idAt(storage.getAllDarkRows(), 5)).getString(DBAdapter.COL_FILL));

        // A second delete of the same id matches no row and returns false. A lookup of the deleted
        // id gives an empty cursor rather than null.
        assertTrue(storage.deleteGoldRow(added));
        assertFalse(storage.deleteGoldRow(added));
        assertEquals(0, storage.getGoldRow(added).getCount());
        assertEquals(12, storage.getAllGoldRows().getCount());
        // deleteGoldAll clears only the gold table. The six dark rows in the same database stay.
        storage.deleteGoldAll();
        assertEquals(0, storage.getAllGoldRows().getCount());
        assertEquals(6, storage.getAllDarkRows().getCount());
        storage.deleteDarkAll();
        assertEquals(0, storage.getAllDarkRows().getCount());
    }

    @Test
    public void darkAdapterUsesItsOwnFile() {
        // This file starts empty even after seeding, so two inserts give exactly 2 rows while
        // DBAdapter still reports 6.
        DBAdapter_dark dark = new DBAdapter_dark(context).open();
        dark.insertRow(1, 20, 160, "8h", 1000000, "1d", 7);
        dark.insertRow(2, 30, 300, "10h", 1500000, "2d", 10);
        assertEquals(2, dark.getAllRows().getCount());
        assertEquals(6, new DBAdapter(context).open().getAllDarkRows().getCount());
        long first = idAt(dark.getAllRows(), 0);
        assertEquals("7", dark.getRow(first).getString(DBAdapter_dark.COL_BCOST));
        assertTrue(dark.deleteRow(first));
        // After the level-1 row is deleted, the cursor's first row is the level-2 one.
        assertEquals("2", dark.getAllRows().getString(DBAdapter_dark.COL_LEVEL));
        dark.deleteAll();
        assertEquals(0, dark.getAllRows().getCount());
    }

    @Test
    public void troopAndSpellTablesInsertReadAndDelete() {
        // Seeding gives 7 archer rows and 5 freeze rows. Each insert adds one, and moveToLast
        // reaches it.
        DBAdapter_troops troops = new DBAdapter_troops(context).open();
        troops.insertArcherRow(8, 600, 9000000, 28, 52, "16 days", 10, 1);
        troops.insertFreezeRow(6, 37000, 9000000, 9, 34, "16 days", 9, 4);
        // getAllSomethingRow takes a table-name constant and returns the same rows as
        // getAllArcherRows.
        Cursor archers = troops.getAllSomethingRow(DBAdapter_troops.DB_TABLE_ARCHER);
        assertEquals(8, archers.getCount());
        archers.moveToLast();
        assertEquals("16 days", archers.getString(DBAdapter_troops.COL_TIME));
        assertEquals("10", archers.getString(DBAdapter_troops.COL_LAB));
        assertTrue(troops.deleteArcherRow(archers.getLong(DBAdapter_troops.COL_ROWID)));
        assertEquals(7, troops.getAllArcherRows().getCount());

        Cursor freeze = troops.getAllFreezeRows();
        assertEquals(6, freeze.getCount());
        freeze.moveToLast();
        assertEquals("34", freeze.getString(DBAdapter_troops.COL_HIT));
        assertEquals("4", freeze.getString(DBAdapter_troops.COL_SPACE));
        // Clearing freeze leaves the seven archers untouched.
        troops.deleteFreezeAll();
        assertEquals(0, troops.getAllFreezeRows().getCount());
        assertEquals(7, troops.getAllArcherRows().getCount());
    }

    @Test
    public void helpersCheckAndDeleteTheirOwnDatabaseFiles() {
        // Opening and closing the dark adapter creates its file, so all three checks below find
        // one at DB_PATH + DB_NAME.
        new DBAdapter_dark(context).open().close();
        assertTrue(new DBHelper(context).checkDataBase(DBHelper.DB_PATH + DBHelper.DB_NAME));
        assertTrue(new DBHelper_dark(context).checkDataBase(DBHelper_dark.DB_PATH + DBHelper_dark.DB_NAME));
        assertTrue(new DBHelper_troops(context).checkDataBase(DBHelper_troops.DB_PATH + DBHelper_troops.DB_NAME));
        assertTrue(new DBHelper(context).deleteDatabase(context));
        assertEquals("Storage updated!", ShadowToast.getTextOfLatestToast());
        // The dark helper's toast is not checked, because the troops toast replaces it as the
        // latest.
        assertTrue(new DBHelper_dark(context).deleteDatabase(context));
        assertTrue(new DBHelper_troops(context).deleteDatabase(context));
        assertEquals("Troops updated!", ShadowToast.getTextOfLatestToast());
        // All three files share DBHelper.DB_PATH, so one helper can check each name.
        for (String name : new String[] {DBHelper.DB_NAME, DBHelper_dark.DB_NAME, DBHelper_troops.DB_NAME}) {
            assertFalse(new File(DBHelper.DB_PATH + name).exists());
            assertFalse(new DBHelper(context).checkDataBase(DBHelper.DB_PATH + name));
        }
        // A database reopened after deletion holds no gold rows.
        assertEquals(0, new DBAdapter(context).open().getAllGoldRows().getCount());
    }

    @Test
    public void reseedingAgainLeavesTheSeededTables() {
        // @Before already seeded once. A second start leaves the counts at the seeded values (12,
        // 7, 6, 4) rather than doubling them.
        StartTest.start();
        assertEquals(12, new DBAdapter(context).open().getAllGoldRows().getCount());
        DBAdapter_troops troops = new DBAdapter_troops(context).open();
        assertEquals(7, troops.getAllBarbarRows().getCount());
        assertEquals(6, troops.getAllHealingRows().getCount());
        assertEquals(4, troops.getAllValkyrieRows().getCount());
    }
}
