/*
 * Splash screen that applies a background theme read from saved preferences, makes sure a database
 * folder exists on external storage, then waits 1.5 seconds and chooses the next screen. The
 * delayed task compares the installed version code (versionCode_new) with the one stored under
 * "tutorials" (versionCode_old). If they differ, updateDataBases and then createDataBases run, and
 * Tutorial opens; otherwise Calculatror2 opens. Both database methods share the adapter and helper
 * fields, and updateDataBases must run first because it closes and deletes the files that
 * createDataBases rebuilds and seeds.
 */
package com.aldato;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import java.io.File;

public class Loading extends Activity {
	
	/**
	 * Read from the "selected_theme_bcg" preference with a default of 1; hatterAllito handles the
	 * values 1, 2 and 3.
	 */
	int selectedTheme;
	/**
	 * Installed package version code; stays 0 if the package lookup throws.
	 */
	int versionCode_new;	
	
	/**
	 * Each adapter and helper pair is built with this activity as context when the object is
	 * created, before onCreate runs; updateDataBases closes all of them and deletes their database
	 * files.
	 */
	DBAdapter adapter = new DBAdapter(this);
	DBHelper dbhelper = new DBHelper(this);
	
	DBAdapter_troops adapter_t = new DBAdapter_troops(this);
	DBHelper_troops dbhelper_t = new DBHelper_troops(this);
	
	DBAdapter_dark adapter_dark = new DBAdapter_dark(this);
	DBHelper_dark dbhelper_dark = new DBHelper_dark(this);
	
	int tutorial = 0;
	/**
	 * A default of 0 means a missing preference differs from any nonzero installed version code,
	 * so that launch goes through the database rebuild and the tutorial.
	 */
	int versionCode_old = 0;
	
	/**
	 * Built by hatterAllito; background2 goes on the layout root and background_title on the
	 * action bar.
	 */
	BitmapDrawable background2;
	BitmapDrawable background_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws when the
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_PROGRESS);	
		
		setContentView(R.layout.activity_loading);
		
		SharedPreferences theme = getSharedPreferences("theme", MODE_PRIVATE);
		selectedTheme = theme.getInt("selected_theme_bcg", 1);
		// Called after setContentView because hatterAllito looks up the first child of the content
		// frame, which exists only once the layout is inflated.
		hatterAllito(selectedTheme);	
		
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		
		//my version code!
		try {
			// Reads the version code from the platform package manager; on NameNotFoundException
			// only the stack trace is printed and the field keeps its previous value.
			versionCode_new = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}		
		
		//check tutorial
		SharedPreferences versioncode = getSharedPreferences("tutorials", MODE_PRIVATE);
		
		try{
			// getInt throws ClassCastException if "version" holds a non-int value; the catch
			// treats that case as 0, which forces the rebuild branch.
			versionCode_old = versioncode.getInt("version", 0);
		}catch(Exception e){
			versionCode_old = 0;
		}
		

		
		// create the database folder on external storage
		File database = new File(Environment.getExternalStorageDirectory().toString()
				+ "/Android/data/com.aldato/databases/");
		// mkdirs also creates any missing parent folders; its boolean result is not checked.
		if (!database.exists()) {
			database.mkdirs();
		}
		
	    Handler handler = new Handler();		 
	    // The Runnable is posted to the main-thread looper, so it runs on the UI thread 1500 ms
	    // later and reads both version fields at that moment.
	    handler.postDelayed(new Runnable(){ //delay for 1.5 sec.

	        public void run() {
	        	
	    		Intent v;
	    		// Example: stored 0 and installed 5 leads to a rebuild and then the tutorial;
	    		// stored 5 and installed 5 goes straight to the calculator.
	    		if (versionCode_new!=versionCode_old) {
	    			updateDataBases();
	    			createDataBases();
	    			
	    			 v = new Intent(getApplicationContext(), Tutorial.class);			
	    			
	    		}else{
					 v = new Intent(getApplicationContext(), Calculatror2.class);
				}
				
				startActivity(v);	
				// Called right after startActivity so the fade animations apply to this
				// transition; finish then removes the splash screen from the back stack.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				finish();
			}

	    }, 1500);	          	        
	}
	
	/**
	 * Closes every adapter and helper so no connection holds a database file open, then deletes
	 * each helper's file found through getDatabasePath. The boolean from delete is ignored, so a
	 * file that is already gone does not stop the following steps.
	 */
	public void updateDataBases(){
		
		//close databases before delete 
		adapter.close();
		dbhelper.close();
		
		adapter_dark.close();
		dbhelper_dark.close();
		
		adapter_t.close();
		dbhelper_t.close();
		
		// getDatabasePath turns the helper's database name into the app's absolute database path.
		File file = getDatabasePath(dbhelper.getDatabaseName());			
		file.delete();	
		
		file = getDatabasePath(dbhelper_dark.getDatabaseName());			
		file.delete();	
		
		file = getDatabasePath(dbhelper_t.getDatabaseName());			
		file.delete();			
		
		Toast.makeText(getApplicationContext(), "Databases updated!", Toast.LENGTH_LONG).show();			
		
		
	}
	
	/**
	 * Fresh DBHelper and DBHelper_troops instances call getWritableDatabase, which makes
	 * SQLiteOpenHelper create and open each database. The adapters then open, the gold and dark
	 * rows are cleared, and fixed rows are inserted only into tables that are empty.
	 */
	public void createDataBases(){
		
		DBHelper dataBaseHelper = new DBHelper(this);
		dataBaseHelper.getWritableDatabase();	
		
		DBHelper_troops dataBaseHelper_t = new DBHelper_troops(this);
		dataBaseHelper_t.getWritableDatabase();
		
		adapter.open();		
		adapter.deleteGoldAll();
		adapter.deleteDarkAll();
		
		
		
		adapter_t.open();
		
		// c is queried after deleteGoldAll and deleteDarkAll, so the gold block below runs
		// whenever those deletes leave the gold table empty. Troop rows are never cleared in this
		// method, so they are seeded only when the barbarian table is empty.
		Cursor c = adapter.getAllGoldRows();
		Cursor d = adapter_t.getAllBarbarRows();
		
		// The results of moveToFirst are ignored; only getCount decides what is inserted.
		c.moveToFirst();
		d.moveToFirst();
		
		// Gold and dark rows are seeded together, guarded only by the gold row count.
		if (c.getCount() == 0) {
			
			adapter.insertGoldRow(1,200,500,"2h 30m",150,"10s",0); 
			adapter.insertGoldRow(2,400,1000,"2h 30m",300,"1m",0);
			adapter.insertGoldRow(3,600,1500,"2h 30m",700,"15m",0);
			adapter.insertGoldRow(4,800,2500,"3h 7m 30s",1400,"1h",0);
			// In each insert call the first argument numbers the levels upward from 1 within its
			// table.
			adapter.insertGoldRow(5,1000,10000,"10h",3000,"2h",4);
			adapter.insertGoldRow(6,1300,20000,"15h 23m 5s",7000,"6h",5);
			adapter.insertGoldRow(7,1600,30000,"18h 45m",14000,"12h",6);
			adapter.insertGoldRow(8,1900,50000,"1d 2h 18m 57s",28000,"1d",7);
			adapter.insertGoldRow(9,2200,75000,"1d 10h 5m 28s",56000,"2d",8);
			adapter.insertGoldRow(10,2500,100000,"1d 16h",84000,"3d",9);
			adapter.insertGoldRow(11,3000,150000,"2d 2h",168000,"4d",10);
			adapter.insertGoldRow(12,3500,200000,"2d 9h 8m 34s",336000,"5d",10);
			
			adapter.insertDarkRow(1,20,160,"8h",1000000,"1d",7);
			adapter.insertDarkRow(2,30,300,"10h",1500000,"2d",10);
			adapter.insertDarkRow(3,45,540, "12h", 2000000, "3d", 15);
			adapter.insertDarkRow(4,60,840, "14h", 3000000, "4d", 20);
			adapter.insertDarkRow(5,80,1280, "16h", 4000000, "6d", 25);
			adapter.insertDarkRow(6,100,1800, "18h", 5000000, "8d", 30);
			
		}
		
		// The barbarian count alone guards seeding every troop and spell table below, so those
		// tables are filled all together or not at all.
		if (d.getCount() == 0) {
			
			adapter_t.insertBarbarRow(1,25,0,8,45,"N/A",0,1);
			adapter_t.insertBarbarRow(2,40,50000,11,54,"6 hours",1,1);
			adapter_t.insertBarbarRow(3,60,150000,14,65,"1 day",3,1);
			adapter_t.insertBarbarRow(4,100,500000,18,78,"3 days",5,1);
			adapter_t.insertBarbarRow(5,150,1500000,23,95,"5 days",6,1);
			adapter_t.insertBarbarRow(6,200,4500000,26,110,"10 days",7,1);
			adapter_t.insertBarbarRow(7,250,6000000,30,125,"14 days",8,1);
			
			adapter_t.insertArcherRow(1,50,0,7,20,"N/A",0,1);
			adapter_t.insertArcherRow(2,80,50000,9,23,"12 hours",1,1);
			adapter_t.insertArcherRow(3,120,250000,12,28,"2 days",3,1);
			adapter_t.insertArcherRow(4,200,750000,16,33,"3 days",4,1);
			adapter_t.insertArcherRow(5,300,2250000,20,40,"5 days",6,1);
			adapter_t.insertArcherRow(6,400,6000000,22,44,"10 days",7,1);
			adapter_t.insertArcherRow(7,500,7500000,25,48,"14 days",8,1);
			
			adapter_t.insertGoblinRow(1,25,0,11,25,"N/A",0,1);
			adapter_t.insertGoblinRow(2,40,50000,14,30,"12 hours",1,1);
			adapter_t.insertGoblinRow(3,60,250000,19,36,"2 days",3,1);
			adapter_t.insertGoblinRow(4,80,750000,24,43,"3 days",5,1);
			adapter_t.insertGoblinRow(5,100,2250000,32,52,"5 days",6,1);
			adapter_t.insertGoblinRow(6,150,4500000,42,68,"10 days",8,1);
			
			// Within each troop, the first row has the third argument 0 and the text "N/A", while
			// each later row carries a nonzero value and a duration string.
			adapter_t.insertGiantRow(1,250,0,11,300,"N/A",0,5);
			adapter_t.insertGiantRow(2,750,100000,14,360,"1 day",2,5);
			adapter_t.insertGiantRow(3,1250,250000,19,430,"2 days",4,5);
			adapter_t.insertGiantRow(4,1750,750000,24,520,"3 days",5,5);
			adapter_t.insertGiantRow(5,2250,2250000,31,670,"5 days",6,5);
			adapter_t.insertGiantRow(6,3000,6000000,43,940,"10 days",7,5);
			adapter_t.insertGiantRow(7,3500,7000000,50,1100,"14 days",8,5);
			
			adapter_t.insertWallbrakerRow(1,1000,0,12,20,"N/A",0,2);
			adapter_t.insertWallbrakerRow(2,1500,100000,16,24,"1 day",2,2);
			adapter_t.insertWallbrakerRow(3,2000,250000,24,29,"2 days",4,2);
			adapter_t.insertWallbrakerRow(4,2500,750000,32,35,"3 days",5,2);
			adapter_t.insertWallbrakerRow(5,3000,2250000,46,42,"5 days",6,2);
			adapter_t.insertWallbrakerRow(6,3500,6750000,60,54,"10 days",8,2);
			
			adapter_t.insertBaloonRow(1,2000,0,25,150,"N/A",0,5);
			adapter_t.insertBaloonRow(2,2500,150000,32,180,"1 day",2,5);
			adapter_t.insertBaloonRow(3,3000,450000,48,216,"2 days",4,5);
			adapter_t.insertBaloonRow(4,3500,1350000,72,280,"3 days",5,5);
			adapter_t.insertBaloonRow(5,4000,2500000,108,390,"5 days",6,5);
			adapter_t.insertBaloonRow(6,4500,6000000,162,545,"10 days",7,5);
			
			adapter_t.insertMageRow(1,1500,0,50,75,"N/A",0,4);
			adapter_t.insertMageRow(2,2000,150000,70,90,"1 day",3,4);		
			adapter_t.insertMageRow(3,2500,450000,90,108,"2 days",4,4);		
			adapter_t.insertMageRow(4,3000,1350000,125,130,"3 days",5,4);		
			adapter_t.insertMageRow(5,3500,2500000,170,156,"5 days",6,4);		
			adapter_t.insertMageRow(6,4000,7500000,180,164,"14 days",8,4);		
			
			adapter_t.insertHealerRow(1,5000,0,35,500,"N/A",0,14);
			adapter_t.insertHealerRow(2,6000,750000,42,600,"3 days",5,14);
			adapter_t.insertHealerRow(3,8000,1500000,55,840,"5 days",6,14);
			adapter_t.insertHealerRow(4,10000,3000000,71,1176,"7 days",7,14);
			
			adapter_t.insertDragonRow(1,25000,0,140,1900,"N/A",0,20);
			adapter_t.insertDragonRow(2,29000,2000000,160,2100,"7 days",5,20);
			adapter_t.insertDragonRow(3,33000,3000000,180,2300,"10 days",6,20);
			adapter_t.insertDragonRow(4,37000,7000000,200,2500,"14 days",7,20);
			adapter_t.insertDragonRow(5,42000,8000000,220,2700,"14 days",8,20);
			
			adapter_t.insertPekkaRow(1,28000,0,240,2800,"N/A",0,25);
			adapter_t.insertPekkaRow(2,32000,3000000,270,3100,"10 days",6,25);
			adapter_t.insertPekkaRow(3,36000,6000000,300,3500,"12 days",6,25);
			adapter_t.insertPekkaRow(4,40000,7000000,340,4000,"14 days",8,25);
			adapter_t.insertPekkaRow(5,45000,8000000,380,4500,"14 days",8,25);
			
			adapter_t.insertMinionRow(1,6,0,35,55,"N/A",0,2);
			adapter_t.insertMinionRow(2,7,10000,38,60,"5 days",5,2);
			adapter_t.insertMinionRow(3,8,20000,42,66,"6 days",6,2);
			adapter_t.insertMinionRow(4,9,30000,46,72,"7 days",6,2);
			adapter_t.insertMinionRow(5,10,40000,50,78,"10 days",7,2);
			adapter_t.insertMinionRow(6,11,100000,54,84,"12 days",8,2);
			adapter_t.insertMinionRow(7,12,140000,57,90,"14 days",9,2);
			
			adapter_t.insertHogRow(1,40,0,60,270,"N/A",0,5);
			adapter_t.insertHogRow(2,45,20000,70,312,"8 days",5,5);
			adapter_t.insertHogRow(3,52,30000,80,360,"10 days",6,5);
			adapter_t.insertHogRow(4,58,40000,92,415,"12 days",6,5);
			adapter_t.insertHogRow(5,65,50000,105,475,"14 days",7,5);
	
			adapter_t.insertValkyrieRow(1,70,0,88,900,"N/A",0,8);
			adapter_t.insertValkyrieRow(2,100,50000,99,1000,"10 days",6,8);
			adapter_t.insertValkyrieRow(3,130,60000,111,1100,"12 days",7,8);
			adapter_t.insertValkyrieRow(4,160,70000,124,1200,"14 days",7,8);
			
			adapter_t.insertGolemRow(1,450,0,38,4500,"N/A",0,30);
			adapter_t.insertGolemRow(2,525,60000,42,5000,"10 days",6,30);
			adapter_t.insertGolemRow(3,600,70000,46,5500,"12 days",7,30);
			adapter_t.insertGolemRow(4,675,80000,50,6000,"14 days",7,30);
			adapter_t.insertGolemRow(5,750,90000,54,6300,"14 days",8,30);
			
			//Witch and Lavahound
			adapter_t.insertWitchRow(1,250,0,25,75,"N/A",0,12);
			adapter_t.insertWitchRow(2,350,75000,30,100,"10 days",7,12);
			adapter_t.insertWitchRow(3,450,160000,35,125,"14 days",9,12);
			
			adapter_t.insertLavaRow(1,390,0,10,5700,"N/A",0,30);
			adapter_t.insertLavaRow(2,450,60000,12,6200,"10 days",7,30);
			adapter_t.insertLavaRow(3,510,70000,14,6700,"12 days",8,30);
			
			//SPELLS 
			
			//Lightning
			adapter_t.insertLightningRow(1,15000,0,50,2,"N/A",0,1);
			adapter_t.insertLightningRow(2,16500,200000,55,2,"1 day",1,1);
			adapter_t.insertLightningRow(3,18000,500000,60,2,"2 days",2,1);
			adapter_t.insertLightningRow(4,20000,1000000,65,2,"3 days",3,1);
			adapter_t.insertLightningRow(5,22000,2000000,75,2,"4 days",6,1);
			adapter_t.insertLightningRow(6,24000,6000000,85,2,"10 days",7,1);
			adapter_t.insertLightningRow(7,26000,8000000,95,2,"14 days",8,1);
			
			//Healing
			adapter_t.insertHealingRow(1,15000,0,15,5,"N/A",0,2);
			adapter_t.insertHealingRow(2,16500,300000,20,5,"1 day",2,2);
			adapter_t.insertHealingRow(3,18000,600000,25,5,"2 days",4,2);
			adapter_t.insertHealingRow(4,20000,1200000,30,5,"3 days",5,2);
			adapter_t.insertHealingRow(5,22000,2400000,35,5,"5 days",6,2);
			adapter_t.insertHealingRow(6,24000,4800000,40,5,"7 days",7,2);
			
			//Rage
			adapter_t.insertRageRow(1,23000,0,13020,5,"N/A",0,3);
			adapter_t.insertRageRow(2,25000,450000,14022,5,"2 days",3,3);			
			adapter_t.insertRageRow(3,27000,900000,15024,5,"3 days",4,3);			
			adapter_t.insertRageRow(4,30000,1800000,16026,5,"5 days",5,3);			
			adapter_t.insertRageRow(5,33000,3000000,17028,5,"7 days",6,3);
			
			//Jump
			adapter_t.insertJumpRow(1,23000,0,20,34,"N/A",0,4);
			adapter_t.insertJumpRow(2,27000,3000000,40,34,"5 days",5,4);
			adapter_t.insertJumpRow(3,31000,6000000,59,34,"7 days",8,4);
			
			//Freeze
			adapter_t.insertFreezeRow(1,26000,0,5,34,"N/A",0,4);
			adapter_t.insertFreezeRow(2,29000,4000000,5,34,"5 days",8,4);
			adapter_t.insertFreezeRow(3,31000,5000000,6,34,"7 days",8,4);
			adapter_t.insertFreezeRow(4,33000,6500000,7,34,"10 days",8,4);
			adapter_t.insertFreezeRow(5,35000,8000000,8,34,"14 days",8,4);
			
		}

		// The cursors, both adapters and both helpers were opened in this method and are closed
		// before the activity moves on.
		c.close();
		d.close();
		adapter.close();
		adapter_t.close();
		dataBaseHelper.close();
		dataBaseHelper_t.close();
		
	}	
	
	/**
	 * Decodes two bitmaps from drawables for the theme number x; themes 1 and 3 load the same pair
	 * of resources. The layout root and the action bar then receive the drawables.
	 */
	public void hatterAllito(int x) {
		
		Bitmap bitmap;
		Bitmap bitmap2;	
		
		if (x == 1) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.grass_logo3);
			background2 = new BitmapDrawable(bitmap);

			bitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.grass_logo3_title);
			background_title = new BitmapDrawable(bitmap2);
		} else if (x == 2) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bcg_metal_fokepernyo);
			background2 = new BitmapDrawable(bitmap);

			bitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.bcg_metal_fokepernyo_title);
			background_title = new BitmapDrawable(bitmap2);
		} else if (x == 3) {
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.grass_logo3);
			background2 = new BitmapDrawable(bitmap);

			bitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.grass_logo3_title);
			background_title = new BitmapDrawable(bitmap2);
		}


		// android.R.id.content is the frame holding the inflated layout, so child 0 is the root
		// view of activity_loading.
		ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
	       View v2 = vg.getChildAt(0);
	       v2.setBackground(background2);
	       
	       // The action bar gets the title drawable; getActionBar is also used in onCreate with
	       // the same window setup.
	       getActionBar().setBackgroundDrawable(background_title);
	}


}
