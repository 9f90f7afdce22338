/*
 * Defines the "Troops" SQLite database on external storage with twenty-one tables, one per name
 * constant, all sharing the column layout in the create string. onCreate builds each table on
 * first open by concatenating its name with that string, and onUpgrade only logs. checkDataBase
 * opens a given path read-only to test whether it can be opened. deleteDatabase shows a toast and
 * then deletes the file the constructor opens.
 */
package com.aldato;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

public class DBHelper_troops extends SQLiteOpenHelper
{
	
	public static final String DB_NAME = "Troops";
	
    public static final String DB_TABLE_BARBAR = "barbar";
    public static final String DB_TABLE_ARCHER = "archer";
    public static final String DB_TABLE_BALOON = "baloon";
    public static final String DB_TABLE_GIANT = "giant";
    public static final String DB_TABLE_MAGE = "mage";
    public static final String DB_TABLE_HEALER = "healer";
    public static final String DB_TABLE_DRAGON = "dragon";
    public static final String DB_TABLE_PEKKA = "pekka";
    public static final String DB_TABLE_HOG = "hog";
    public static final String DB_TABLE_GOLEM = "golem";
    public static final String DB_TABLE_GOBLIN = "goblin";
    public static final String DB_TABLE_VALKYRIE = "valkyrie";
    
    public static final String DB_TABLE_JUMP = "jump";
    public static final String DB_TABLE_WALLBRAKER = "wallbraker";
    public static final String DB_TABLE_WITCH = "witch";
    public static final String DB_TABLE_MINION = "minion";
    
    public static final String DB_TABLE_HEALING = "healing";
    public static final String DB_TABLE_RAGE = "rage";
    public static final String DB_TABLE_FREEZE = "freeze";
    public static final String DB_TABLE_LIGHTNING = "lightning";
    public static final String DB_TABLE_LAVA = "lava";
    
    public static final int version = 1;
    
    /**
     * These are the column names callers use. They must match the names written into the create
     * string below, because the tables are built from that text.
     */
    public static final String KEY_ROWID = "_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_TCOST = "tcost";
    public static final String KEY_RCOST = "rcost";
    public static final String KEY_DPS = "dps";
    public static final String KEY_HIT = "hit";
    public static final String KEY_LAB = "lab";
    public static final String KEY_TIME = "time";
    public static final String KEY_SPACE = "space";
    
    
    /**
     * _id is the first column of every table, so it is at index 0 in a cursor that selects all
     * columns in table order.
     */
    public static final int COL_ROWID = 0;
    
    public static final String DB_PATH =Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
    
    Context context;
    
    /**
     * The string starts with a space so that, for example, "create table " + "barbar" + create
     * yields "create table barbar (_id integer primary key autoincrement, level text not null,
     * ...)". All eight data columns are text not null.
     */
    String create = " (_id integer primary key autoincrement, "
    + "level text not null, tcost text not null, "
    + "rcost text not null, dps text not null, "
    + "hit text not null, lab text not null, "
    + "time text not null, space text not null )";
    
    public DBHelper_troops(Context context)
    {
    	// Only the path and version are recorded here. The tables are built when the database is
    	// first opened, and by then the create field is already set.
    	super(context, DB_PATH + DB_NAME, null, version);
    	this.context = context;
    }
    
   @Override

   public void onCreate(SQLiteDatabase db)
   {
	   // Each table constant declared above gets exactly one table here; this order differs from
	   // the declarations, but nothing depends on it. A new constant needs its own line here. A
	   // line added later does not reach existing files, because onCreate runs only when the file
	   // is first created and onUpgrade creates no tables.
	   db.execSQL("create table " + DB_TABLE_BARBAR + create);
	   db.execSQL("create table " + DB_TABLE_ARCHER + create);
	   db.execSQL("create table " + DB_TABLE_GOBLIN + create);
	   db.execSQL("create table " + DB_TABLE_GIANT + create);
	   db.execSQL("create table " + DB_TABLE_WALLBRAKER + create);
	   db.execSQL("create table " + DB_TABLE_BALOON + create);
	   db.execSQL("create table " + DB_TABLE_MAGE + create);
	   db.execSQL("create table " + DB_TABLE_HEALER + create);
	   db.execSQL("create table " + DB_TABLE_DRAGON + create);
	   db.execSQL("create table " + DB_TABLE_PEKKA + create);
	   db.execSQL("create table " + DB_TABLE_MINION + create);
	   db.execSQL("create table " + DB_TABLE_HOG + create);
	   db.execSQL("create table " + DB_TABLE_VALKYRIE + create);
	   db.execSQL("create table " + DB_TABLE_GOLEM + create);
	   db.execSQL("create table " + DB_TABLE_WITCH + create);
	   db.execSQL("create table " + DB_TABLE_LAVA + create);
	   db.execSQL("create table " + DB_TABLE_LIGHTNING + create);
	   db.execSQL("create table " + DB_TABLE_HEALING + create);
	   db.execSQL("create table " + DB_TABLE_RAGE + create);
	   db.execSQL("create table " + DB_TABLE_JUMP + create);
	   db.execSQL("create table " + DB_TABLE_FREEZE + create);
	   
   }
   
   public boolean deleteDatabase (Context context){
	   // The toast is shown before the delete, whether or not the delete succeeds.
	   Toast.makeText(context, "Troops updated!", Toast.LENGTH_SHORT).show();
 		Log.d("sad", "database");	
 		return context.deleteDatabase(DB_PATH + DB_NAME);
 }
   
   // Returns whether the database file at myPath could be opened read-only.
   public boolean checkDataBase(String myPath)
   {
       SQLiteDatabase checkDB = null;
        try
        {
        	 // Opening read-only without a create flag throws when the file is absent, and the
        	 // empty catches turn that into false.
        	 checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e)
        {

        }
         catch (Exception e)
         {

         }

        if (checkDB != null)	
        {
            // The handle is closed immediately, since only the success of the open matters.
            checkDB.close();
        }

        return checkDB == null ? false : true;
   }

   @Override

   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
	   // With version at 1, the schema is never changed here. Raising version reaches this branch,
	   // which logs but alters no tables.
	   if (oldVersion < newVersion)
	   {
		   if (oldVersion == 1)
		   {
			   Log.d("New Version", "Datas can be upgraded");
		   }
		   Log.d("Sample Data", "onUpgrade : " + newVersion);
	   }
   }

  
}
