/*
 * Shows the stats of one resource building at one level. One spinner picks the resource (Gold,
 * Elixir, Dark Elixir) and the other picks the level. Each selection calls kiir, which opens ma,
 * reads the row for the chosen level and fills five value TextViews and the level image. The
 * resource listener also swaps the level adapter and rewrites the three search strings that name
 * drawables, and it does this before calling kiir, which builds its image URI from them.
 * hatterAllito sets the window background from the theme id stored in the "theme" preferences.
 */
package com.aldato;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Res_info extends Activity
{
	/**
	 * Built at field initialisation with this Activity; kiir opens it on every refresh, and
	 * onBackPressed and onDestroy close it.
	 */
	DBAdapter ma=new DBAdapter(this);
	Spinner spinner;
	Spinner resSpinner;
	Cursor darkCursor;
	Cursor goldCursor;
	int themeId;
	TextView resPerHour,resCapacity,resFillTime,res_cost,res_BuildTime;
	TextView ph_text,capacity_text,fill_text,cost_text,time_text,res_type_text,res_level_text;
	
	TextSwitcher textSwitcher;
	Context c;
	BitmapDrawable background;
	ImageView image,phImage,phImage2,costImage;
	/**
	 * These three strings are appended to a drawable resource path, and their defaults match the
	 * Gold choice at resource position 0.
	 */
	String ph_image_search="gold";
	String cost_image_search="elixir";
	String resType_search="g";
	
	 /**
	  * Level labels for Dark Elixir; their count limits the row position kiir can reach in the
	  * dark cursor.
	  */
	 String[] dark_levels = new String[]{"1","2","3","4","5","6"}; 
	 /**
	  * Order matters: the resource listener and kiir branch on positions 0, 1 and 2 of this array.
	  */
	 String[] res=new String[]{"Gold","Elixir","Dark Elixir"};
	    
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_res_info);
		
		
		SharedPreferences themeSettings=
				   getSharedPreferences("theme",MODE_PRIVATE);
				
		// Defaults to 1 when no theme has been saved, which hatterAllito maps to the grass
		// background.
		themeId=themeSettings.getInt("selected_theme_bcg",1);
		
		hatterAllito(themeId);
		
		AdView adv=(AdView)findViewById(R.id.adViewInfo);
		AdRequest adreq=new AdRequest.Builder().build();
		adv.loadAd(adreq);
		
		c=getApplicationContext();
		
		 Typeface tf = Typeface.createFromAsset(getAssets(),
                 "fonts/coc_font.ttf");
		 
		image=(ImageView)findViewById(R.id.res_image);
		phImage=(ImageView)findViewById(R.id.ph_image);
		phImage2=(ImageView)findViewById(R.id.ph_image2);
		costImage=(ImageView)findViewById(R.id.costImage);
		
		spinner=(Spinner)findViewById(R.id.spinner_res);
		resSpinner=(Spinner)findViewById(R.id.spinner_res2);
		resPerHour=(TextView)findViewById(R.id.tv_resPerHour_calc);
		resCapacity=(TextView)findViewById(R.id.tv_resCapacity_calc);
		resFillTime=(TextView)findViewById(R.id.tv_fillTime_calc);
		res_cost=(TextView)findViewById(R.id.tv_cost_calc);
		res_BuildTime=(TextView)findViewById(R.id.tv_build_time_calc);
		ph_text=(TextView)findViewById(R.id.tv_resPerHour);
		capacity_text=(TextView)findViewById(R.id.tv_resCapacity);
		fill_text=(TextView)findViewById(R.id.tv_fillTime);
		cost_text=(TextView)findViewById(R.id.tv_cost);
		time_text=(TextView)findViewById(R.id.tv_build_time);
		res_type_text=(TextView)findViewById(R.id.tv_res_type);
		res_level_text=(TextView)findViewById(R.id.tv_res_level);
		
		resPerHour.setTypeface(tf);
		resCapacity.setTypeface(tf);
		resFillTime.setTypeface(tf);
		ph_text.setTypeface(tf);
		capacity_text.setTypeface(tf);
		fill_text.setTypeface(tf);
		res_type_text.setTypeface(tf);
		res_level_text.setTypeface(tf);
		res_cost.setTypeface(tf);
		res_BuildTime.setTypeface(tf);
		cost_text.setTypeface(tf);
		time_text.setTypeface(tf);
		
		
		
		// Held in final locals so the resource listener below can swap them into the level
		// spinner.
		final ArrayAdapter adapter_szintek = ArrayAdapter.createFromResource(this,  
         R.array.gold_levels,android.R.layout.simple_spinner_item); 
		
		final ArrayAdapter<String> adapter_dark_szintek = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, dark_levels);

		final ArrayAdapter adapter_res = new ArrayAdapter<String >(this,
                android.R.layout.simple_spinner_dropdown_item, res);
		
        spinner.setAdapter(adapter_szintek); 
        resSpinner.setAdapter(adapter_res);
		
        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
        	
        	public void onItemSelected(AdapterView<?> parent,
            View v, int position, long id) 
        	
        	 {  
 			((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
 			
 			kiir();
        	
        	 }
 			public void onNothingSelected(AdapterView<?> parent) {  
 
             }});
 		
resSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
        	
        	public void onItemSelected(AdapterView<?> parent,
            View v, int position, long id) 
        	
        	 {  
 			((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
 			
			// Dark Elixir gets the six-entry level list and the "d" image prefix; Gold and Elixir
			// share the gold_levels list and differ only in labels and images.
			if(position==2)
			{
				spinner.setAdapter(adapter_dark_szintek);
				ph_text.setText("D.E. per hour:");
				
				resType_search="d";
				ph_image_search="dark_elixir";
				cost_image_search="elixir";
				
			}
			
			else if (position==0)
			{
				spinner.setAdapter(adapter_szintek); 
				ph_text.setText("Gold per hour:");
				
				resType_search="g";
				ph_image_search="gold";
				cost_image_search="elixir";
			}
			else
			{
				spinner.setAdapter(adapter_szintek); 
				ph_text.setText("Elixir per hour:");
				
				resType_search="e";
				ph_image_search="elixir";
				cost_image_search="gold";
			}
			
			// Runs after the search strings above are set, so the level image uses the new
			// resource prefix.
			kiir();
			 	
			 	
			 	
			 
			// Gold shows the gold icon for per-hour and elixir for cost, Elixir swaps the two, and
			// Dark Elixir shows dark_elixir with an elixir cost.
			String ph_image_path="android.resource://com.aldato/drawable/"+ph_image_search;
			
			
			
			Uri uriImage2=Uri.parse(ph_image_path);
			
			
			String cost_image_path="android.resource://com.aldato/drawable/"+cost_image_search;
			
			Uri uriImage3=Uri.parse(cost_image_path);
			
			
				phImage.setImageURI(uriImage2);
				phImage2.setImageURI(uriImage2);
			
			costImage.setImageURI(uriImage3);
			
			
			
        	 }
 			
 			public void onNothingSelected(AdapterView<?> parent) {  
 
             }});
 		
	}
	
	/**
	 * Releases the adapter and the last gold cursor, then lets the back press finish the Activity
	 * with a fade transition.
	 */
	public void onBackPressed()
	{
		ma.close();
		goldCursor.close();
		
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	
	@Override
	protected void onDestroy()
	{
		// Also closes ma when the activity ends another way than the back button.
		ma.close();
		super.onDestroy();
	}
	
	
	public void kiir()
	{
		// Opened on each refresh; closing is left to onBackPressed and onDestroy.
		ma.open();
		
		
		int pos=resSpinner.getSelectedItemPosition();
		int pos2=spinner.getSelectedItemPosition();
		
		// Level images are named by resource prefix plus the 1-based level; for example, Elixir at
		// level position 4 gives drawable "e5".
		String im="android.resource://com.aldato/drawable/"+resType_search+(pos2+1);
		Uri uriImage=Uri.parse(im);
		
		// Gold and Elixir (positions 0 and 1) both read the gold row set, and only Dark Elixir
		// reads the dark rows; the level position is used as the row index, so rows must be in
		// level order.
		if (pos==0 || pos==1)
		{
			goldCursor=ma.getAllGoldRows();
			goldCursor.moveToPosition(pos2);
			// Per-hour and capacity are read as ints and concatenated with "" to become text;
			// fill, cost and time are shown as stored strings.
			resPerHour.setText(""+goldCursor.getInt(goldCursor.getColumnIndex("hozam")));
			resCapacity.setText(""+goldCursor.getInt(goldCursor.getColumnIndex("capacity")));
			resFillTime.setText(goldCursor.getString(goldCursor.getColumnIndex("fill")));
			res_cost.setText(goldCursor.getString(goldCursor.getColumnIndex("cost")));
			res_BuildTime.setText(goldCursor.getString(goldCursor.getColumnIndex("time")));
			// Closed right after reading, so every refresh queries a fresh cursor.
			goldCursor.close();
			
			
		}
		
		else
		{
			
			darkCursor=ma.getAllDarkRows();
			darkCursor.moveToPosition(pos2);
			resPerHour.setText(""+darkCursor.getInt(darkCursor.getColumnIndex("hozam")));
			resCapacity.setText(""+darkCursor.getInt(darkCursor.getColumnIndex("capacity")));
			resFillTime.setText(darkCursor.getString(darkCursor.getColumnIndex("fill")));
			res_cost.setText(darkCursor.getString(darkCursor.getColumnIndex("cost")));
			res_BuildTime.setText(darkCursor.getString(darkCursor.getColumnIndex("time")));
			darkCursor.close();
			
			
		}
		
		
		
		image.setImageURI(uriImage);
		
	}
	
	/**
	 * Ids 1 and 3 both give grass and 2 gives metal; any other id keeps the previous drawable,
	 * which is null if none was set before.
	 */
	public void hatterAllito(int themeId)
	{
		if (themeId==1)
		{
			
			background =new BitmapDrawable(BitmapFactory.decodeResource(
					            getResources(), R.drawable.grass));
		}
		
		else if (themeId==2)
		{
			background=new BitmapDrawable(BitmapFactory.decodeResource(
		            getResources(), R.drawable.bcg_metal));
		}
		
		else if (themeId==3)
		{
			
			background =new BitmapDrawable(BitmapFactory.decodeResource(
		            getResources(), R.drawable.grass));
		}
		
		getWindow().getDecorView().setBackground(background);
		
	}
	
}
