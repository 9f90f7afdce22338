/*
 * Stores and reads per-level statistics for troop and spell kinds in SQLite, one table per kind,
 * all sharing the same nine-column layout. A caller builds the adapter with a Context and calls
 * open(), which fetches a writable database from myDBHelper into the shared db field. It then uses
 * the per-kind insert, get-all, delete-one and delete-all methods, and finally close(). Inserts go
 * through initTroop or initSpell, get-all methods run an unfiltered query over ALL_KEYS, and
 * delete-all methods walk that query's cursor and remove rows one id at a time. The nested
 * DatabaseHelper creates the 21 tables from the shared create suffix and drops and rebuilds them
 * on a version change.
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
 * Keeps no rows itself: every operation runs against db, which stays null until open() is called,
 * so any insert, query or delete made before open() throws NullPointerException.
 */
public class DBAdapter_troops
{	

	///////////////////////
	//Database SETTINGS
	

	public static final String KEY_ROWID 					= 	"_id";
	/**
	 * _id is the first entry of ALL_KEYS, so COL_ROWID is 0 in every cursor returned below; each
	 * COL_ constant is the position of its KEY_ inside ALL_KEYS.
	 */
	public static final int COL_ROWID 						= 0;	


	//information for all troops


	public static final String KEY_LEVEL 					= 	"level";
	/**
	 * Every column except _id is declared text not null in create, so SQLite's text affinity
	 * stores the integers passed to the insert methods in text form; level 3, for example, is kept
	 * as "3".
	 */
	public static final int COL_LEVEL 						= 1;

	public static final String KEY_TCOST 					= 	"tcost";
	public static final int COL_TCOST 						= 2;

	public static final String KEY_RCOST 					= 	"rcost";
	public static final int COL_RCOST 						= 3;

	public static final String KEY_DPS 						="dps";
	public static final int COL_DPS 						= 4;

	/**
	 * In spell tables this column holds the radius argument of initSpell.
	 */
	public static final String KEY_HIT						= "hit";
	public static final int COL_HIT 						= 5;

	public static final String KEY_LAB 						= "lab";
	public static final int COL_LAB 						= 6;

	/**
	 * time is the only value the insert methods take as a String; a null time breaks the not null
	 * rule and that insert fails.
	 */
	public static final String KEY_TIME 					= "time";
	public static final int COL_TIME 						= 7;

	/**
	 * In spell tables this column holds the spellFactoryReq argument of initSpell.
	 */
	public static final String KEY_SPACE 					= "space";
	public static final int COL_SPACE						= 8;


	
	/**
	 * Column list for every query here. Its order fixes the COL_ indexes, so adding or moving a
	 * key means renumbering them; a key inserted after KEY_LEVEL would move KEY_TCOST from 2 to 3.
	 */
	public static final String[] ALL_KEYS 					= 	
	{
		KEY_ROWID, 
		KEY_LEVEL,

		KEY_TCOST,
		KEY_RCOST,
		KEY_DPS,
		KEY_HIT,
		
		KEY_LAB,
		KEY_TIME,
		KEY_SPACE
	};


	/**
	 * Appended to DB_PATH to form the file path that DatabaseHelper opens.
	 */
	public static final String DB_NAME 						=	"Troops";
	/**
	 * Each DB_TABLE_ value is used verbatim as a SQL table name in create, drop, insert, query and
	 * delete. Renaming one makes the code look for a table that an existing file does not hold,
	 * unless the version also changes.
	 */
	public static final String DB_TABLE_BARBAR 				= 	"barbar";
	public static final String DB_TABLE_ARCHER 				= "archer";
	public static final String DB_TABLE_GOBLIN 				= "goblin";	
	public static final String DB_TABLE_GIANT 				= "giant";
	public static final String DB_TABLE_WALLBRAKER 			= "wallbraker";

	public static final String DB_TABLE_BALOON 				= "baloon";
	public static final String DB_TABLE_MAGE 				= "mage";
	public static final String DB_TABLE_HEALER 				= "healer";


	public static final String DB_TABLE_DRAGON 				= "dragon";
	public static final String DB_TABLE_PEKKA 				= "pekka";
	public static final String DB_TABLE_MINION 				= "minion";
	public static final String DB_TABLE_HOG 				= "hog";
	public static final String DB_TABLE_VALKYRIE 			= "valkyrie";
	public static final String DB_TABLE_GOLEM 				= "golem";
	public static final String DB_TABLE_WITCH 				= "witch";
	public static final String DB_TABLE_LAVA 				= "lava";

	/**
	 * The five tables from here down are filled through initSpell; the sixteen above are filled
	 * through initTroop.
	 */
	public static final String DB_TABLE_LIGHTNING 			= "lightning";
	public static final String DB_TABLE_HEALING 			= "healing";
	public static final String DB_TABLE_RAGE 				= "rage";
	public static final String DB_TABLE_JUMP 				= "jump";
	public static final String DB_TABLE_FREEZE 				= "freeze";
	

	

	/**
	 * Column-definition suffix shared by every table. onCreate prefixes it with "create table "
	 * and a table name, giving "create table barbar (_id integer primary key autoincrement, level
	 * text not null, ...". With autoincrement, ids of deleted rows are not handed out again.
	 */
	public static String create = " (" 																	+ 
	
											KEY_ROWID		+ " integer primary key autoincrement, "		+
											
											KEY_LEVEL		+ " text not null, " 								+
											KEY_TCOST 		+ " text not null, " 								+
											KEY_RCOST 		+ " text not null, " 								+
											KEY_DPS 		+ " text not null, " 								+
											KEY_HIT 		+ " text not null, " 								+
											KEY_LAB 		+ " text not null, " 								+
											KEY_TIME 		+ " text not null, " 								+
											KEY_SPACE 		+ " text not null "									+
	" )";

	/**
	 * Log tag for the warning written in onUpgrade.
	 */
	private static final String 		TAG 				= "DBAdapter_troops";
	/**
	 * Evaluated once, when the class loads, from the shared external storage root, so a database
	 * named with this prefix lives there rather than in the app's internal databases directory.
	 */
	public static final String 			DB_PATH 			= Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
	
	/**
	 * Passed to DatabaseHelper; raising it makes SQLiteOpenHelper call onUpgrade on an existing
	 * file, and onUpgrade drops every table.
	 */
	public static final int 			DATABASE_VERSION 	= 1;


    /**
     * Set by open() and shared by every insert, query and delete method.
     */
    private SQLiteDatabase 				db;
    private final Context 				context; 


	/**
	 * Source of db in open(), and the object close() closes.
	 */
	private DBHelper_troops 			myDBHelper;

	

    public DBAdapter_troops(Context ctx) 
    {
		this.context 		= ctx;
		// Only constructs the helper; no database is requested until open().
		myDBHelper 			= new DBHelper_troops (context);
	}    
	
	// open() opens the db
    public DBAdapter_troops open() 
	{
        // Calling open() again replaces db with whatever the helper returns now. Returning this
        // allows chaining, as in new DBAdapter_troops(ctx).open().
        db 					= myDBHelper.getWritableDatabase();
        return this;
    }
    
	// closing the db
    public void close() 
	{
        // db is not cleared here and still refers to the instance from open(); call open() again
        // before further use.
        myDBHelper.close();
    }




//////////////////////////////////////////////////////////////////////////////////////////////   
	//INSERT DATA
//////////////////////////////////////////////////////////////////////////////////////////////   
    
		
		
	//INIT DATA FOR TROOP
	public void initTroop (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space, String table)
	{
		// The parameters put time before lab, while the table and ALL_KEYS put lab before time.
		// Values are matched to columns by key, not position, so the order of these puts has no
		// effect.
		ContentValues initialValues = new ContentValues();

		initialValues.put (KEY_LEVEL, 		level);
		initialValues.put (KEY_TCOST, 		tcost);
		initialValues.put (KEY_RCOST, 		rcost);

		initialValues.put (KEY_DPS, 		dps);

		initialValues.put (KEY_HIT, 		hit);
		initialValues.put (KEY_LAB, 		lab);
		initialValues.put (KEY_TIME, 		time);
		initialValues.put (KEY_SPACE, 		space);
		
		
		// insert returns the new _id, or -1 on failure such as a null time, and does not throw.
		// The value is discarded here, so callers never see the new row id.
		db.insert (table, null, initialValues);
	}
		

		//INIT DATA FOR SPELL
		public void initSpell (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq, String table)
		{
			// Writes the same nine columns as initTroop, with radius in hit and spellFactoryReq in
			// space. Code reading a spell table must read COL_HIT as radius and COL_SPACE as
			// spellFactoryReq.
			ContentValues initialValues = new ContentValues();

			initialValues.put (KEY_LEVEL, 		level);
			initialValues.put (KEY_TCOST, 		tcost);
			initialValues.put (KEY_RCOST, 		rcost);

			initialValues.put (KEY_DPS, 		dps);

			initialValues.put (KEY_HIT, 		radius);
			initialValues.put (KEY_LAB, 		lab);
			initialValues.put (KEY_TIME, 		time);
			initialValues.put (KEY_SPACE, 		spellFactoryReq);
			
			
			// As in initTroop, the row id or -1 from insert is dropped.
			db.insert (table, null, initialValues);
		}
	
		
		//BARBAR
		public void insertBarbarRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			// Each troop insert method only fixes the table name and passes its eight arguments to
			// initTroop unchanged and in the same order.
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_BARBAR);
		}

		//ARCHER
		public void insertArcherRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			// Same forwarding as insertBarbarRow, into the archer table.
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_ARCHER);
		}		

		//GOBLIN
		public void insertGoblinRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			// Same forwarding, into the goblin table.
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_GOBLIN);
		}		

		//GIANT
		public void insertGiantRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_GIANT);
		}

		//WALLBRAKER
		public void insertWallbrakerRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_WALLBRAKER);
		}

		//BALOON
		public void insertBaloonRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_BALOON);
		}

		//MAGE
		public void insertMageRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_MAGE);
		}

		//HEALER
		public void insertHealerRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_HEALER);
		}

		//DRAGON
		public void insertDragonRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			// Same forwarding, into the dragon table.
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_DRAGON);
		}

		//PEKKA
		public void insertPekkaRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_PEKKA);
		}

		//MINION
		public void insertMinionRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_MINION);
		}

		//HOG
		public void insertHogRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_HOG);
		}

		//VALKYRIE
		public void insertValkyrieRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_VALKYRIE);
		}

		//GOLEM
		public void insertGolemRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_GOLEM);
		}

		//WITCH
		public void insertWitchRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_WITCH);
		}

		//LAVA
		public void insertLavaRow (int level, int tcost,	int rcost, int dps, int hit,	String time, 	int lab, int space)
		{
			// Last troop forwarder; the methods below use initSpell instead.
			initTroop (level, tcost, rcost, dps, hit, time, lab, space, DB_TABLE_LAVA);
		}

		//LIGHTNING
		public void insertLightningRow (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq)
		{
			// Spell insert methods forward to initSpell, so their radius and spellFactoryReq land
			// in the hit and space columns.
			initSpell (level, tcost, rcost, dps, radius, time, lab, spellFactoryReq, DB_TABLE_LIGHTNING);
		}

		//HEALING
		public void insertHealingRow (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq)
		{
			initSpell (level, tcost, rcost, dps, radius, time, lab, spellFactoryReq, DB_TABLE_HEALING);
		}

		//RAGE
		public void insertRageRow (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq)
		{
			initSpell (level, tcost, rcost, dps, radius, time, lab, spellFactoryReq, DB_TABLE_RAGE);
		}

		//JUMP
		public void insertJumpRow (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq)
		{
			initSpell (level, tcost, rcost, dps, radius, time, lab, spellFactoryReq, DB_TABLE_JUMP);
		}

		//FREEZE
		public void insertFreezeRow (int level, int tcost,	int rcost, int dps, int radius,	String time, 	int lab, int spellFactoryReq)
		{
			initSpell (level, tcost, rcost, dps, radius, time, lab, spellFactoryReq, DB_TABLE_FREEZE);
		}

		

//////////////////////////////////////////////////////////////////////////////////////////////   
	//GET ALL ROWS
//////////////////////////////////////////////////////////////////////////////////////////////   
    
		//BARBAR
		public Cursor getAllBarbarRows() 
		{

			// A null where clause selects every row of the table.
			String where = null;
			// distinct is true, but every row carries its unique _id, so DISTINCT never drops one;
			// two level-1 rows with identical stats and ids 1 and 2 both come back. No ordering is
			// requested, so row order is whatever SQLite returns.
			Cursor c 	 = 	db.query(true, DB_TABLE_BARBAR, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				// Positions the cursor on the first row for callers that read it directly. On an
				// empty table moveToFirst returns false and the cursor stays before the first row,
				// so check getCount() before reading a column.
				c.moveToFirst();
			}
			// The caller owns the returned cursor and must close it; the delete-all methods below
			// do.
			return c;
		}
		
		//ARCHER
		public Cursor getAllArcherRows() 
		{
			String where = null;
			// Same unfiltered query as getAllBarbarRows, on the archer table.
			Cursor c 	 = 	db.query(true, DB_TABLE_ARCHER, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//GOBLIN
		public Cursor getAllGoblinRows() 
		{
			String where = null;
			// Same query, on the goblin table.
			Cursor c 	 = 	db.query(true, DB_TABLE_GOBLIN, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//GIANT
		public Cursor getAllGiantRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_GIANT, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//WALLBRAKER
		public Cursor getAllWallbrakerRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_WALLBRAKER, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//BALOON
		public Cursor getAllBaloonRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_BALOON, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//MAGE
		public Cursor getAllMageRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_MAGE, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//HEALER
		public Cursor getAllHealerRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_HEALER, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//DRAGON
		public Cursor getAllDragonRows() 
		{
			String where = null;
			// Same query, on the dragon table.
			Cursor c 	 = 	db.query(true, DB_TABLE_DRAGON, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//PEKKA
		public Cursor getAllPekkaRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_PEKKA, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//MINION
		public Cursor getAllMinionRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_MINION, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//HOG
		public Cursor getAllHogRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_HOG, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//VALKYRIE
		public Cursor getAllValkyrieRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_VALKYRIE, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//GOLEM
		public Cursor getAllGolemRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_GOLEM, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//WITCH
		public Cursor getAllWitchRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_WITCH, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//LAVA
		public Cursor getAllLavaRows() 
		{
			String where = null;
			// Same query, on the lava table.
			Cursor c 	 = 	db.query(true, DB_TABLE_LAVA, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//SPELLS

		//LIGHTNING
		public Cursor getAllLightningRows() 
		{
			String where = null;
			// Spell tables are queried with the same ALL_KEYS, so COL_HIT and COL_SPACE here carry
			// radius and spellFactoryReq.
			Cursor c 	 = 	db.query(true, DB_TABLE_LIGHTNING, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//HEALING
		public Cursor getAllHealingRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_HEALING, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//RAGE
		public Cursor getAllRageRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_RAGE, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//JUMP
		public Cursor getAllJumpRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_JUMP, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//FREEZE
		public Cursor getAllFreezeRows() 
		{
			String where = null;
			Cursor c 	 = 	db.query(true, DB_TABLE_FREEZE, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		//GET ALL FROM ANY TABLE TYPE

		public Cursor getAllSomethingRow(String table) 
		{
			String where = null;
			// table goes straight into the generated SQL, so it should be one of the DB_TABLE_
			// names; a name with no matching table makes query throw SQLiteException.
			Cursor c 	 = 	db.query(true, table, ALL_KEYS, 
									where, null, null, null, null, null);
			if (c != null) 
			{
				c.moveToFirst();
			}
			return c;
		}

		

//////////////////////////////////////////////////////////////////////////////////////////////   
	//DELETE A PARTICULAR ROW FUNCTIONS
//////////////////////////////////////////////////////////////////////////////////////////////   

		

		//BARBAR
		public boolean deleteBarbarRow(long rowId) 
	    {
			// For rowId 5 this builds "_id=5"; a long is always rendered as plain digits, so no
			// quoting is needed.
			String where = KEY_ROWID + "=" + rowId;
			// delete returns the number of rows removed. Because _id is the primary key that count
			// is 0 or 1, so the result is true only when a row with this id existed.
			return db.delete(DB_TABLE_BARBAR, where, null) != 0;
		}

		//GOBLIN
		public boolean deleteGoblinRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			// Same single-row delete as deleteBarbarRow, on the goblin table.
			return db.delete(DB_TABLE_GOBLIN, where, null) != 0;
		}

		//GIANT
		public boolean deleteGiantRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_GIANT, where, null) != 0;
		}

		//WALLBRAKER
		public boolean deleteWallbrakerRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_WALLBRAKER, where, null) != 0;
		}

		//BALOON
		public boolean deleteBaloonRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_BALOON, where, null) != 0;
		}

		//MAGE
		public boolean deleteMageRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_MAGE, where, null) != 0;
		}

		//HEALER
		public boolean deleteHealerRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_HEALER, where, null) != 0;
		}

		//DRAGON
		public boolean deleteDragonRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			// Same single-row delete, on the dragon table.
			return db.delete(DB_TABLE_DRAGON, where, null) != 0;
		}

		//PEKKA
		public boolean deletePekkaRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_PEKKA, where, null) != 0;
		}

		//MINION
		public boolean deleteMinionRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_MINION, where, null) != 0;
		}

		//HOG
		public boolean deleteHogRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_HOG, where, null) != 0;
		}

		//VALKYRIE
		public boolean deleteValkyrieRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_VALKYRIE, where, null) != 0;
		}

		//GOLEM
		public boolean deleteGolemRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_GOLEM, where, null) != 0;
		}

		//WITCH
		public boolean deleteWitchRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_WITCH, where, null) != 0;
		}

		//LAVA
		public boolean deleteLavaRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_LAVA, where, null) != 0;
		}

		//ARCHER
		public boolean deleteArcherRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			// Listed after lava but works like the others, on the archer table.
			return db.delete(DB_TABLE_ARCHER, where, null) != 0;
		}

		//LIGHTNING
		public boolean deleteLightningRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			// Spell rows are deleted by id exactly like troop rows.
			return db.delete(DB_TABLE_LIGHTNING, where, null) != 0;
		}

		//HEALING
		public boolean deleteHealingRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_HEALING, where, null) != 0;
		}

		//RAGE
		public boolean deleteRageRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_RAGE, where, null) != 0;
		}

		//JUMP
		public boolean deleteJumpRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_JUMP, where, null) != 0;
		}

		//FREEZE
		public boolean deleteFreezeRow(long rowId) 
	    {
			String where = KEY_ROWID + "=" + rowId;
			return db.delete(DB_TABLE_FREEZE, where, null) != 0;
		}


	

//////////////////////////////////////////////////////////////////////////////////////////////   
	//DELETE ALL ROWS FUNCTIONS
//////////////////////////////////////////////////////////////////////////////////////////////   

	

	

		//BARBAR
		public void deleteBarbarAll()
		{
			// Takes a fresh cursor over every barbar row, already moved to the first row by
			// getAllBarbarRows.
			Cursor c = getAllBarbarRows();
			// Resolves to 0 because _id leads ALL_KEYS; it is held as a long and cast back to int
			// for getLong.
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			// Rechecks that a first row exists; on an empty table the loop is skipped and only
			// close runs.
			if (c.moveToFirst()) 
			{
				do 
				{
					// Each row is removed by its own delete through deleteBarbarRow, so n rows
					// mean n statements (10 levels, 10 deletes). The boolean result is ignored.
					deleteBarbarRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			// Releases the cursor obtained above; nothing is returned for the caller to close.
			c.close();
		}

		//ARCHER
		public void deleteArcherAll()
		{
			// Same walk-and-delete as deleteBarbarAll, on the archer table.
			Cursor c = getAllArcherRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteArcherRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//GOBLIN
		public void deleteGoblinAll()
		{
			// Same walk, on the goblin table.
			Cursor c = getAllGoblinRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteGoblinRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//GIANT
		public void deleteGiantAll()
		{
			Cursor c = getAllGiantRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteGiantRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//WALLBRAKER
		public void deleteWallbrakerAll()
		{
			Cursor c = getAllWallbrakerRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteWallbrakerRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//BALOON
		public void deleteBaloonAll()
		{
			Cursor c = getAllBaloonRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteBaloonRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//MAGE
		public void deleteMageAll()
		{
			Cursor c = getAllMageRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteMageRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//HEALER
		public void deleteHealerAll()
		{
			Cursor c = getAllHealerRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteHealerRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//DRAGON
		public void deleteDragonAll()
		{
			// Same walk, on the dragon table.
			Cursor c = getAllDragonRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteDragonRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//PEKKA
		public void deletePekkaAll()
		{
			Cursor c = getAllPekkaRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deletePekkaRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//MINION
		public void deleteMinionAll()
		{
			Cursor c = getAllMinionRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteMinionRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//HOG
		public void deleteHogAll()
		{
			Cursor c = getAllHogRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteHogRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//VALKYRIE
		public void deleteValkyrieAll()
		{
			Cursor c = getAllValkyrieRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteValkyrieRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//GOLEM
		public void deleteGolemAll()
		{
			Cursor c = getAllGolemRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteGolemRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//WITCH
		public void deleteWitchAll()
		{
			Cursor c = getAllWitchRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteWitchRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//LAVA
		public void deleteLavaAll()
		{
			// Same walk, on the lava table.
			Cursor c = getAllLavaRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteLavaRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		
		//SPELLS
		//LIGHTNING
		public void deleteLightningAll()
		{
			// Spell tables are emptied with the same per-row loop, through the spell delete
			// methods.
			Cursor c = getAllLightningRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteLightningRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//HEALING
		public void deleteHealingAll()
		{
			Cursor c = getAllHealingRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteHealingRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//RAGE
		public void deleteRageAll()
		{
			Cursor c = getAllRageRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteRageRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//JUMP
		public void deleteJumpAll()
		{
			Cursor c = getAllJumpRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteJumpRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}

		//FREEZE
		public void deleteFreezeAll()
		{
			// Last of the delete-all walks, on the freeze table.
			Cursor c = getAllFreezeRows();
			long rowId = c.getColumnIndexOrThrow(KEY_ROWID);
			if (c.moveToFirst()) 
			{
				do 
				{
					deleteFreezeRow (c.getLong((int) rowId));
				} while (c.moveToNext());
			}
			c.close();
		}
		
	
		

		
    /////////////////////////////////////////////////////////////////////	
	//	Private Class which handles Table Updation & Creation......
	/////////////////////////////////////////////////////////////////////
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		/**
		 * Kept so onCreate can show a Toast; it is the Context given to the constructor.
		 */
		Context context;
		DatabaseHelper(Context context)
		{
			// The name given to SQLiteOpenHelper is the full path DB_PATH + DB_NAME, ending in
			// /Android/data/com.aldato/databases/Troops; the null factory selects the default
			// cursor factory.
			super(context, DB_PATH + DB_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		/**
		 * SQLiteOpenHelper runs this once, inside a transaction, when the file has no schema yet.
		 * Each of the 21 tables gets the same create suffix, so they differ only by name.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			//TROOPS
			db.execSQL ("create table " + DB_TABLE_BARBAR +  create);
			// If any create statement throws, the surrounding transaction is rolled back and none
			// of the tables remain.
			db.execSQL ("create table " + DB_TABLE_ARCHER +  create);
			db.execSQL ("create table " + DB_TABLE_GOBLIN +  create);
			db.execSQL ("create table " + DB_TABLE_GIANT +  create);
			db.execSQL ("create table " + DB_TABLE_WALLBRAKER +  create);

			db.execSQL ("create table " + DB_TABLE_BALOON +  create);
			db.execSQL ("create table " + DB_TABLE_MAGE +  create);
			db.execSQL ("create table " + DB_TABLE_HEALER +  create);
			db.execSQL ("create table " + DB_TABLE_DRAGON +  create);
			db.execSQL ("create table " + DB_TABLE_PEKKA +  create);
			db.execSQL ("create table " + DB_TABLE_MINION +  create);
			db.execSQL ("create table " + DB_TABLE_HOG +  create);
			db.execSQL ("create table " + DB_TABLE_VALKYRIE +  create);
			db.execSQL ("create table " + DB_TABLE_GOLEM +  create);
			db.execSQL ("create table " + DB_TABLE_WITCH +  create);
			db.execSQL ("create table " + DB_TABLE_LAVA +  create);
			
			//SPELLS
			db.execSQL ("create table " + DB_TABLE_LIGHTNING +  create);
			db.execSQL ("create table " + DB_TABLE_HEALING +  create);
			db.execSQL ("create table " + DB_TABLE_RAGE +  create);
			db.execSQL ("create table " + DB_TABLE_JUMP +  create);
			db.execSQL ("create table " + DB_TABLE_FREEZE +  create);

			// Toast.makeText needs a thread with a Looper, so this line throws if the database is
			// first created from a thread without one.
			Toast.makeText (context, "Database created!", Toast.LENGTH_LONG).show();			
		
		}

    	/**
    	 * Called when the stored version is lower than DATABASE_VERSION; it migrates nothing and
    	 * rebuilds from scratch.
    	 */
    	@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			// The warning records both versions, e.g. "from version 1 to 2", before any data is
			// dropped.
			Log.w (TAG, "Upgrading application's database from version " + oldVersion 
					+ " to " + newVersion + ", which will destroy all old data!");
			
			
			//TROOPS
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_BARBAR);
			// IF EXISTS keeps a drop from failing when that table is absent from the file.
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_ARCHER);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_GOBLIN);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_GIANT);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_WALLBRAKER);

			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_BALOON);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_MAGE);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_HEALER);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_DRAGON);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_PEKKA);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_MINION);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_HOG);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_VALKYRIE);		
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_GOLEM);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_WITCH);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_LAVA);
			
			//SPELLS
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_LIGHTNING);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_HEALING);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_RAGE);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_JUMP);
			db.execSQL ("DROP TABLE IF EXISTS " + DB_TABLE_FREEZE);
			
			// Rebuilding through onCreate leaves all 21 tables empty with the current schema, and
			// its Toast appears here too; rows must be inserted again afterwards.
			onCreate (db);
		}

	}    
}
