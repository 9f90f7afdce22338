/*
 * Defines a separate "Storage2" SQLite database on external storage with one table, dark. Its
 * layout of a row id plus seven text columns matches the dark table in DBHelper's Storage file.
 * onCreate builds the table on first open and onUpgrade only logs. checkDataBase probes a path
 * read-only, and deleteDatabase removes the file the constructor points at.
 */
package com.aldato;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

public class DBHelper_dark extends SQLiteOpenHelper
{
	
	public static final String DB_NAME = "Storage2";
	
    public static final String DB_TABLE = "dark";
    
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
    
    public static final String DB_PATH =Environment.getExternalStorageDirectory().toString() + "/Android/data/com.aldato/databases/";
    
    Context context;
    
    public DBHelper_dark(Context context)
    {
    	// The name passed is the whole external path, so this helper and deleteDatabase address
    	// the same Storage2 file.
    	super(context, DB_PATH + DB_NAME, null, version);
    	this.context = context;
    }
    
   @Override

   public void onCreate(SQLiteDatabase db)
   {
	   db.execSQL("create table " + DB_TABLE + " (_id integer primary key autoincrement, "
        + "level text not null, hozam text not null, "
        + "capacity text not null, fill text not null, "
        + "cost text not null, time text not null, "
        + "bcost text not null )");
	   
	  
   }
   
   public boolean deleteDatabase (Context context){
	   // No toast or log is shown here; the result is only whether the file was removed.
	   return context.deleteDatabase(DB_PATH + DB_NAME);
 }
   
   // Returns whether the database file at myPath could be opened read-only.
   public boolean checkDataBase(String myPath)
   {
       SQLiteDatabase checkDB = null;
        try
        {
        	 // A missing or unreadable file makes this throw. The empty catches below leave
        	 // checkDB null, which gives false.
        	 checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch (SQLiteException e)
        {

        }
         catch (Exception e)
         {

         }

        if (checkDB != null)	
        {
            checkDB.close();
        }

        return checkDB == null ? false : true;
   }

   @Override

   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
	   // Nothing here alters the table, so rows and schema from version 1 are kept as they are.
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
