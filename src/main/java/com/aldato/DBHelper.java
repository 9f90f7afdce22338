/*
 * Defines the "Storage" SQLite database on external storage with two tables, gold and dark, that
 * share one layout of a row id plus seven text columns. The constructor passes the full path as
 * the database name. The framework calls onCreate to build both tables the first time the database
 * is opened, and onUpgrade only logs. checkDataBase probes a file by opening it read-only, and
 * deleteDatabase removes the same path the constructor opens.
 */
package com.aldato;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

public class DBHelper extends SQLiteOpenHelper
{
	
	public static final String DB_NAME = "Storage";
	
    public static final String DB_TABLE_GOLD = "gold";
    public static final String DB_TABLE_DARK = "dark";
    
    public static final int version = 1;
    
    public static final String KEY_ROWID = "_id";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_HOZAM = "hozam";
    public static final String KEY_CAPACITY = "capacity";
    public static final String KEY_FILL = "fill";
    public static final String KEY_COST = "cost";
    public static final String KEY_TIME = "time";
    public static final String KEY_BCOST = "bcost";
    
    public static final int COL_ROWID = 0;
    
    /**
     * This is evaluated once when the class loads. Both the constructor and deleteDatabase append
     * DB_NAME to it, so changing it moves both.
     */
    public static final String DB_PATH =Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
    
    Context context;
    
    public DBHelper(Context context)
    {
    	super(context, DB_PATH + DB_NAME, null, version);
    	this.context = context;
    }
    
   @Override

   public void onCreate(SQLiteDatabase db)
   {
	   // Every column after _id is text not null, so numbers are stored as strings and an insert
	   // that omits any column fails.
	   db.execSQL("create table " + DB_TABLE_GOLD + " (_id integer primary key autoincrement, "
        + "level text not null, hozam text not null, "
        + "capacity text not null, fill text not null, "
        + "cost text not null, time text not null, "
        + "bcost text not null )");
	   
	   db.execSQL("create table " + DB_TABLE_DARK + " (_id integer primary key autoincrement, "
		        + "level text not null, hozam text not null, "
		        + "capacity text not null, fill text not null, "
		        + "cost text not null, time text not null, "
		        + "bcost text not null )");

   }
   
   /**
    * The toast is shown before the delete, whether or not the delete succeeds. The return value is
    * Context.deleteDatabase's result for the constructor's path.
    */
   public boolean deleteDatabase (Context context){
	   Toast.makeText(context, "Storage updated!", Toast.LENGTH_SHORT).show();
 		Log.d("sad", "database");	
 		return context.deleteDatabase(DB_PATH + DB_NAME);
 }
   
   // Returns whether the database file at myPath could be opened read-only.
   public boolean checkDataBase(String myPath)
   {
       SQLiteDatabase checkDB = null;
        try
        {
        	 // Without a create flag, this throws when the file is missing. Both empty catches
        	 // leave checkDB null, which yields false.
        	 checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e)
        {

        }
         catch (Exception e)
         {

         }

        if (checkDB != null)	
        {
            // The handle is closed at once because only the success of the open matters; the
            // reference stays non-null for the test below.
            checkDB.close();
        }

        return checkDB == null ? false : true;
   }

   @Override

   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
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
