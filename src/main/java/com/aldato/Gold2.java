/*
 * Runs one screen that estimates hourly income and totals for up to seven mines or collectors,
 * with the "type" extra picking gold or the other kind. A count spinner decides how many level
 * spinners and boost checkboxes are visible. For each visible slot, szamolas reads the hourly
 * value from the shared cursor row at that slot's level position, doubles it when boosted, and
 * stores it in v1 to v7; kiiratas shows their sum. The calculate button turns typed hours into an
 * amount, or an amount into hours, and warns when a slot's capacity would fill sooner. Spinner
 * positions persist in the "goldPrefs" preferences under separate keys per type, a theme
 * preference picks the window background, and horizontal flings switch to the neighbouring screen.
 */
package com.aldato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Gold2 extends Activity{
	
	/**
	 * spinner sets how many slots are shown, and s1 to s7 set each slot's level; a level position
	 * n is also row n of the cursor c.
	 */
	Spinner spinner,s1,s2,s3,s4,s5,s6,s7;
	/**
	 * c1 to c7 boost slots 1 to 7; the calculation reads their View selected flag, which their
	 * change listeners flip, rather than the checked state.
	 */
	CheckBox c1,c2,c3,c4,c5,c6,c7;
	TextView goldPerHour,cim,warning,boost,boost_cost,gold,hours,level,numbers,gph_text;
	EditText edit_hours,edit_gold;
	Button calc;
	String type;
	Bundle extrak;
	/**
	 * Scratch value, reused for the theme number in onCreate and for each spinner position before
	 * it is saved; the calc listener declares its own local i.
	 */
	int i;
	/**
	 * Stays open while the screen is used and is shared by szamolas, boostCost and ido_kiszamitas,
	 * each of which moves it with moveToPosition before reading a column, so none can rely on
	 * where another left it.
	 */
	Cursor c;
	ImageView gem;
	private GestureDetectorCompat gestureDetectorCompat;
	DBAdapter adapter = new DBAdapter(this);
	
	BitmapDrawable background;
	
	/**
	 * Per-hour output of slots 1 to 7 as last computed by szamolas; hidden slots hold 0, so their
	 * sum counts only the visible slots.
	 */
	int v1,v2,v3,v4,v5,v6,v7;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because the platform rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gold2);
		
		SharedPreferences hatterSettings = getSharedPreferences("theme",MODE_PRIVATE);
        // Defaults to theme 1 when nothing has been saved; hatterAllito maps the number to a
        // background.
        i = hatterSettings.getInt("selected_theme_bcg",1);
        
		hatterAllito(i); 
		
		
    	//HIRDETÉS BETÖLTŐ PARANCSOK
		AdView adv = (AdView) findViewById(R.id.adViewGold);
	    // Builds a default ad request for the banner in this layout.
	    AdRequest adreq = new AdRequest.Builder().build();
        adv.loadAd(adreq);
		
        
        // Loaded once here and applied to every label, the button and both edit fields below.
        final Typeface tf = Typeface.createFromAsset(getAssets(),  "fonts/coc_font.ttf");
        
    	// Receives events from onTouchEvent; only flings are handled, by MyGestureListener.
    	gestureDetectorCompat = new GestureDetectorCompat(this, new MyGestureListener());
    	
		//INTENT PARAMÉTERÉNEK BETÖLTÉSE, ÁLTALÁNOSÍTÁS
		extrak = getIntent().getExtras();
		// The launching intent must carry a "type" string: "Gold" selects the gold labels and _g_
		// preference keys, and any other value selects the collector labels and _e_ keys.
		type = extrak.getString("type");
        

		adapter.open();
    	// Rows must be in the same order as the entries of R.array.gold_levels, because every
    	// level spinner position is used directly as a cursor row.
    	c = adapter.getAllGoldRows();
		
		
		goldPerHour = (TextView) findViewById(R.id.tv_calculated_gph);
		cim = (TextView) findViewById(R.id.textView1);
		warning = (TextView) findViewById(R.id.tv_warning);
		boost_cost = (TextView) findViewById(R.id.txt_boost_cost);
		edit_hours = (EditText) findViewById(R.id.et_hour);
		edit_gold = (EditText) findViewById(R.id.et_gold);
		calc = (Button) findViewById(R.id.btn_calc);
		gem = (ImageView) findViewById(R.id.image_gem);
		gph_text = (TextView) findViewById(R.id.tv_goldPerHour);
		level = (TextView) findViewById(R.id.tv_level);
		boost = (TextView) findViewById(R.id.tv_boost);
		gold = (TextView) findViewById(R.id.tv_gold);
		hours = (TextView) findViewById(R.id.tv_hour);
		numbers = (TextView) findViewById(R.id.tv_number);
		
		
		cim.setTypeface(tf);
		goldPerHour.setTypeface(tf);
		calc.setTypeface(tf);
		warning.setTypeface(tf);
		edit_gold.setTypeface(tf);
		edit_hours.setTypeface(tf);
		gph_text.setTypeface(tf);
		level.setTypeface(tf);
		boost.setTypeface(tf);
		gold.setTypeface(tf);
		hours.setTypeface(tf);
		numbers.setTypeface(tf);
		boost_cost.setTypeface(tf);
		
		spinner = (Spinner) findViewById(R.id.sp_db); //SPINNER A BÁNYA SZÁMÁNAK KIVÁLASZTÁSÁRA
		s1 = (Spinner) findViewById(R.id.sp_1);
		s2 = (Spinner) findViewById(R.id.sp_2);
		s3 = (Spinner) findViewById(R.id.sp_3);
		s4 = (Spinner) findViewById(R.id.sp_4);
		s5 = (Spinner) findViewById(R.id.sp_5);
		s6 = (Spinner) findViewById(R.id.sp_6);
		s7 = (Spinner) findViewById(R.id.sp_7);
		
		c1 = (CheckBox) findViewById(R.id.cb_1); //JELÖLŐNÉGYZET BOOST-ÁLÁSRA
		c2 = (CheckBox) findViewById(R.id.cb_2);
		c3 = (CheckBox) findViewById(R.id.cb_3);
		c4 = (CheckBox) findViewById(R.id.cb_4);
		c5 = (CheckBox) findViewById(R.id.cb_5);
		c6 = (CheckBox) findViewById(R.id.cb_6);
		c7 = (CheckBox) findViewById(R.id.cb_7);
		
		s2.setVisibility(View.INVISIBLE); //ALAPBAN MINDEN LÁTHATATLAN, KIVÉVE AZ ELSŐ BÁNYA
		s3.setVisibility(View.INVISIBLE);
		s4.setVisibility(View.INVISIBLE);
		s5.setVisibility(View.INVISIBLE);
		s6.setVisibility(View.INVISIBLE);
		s7.setVisibility(View.INVISIBLE);
		c2.setVisibility(View.INVISIBLE);
		c3.setVisibility(View.INVISIBLE);
		c4.setVisibility(View.INVISIBLE);
		c5.setVisibility(View.INVISIBLE);
		c6.setVisibility(View.INVISIBLE);
		c7.setVisibility(View.INVISIBLE);	
    	// The boost cost label and its gem icon appear only after boostCost finds a non-zero sum.
    	gem.setVisibility(View.INVISIBLE);
    	boost_cost.setVisibility(View.INVISIBLE);

		
		
		// The entries of R.array.szamok feed the count spinner, whose position drives the
		// visibility switch in its listener.
		ArrayAdapter<CharSequence> adapter_db = ArrayAdapter.createFromResource(this, R.array.szamok, //ADAPTER A SPINNER SZÁMÁRÓL
				android.R.layout.simple_spinner_item );
		
    	// One adapter is shared by all seven level spinners, so they list the same levels in the
    	// same order as the cursor rows.
    	ArrayAdapter<CharSequence> adapter_szintek = ArrayAdapter.createFromResource(this, R.array.gold_levels, //ADAPTER A SPINNER SZINTJEIRŐL
				android.R.layout.simple_spinner_item );
		
		spinner.setAdapter(adapter_db); //ADAPTEREK ILLESZTÉSE A FORMBAN SZEREPLŐ SEGÉDCOMPOSITE-OKHOZ
		
		s1.setAdapter(adapter_szintek);
		s2.setAdapter(adapter_szintek);
		s3.setAdapter(adapter_szintek);
		s4.setAdapter(adapter_szintek);
		s5.setAdapter(adapter_szintek);
		s6.setAdapter(adapter_szintek);
		s7.setAdapter(adapter_szintek);
		
		// The type string sets the title, the heading and the result labels.
		setTitle(type);
		cim.setText(type);
		gold.setText(type+":");
		gph_text.setText(type+" per hour:");
		if(type.equals("Gold")){
			numbers.setText("Number of mines");
		}
		else{
			numbers.setText("Number of collectors");
		}
		
				
		// One preferences file holds the positions of both types; the _g_ or _e_ part of each key
		// keeps them apart.
		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
		
		if(type.equals("Gold")){
		
		// Each position defaults to 0 when unsaved; these keys match the ones the gold listeners
		// below write back.
		int spinnerValue = sharedPref.getInt("selected_db_g_uj",0);
		spinner.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam1_g_uj",0);
		s1.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam2_g_uj",0);
		s2.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam3_g_uj",0);
		s3.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam4_g_uj",0);
		s4.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam5_g_uj",0);
		s5.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam6_g_uj",0);
		s6.setSelection(spinnerValue);
		spinnerValue = sharedPref.getInt("selected_szam7_g_uj",0);
		s7.setSelection(spinnerValue);
		}
		else{
			
			// Same restore for the other type under _e_uj keys, so each screen remembers its own
			// setup.
			int spinnerValue = sharedPref.getInt("selected_db_e_uj",0);
			spinner.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam1_e_uj",0);
			s1.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam2_e_uj",0);
			s2.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam3_e_uj",0);
			s3.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam4_e_uj",0);
			s4.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam5_e_uj",0);
			s5.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam6_e_uj",0);
			s6.setSelection(spinnerValue);
			spinnerValue = sharedPref.getInt("selected_szam7_e_uj",0);
			s7.setSelection(spinnerValue);
			
		}
		
		
		spinner.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
        		// Recolours the spinner's displayed item white; the cast relies on
        		// simple_spinner_item being a TextView.
        		TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
				
        		// Position n shows slots 1 to n+1: for example, position 3 shows s1 to s4 and c1
        		// to c4. Position 0, and any position above 6, leaves only slot 1, which is never
        		// hidden.
        		if(position==1){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.INVISIBLE);
					s4.setVisibility(View.INVISIBLE);
					s5.setVisibility(View.INVISIBLE);
					s6.setVisibility(View.INVISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.INVISIBLE);
					c4.setVisibility(View.INVISIBLE);
					c5.setVisibility(View.INVISIBLE);
					c6.setVisibility(View.INVISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}else if(position==2){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					s4.setVisibility(View.INVISIBLE);
					s5.setVisibility(View.INVISIBLE);
					s6.setVisibility(View.INVISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
					c4.setVisibility(View.INVISIBLE);
					c5.setVisibility(View.INVISIBLE);
					c6.setVisibility(View.INVISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}else if(position==3){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					s4.setVisibility(View.VISIBLE);
					s5.setVisibility(View.INVISIBLE);
					s6.setVisibility(View.INVISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
					c4.setVisibility(View.VISIBLE);
					c5.setVisibility(View.INVISIBLE);
					c6.setVisibility(View.INVISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}else if(position==4){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					s4.setVisibility(View.VISIBLE);
					s5.setVisibility(View.VISIBLE);
					s6.setVisibility(View.INVISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
					c4.setVisibility(View.VISIBLE);
					c5.setVisibility(View.VISIBLE);
					c6.setVisibility(View.INVISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}else if(position==5){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					s4.setVisibility(View.VISIBLE);
					s5.setVisibility(View.VISIBLE);
					s6.setVisibility(View.VISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
					c4.setVisibility(View.VISIBLE);
					c5.setVisibility(View.VISIBLE);
					c6.setVisibility(View.VISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}else if(position==6){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					s4.setVisibility(View.VISIBLE);
					s5.setVisibility(View.VISIBLE);
					s6.setVisibility(View.VISIBLE);
					s7.setVisibility(View.VISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
					c4.setVisibility(View.VISIBLE);
					c5.setVisibility(View.VISIBLE);
					c6.setVisibility(View.VISIBLE);
					c7.setVisibility(View.VISIBLE);
				}else{
					s2.setVisibility(View.INVISIBLE);
					s3.setVisibility(View.INVISIBLE);
					s4.setVisibility(View.INVISIBLE);
					s5.setVisibility(View.INVISIBLE);
					s6.setVisibility(View.INVISIBLE);
					s7.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.INVISIBLE);
					c3.setVisibility(View.INVISIBLE);
					c4.setVisibility(View.INVISIBLE);
					c5.setVisibility(View.INVISIBLE);
					c6.setVisibility(View.INVISIBLE);
					c7.setVisibility(View.INVISIBLE);
				}
				// Visibility is set first, so szamolas returns 0 for slots just hidden. Every slot
				// is recomputed because a count change can add or drop any of them, and each
				// visible call also refreshes the boost cost for the new set.
				v1=szamolas(s1,c1);
				v2=szamolas(s2,c2);
				v3=szamolas(s3,c3);
				v4=szamolas(s4,c4);
				v5=szamolas(s5,c5);
				v6=szamolas(s6,c6);
				v7=szamolas(s7,c7);
				kiiratas();
				
        		// Saved under the type's own key; commit writes to storage before returning.
        		i = spinner.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_db_g_uj", i);
            		prefEditor.commit();
        		}else{
            		prefEditor.putInt("selected_db_e_uj", i);
            		prefEditor.commit();
        		}
        		
        		
        		
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		c1.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Flips the selected flag on every change, so it follows the checked state as long
				// as both start false; szamolas doubles the value based on this flag.
				if(c1.isSelected()==false){
					c1.setSelected(true);
				}else{
					c1.setSelected(false);
				}
				// Only slot 1 is recomputed, since this box affects no other slot.
				v1=szamolas(s1,c1);
				kiiratas();
			}		
		});
		
		s1.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		// Saves the new level first, then recomputes only slot 1 and the shown total.
        		i = s1.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam1_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam1_e_uj", i);
            		prefEditor.commit();
        		}
				
				v1=szamolas(s1,c1);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// Same toggle as c1, for slot 2; the boxes for slots 3 to 7 below follow the same pattern.
		c2.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c2.isSelected()==false){
					c2.setSelected(true);
				}else{
					c2.setSelected(false);
				}
				v2=szamolas(s2,c2);
				kiiratas();
			}		
		});
		
		// Same as the s1 listener, with the key number matching the slot, here selected_szam2; s3
		// to s7 follow the same pattern.
		s2.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s2.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam2_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam2_e_uj", i);
            		prefEditor.commit();
        		}
				v2=szamolas(s2,c2);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	
		c3.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c3.isSelected()==false){
					c3.setSelected(true);
				}else{
					c3.setSelected(false);
				}
				v3=szamolas(s3,c3);
				kiiratas();
			}		
		});
		
		s3.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s3.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam3_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam3_e_uj", i);
            		prefEditor.commit();
        		}
				v3=szamolas(s3,c3);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	
		c4.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c4.isSelected()==false){
					c4.setSelected(true);
				}else{
					c4.setSelected(false);
				}
				v4=szamolas(s4,c4);
				kiiratas();
			}		
		});
		
		s4.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s4.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam4_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam4_e_uj", i);
            		prefEditor.commit();
        		}
				v4=szamolas(s4,c4);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	
		c5.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c5.isSelected()==false){
					c5.setSelected(true);
				}else{
					c5.setSelected(false);
				}
				v5=szamolas(s5,c5);
				kiiratas();
			}		
		});
		
		s5.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s5.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam5_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam5_e_uj", i);
            		prefEditor.commit();
        		}
				v5=szamolas(s5,c5);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	
		c6.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c6.isSelected()==false){
					c6.setSelected(true);
				}else{
					c6.setSelected(false);
				}
				v6=szamolas(s6,c6);
				kiiratas();
			}		
		});
		
		s6.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s6.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam6_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam6_e_uj", i);
            		prefEditor.commit();
        		}
				v6=szamolas(s6,c6);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	
		c7.setOnCheckedChangeListener(new OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(c7.isSelected()==false){
					c7.setSelected(true);
				}else{
					c7.setSelected(false);
				}
				v7=szamolas(s7,c7);
				kiiratas();
			}		
		});
		
		s7.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				TextView adott_spin = (TextView)parent.getChildAt(0); //SPINNER KIVÁLASZTOTT ELEMÉNEK KIIRATÁSÁRA
        		adott_spin.setTextColor(Color.WHITE);
        		i = s7.getSelectedItemPosition(); //KIVÁLASZTOTT MINTA MENTÉSE
        		SharedPreferences sharedPref = getSharedPreferences("goldPrefs",Context.MODE_PRIVATE);
        		SharedPreferences.Editor prefEditor = sharedPref.edit();
        		if(type.equals("Gold")){
            		prefEditor.putInt("selected_szam7_g_uj", i);
            		prefEditor.commit();
        		}
        		else{
            		prefEditor.putInt("selected_szam7_e_uj", i);
            		prefEditor.commit();
        		}
				v7=szamolas(s7,c7);
				kiiratas();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		//SZÁMÍTÁSI PARANCSOK FOLYTATÁSA
		calc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Local i and gold hide the fields of the same name; here they are the parsed
				// hours and the gold field's text.
				int i = 0;
				int g = 0;
				String ido;
				String gold;
				try{
					ido = edit_hours.getText().toString();
					gold = edit_gold.getText().toString();
						// Empty or unparseable text leaves the value at 0, which the checks below
						// treat as not entered.
						try{
							i = Integer.parseInt(ido);
						}
						catch(Exception ex){
						
						}
						try{
							g = Integer.parseInt(gold);
						}
						catch(Exception ex){
						
						}
						// Hours take precedence: the gold field is used to compute hours only when
						// hours is 0. The focus and click listeners clear the other field, so
						// normally only one field holds a number.
						if(i==0){
							if(g==0){
								Toast.makeText(getBaseContext(), "You must write number one of the lines!", Toast.LENGTH_SHORT).show();
							}else{
								// Amounts above 2000000 are rejected with a toast.
								if((g>2000000) || (g==0)){
									Toast.makeText(getBaseContext(), "You must choose the gold between 1 and 2 million!", Toast.LENGTH_SHORT).show();
								}
								else{
									// Integer division by the hourly total: 30000 with a total of
									// 4000 gives 7. A total of 0 throws ArithmeticException, which
									// the outer catch shows as the hours toast.
									int i_eredmeny = g / (v1+v2+v3+v4+v5+v6+v7);
									edit_hours.setText(i_eredmeny+"");
									
						    		// Smallest non-zero fill time among the slots; if the computed
						    		// hours run past it, the warning names that time.
						    		long minHours = minimum(ido_kiszamitas(v1,s1)
						    				,ido_kiszamitas(v2,s2),ido_kiszamitas(v3,s3),ido_kiszamitas(v4,s4)
						    				,ido_kiszamitas(v5,s5),ido_kiszamitas(v6,s6),ido_kiszamitas(v7,s7));
						    		if(minHours<i_eredmeny){
						    			warning.setText("!!!For maximum loot, collect in: "+minHours+" hours!!!");
						    		}else{
						    			warning.setText("");
						    		}
								}
							}
						}else{
							// Accepts hour values up to 48.
							if((i>48) || (i==0)){
								Toast.makeText(getBaseContext(), "You must choose the hours between 1 and 48!", Toast.LENGTH_SHORT).show();
							}else{
								// A total of 3000 per hour over 10 hours gives 30000.
								int g_eredmeny = (v1+v2+v3+v4+v5+v6+v7) * i;
								edit_gold.setText(g_eredmeny+"");
								
								long minHours = minimum(ido_kiszamitas(v1,s1)
					    				,ido_kiszamitas(v2,s2),ido_kiszamitas(v3,s3),ido_kiszamitas(v4,s4)
					    				,ido_kiszamitas(v5,s5),ido_kiszamitas(v6,s6),ido_kiszamitas(v7,s7));
								// For example, 10 hours against a slot that fills in 6 shows the
								// warning with 6.
								if(i>minHours){
									warning.setText("!!!For maximum loot, collect in: "+minHours+" hours!!!");
								}else{
									warning.setText("");
								}
							}
						}
				} catch(Exception e){
					// Reached by any exception from the branches above, including the division in
					// the gold branch.
					Toast.makeText(getBaseContext(), "You must write number of hours first!", Toast.LENGTH_SHORT).show();
				}
				
			}
			
		});
		
		//AUTOMATA ÜRES STRINGE MÓDOSÍTÁSARA AHOGY BEÍRJUK A SZÁMOT, UTÁNA NYOMVA RÖGTÖN ÉRVÉNYESÜL
		edit_hours.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
				// Runs on both gaining and losing focus, because hasFocus is not checked; clearing
				// the gold field makes the next calculation start from hours.
				edit_gold.setText("");
				warning.setText("");
				
			}
			
		});
		
		edit_gold.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Mirror of the hours listener: clearing hours makes the next calculation start
				// from the gold amount.
				edit_hours.setText("");
				warning.setText("");
				
			}
			
		});
		
		// Tapping a field that already has focus triggers no focus change, so the click handlers
		// repeat the clearing.
		edit_hours.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				edit_gold.setText("");
				warning.setText("");
			}
		});
		
		edit_gold.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				edit_hours.setText("");
				warning.setText("");
			}
		});
	}
	
	//GYŰJTŐK ÉS BÁNYÁK SZÁMÍTÁSÁHOZ FÜGGVÉNY
	public int szamolas(Spinner spinner,CheckBox cb){
		// Returns 0 for a hidden slot. For a visible slot, the spinner position picks the cursor
		// row, and its hozam column is the hourly value, doubled when the box's selected flag is
		// set: hozam 500 with boost gives 1000.
		int ertek = 0;
		int v = spinner.getVisibility();
		
		boolean szorzo = cb.isSelected();
		
			// Only a visible spinner counts. Hidden mine or collector slots contribute 0 to every
			// total.
			if(v==View.VISIBLE){
				int lista = spinner.getSelectedItemPosition();
				c.moveToPosition(lista);
				// hozam is read before boostCost runs, because boostCost moves the shared cursor
				// to other rows.
				ertek = c.getInt(c.getColumnIndex("hozam")); //GYŰJTŐZÉS TERMELÉSÉNEK KIOLVASÁSA A DB TÁBLÁBÓL
				if(szorzo==true){
					ertek = ertek*2;					
				}
				// Called for each visible slot, so the boost label is rebuilt from all seven boxes
				// whenever any visible slot is computed.
				boostCost();
			}
			
		return ertek;
	
	}
	
	public void boostCost(){
		
		// Adds the bcost column of every slot that is both visible and boosted: two boosted levels
		// with bcost 10 and 20 give 30.
		int boostSum = 0;
		c.moveToFirst();
		if((c1.isSelected())&&(s1.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s1.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}
		if((c2.isSelected())&&(s2.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s2.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}if((c3.isSelected())&&(s3.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s3.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}if((c4.isSelected())&&(s4.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s4.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}if((c5.isSelected())&&(s5.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s5.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}if((c6.isSelected())&&(s6.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s6.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}if((c7.isSelected())&&(s7.getVisibility()==View.VISIBLE)){
			c.moveToPosition(s7.getSelectedItemPosition());
			boostSum+=c.getInt(c.getColumnIndex("bcost"));
		}
		
		// A zero sum, when no visible slot is boosted, hides both the label and the gem.
		if(boostSum!=0){
			boost_cost.setText("Boost cost: "+boostSum);
			boost_cost.setVisibility(View.VISIBLE);
	    	gem.setVisibility(View.VISIBLE);
		}
		else{
			boost_cost.setVisibility(View.INVISIBLE);
	    	gem.setVisibility(View.INVISIBLE);
		}
	}
	
	public void kiiratas(){
		// Shows the stored sum without recomputing it, so callers update the relevant v fields
		// first.
		goldPerHour.setText((v1+v2+v3+v4+v5+v6+v7)+"");		
	}
	
	//BOOSTOLÁS ÁLTAL SZÁMOLT KAPACITÁS
	public int max(int ertek,int h,Spinner kivalasztott){//KELLENEK AZ INDEXELÉSHEZ A KAPACITÁSOK
		
		c.moveToPosition(kivalasztott.getSelectedItemPosition());
		int b = c.getInt(c.getColumnIndex("capacity"));
		
		if((ertek*h)<b){
			b = ertek*h;
		}
		return b;
	}
	
	public long ido_kiszamitas(int ertek,Spinner kivalasztott){
		
		// Capacity of the slot's level row divided by its hourly value, using integer division:
		// capacity 20000 at 3000 per hour gives 6. A value of 0, as from a hidden slot, returns 0,
		// which minimum skips.
		c.moveToPosition(kivalasztott.getSelectedItemPosition());
		int b = c.getInt(c.getColumnIndex("capacity")); //Kapacitás kiolvasása a database-ből
		
		if(ertek!=0)
			return b / ertek;
		else
			return 0;
	}
	
	//VISSZAADJA A LEGKISEBB VALAMIVEL NEM 0 ÉRTÉKET
	public long minimum(long time1,long time2,long time3,long time4,long time5,long time6,long time7){
		// time1 is the starting value and is used as it is; each later argument replaces it only
		// when it is non-zero and smaller. For example, (12, 0, 8, 0, 0, 0, 0) gives 8.
		long kisebb = time1;
		long nagyobb = 0;
		
		nagyobb = time2;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;
		
		nagyobb = time3;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;
			
		nagyobb = time4;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;
		
		nagyobb = time5;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;
		
		nagyobb = time6;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;
		
		nagyobb = time7;
		if((nagyobb<kisebb)&&(nagyobb!=0))
			kisebb = nagyobb;

		return kisebb;
	}

	
	//HÁTRAGOMB BE- ÉS KIVEZETŐKÉPERNYŐ_ÁTMENETÉNEK FOLYTATÁSA
    @Override
    public void onBackPressed() {
    	// The transition is set right after super.onBackPressed so that it applies to this
    	// screen's exit; the adapter and cursor are closed afterwards.
    	super.onBackPressed();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        adapter.close();
        c.close();
    }
    
    @Override
    protected void onDestroy() {
        // The adapter and cursor are also released on every other way out: a swipe or a recreation.
        adapter.close();
        c.close();
        super.onDestroy();
    }
    
	//SWIPE-ELÉSEK DETEKTÁLÁSA
	@Override
	public boolean onTouchEvent(MotionEvent event){
	  // Every touch reaches the detector, which calls onFling on a swipe; the default touch
	  // handling still runs.
	  this.gestureDetectorCompat.onTouchEvent(event);
	  return super.onTouchEvent(event);
	}
	//DETEKTÁLÁS TEVÉKENYSÉGE
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
     @Override
     	public boolean onFling(MotionEvent event1, MotionEvent event2,float velocityX, float velocityY){
    	 
    	 // The three screens form a cycle. From Gold, a left swipe opens the other type and a
    	 // right swipe opens Dark_elix. From the other type, a left swipe opens Dark_elix and a
    	 // right swipe opens Gold. Each target starts fresh and this screen finishes.
    	 if(type.equals("Gold")){
    		 // Only the horizontal start and end points count; velocity and vertical movement are
    		 // ignored, and equal x positions start nothing.
    		 if(event2.getX()<event1.getX()){
    			 // A fresh instance of this class with "type" set to "Elixir" takes the non-gold
    			 // branches throughout.
    			 Intent intent = new Intent(Gold2.this, Gold2.class);
    			 intent.putExtra("type", "Elixir");
    			 startActivity(intent);
		    	 overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		    	 finish();
    		 }
    		 if(event2.getX()>event1.getX()){
    			 // Dark_elix is started without a "type" extra.
    			 Intent intent = new Intent(Gold2.this, Dark_elix.class);
    			 startActivity(intent);
		    	 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		    	 adapter.close();
		    	 c.close();
		    	 finish();
    		 }
    	 }
    	 else{
    		 if(event2.getX()<event1.getX()){
    			 Intent intent = new Intent(Gold2.this, Dark_elix.class);
    			 startActivity(intent);
		    	 overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		    	 finish();
    		 }
    		 if(event2.getX()>event1.getX()){
    			 Intent intent = new Intent(Gold2.this, Gold2.class);
    			 intent.putExtra("type", "Gold");
    			 startActivity(intent);
		    	 overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		    	 finish();
    		 }
    	 }
    	 	 // Returns true for every fling, whether or not a screen was started.
    	 	 return true;
     	}
    }
	
	public void hatterAllito(int i){
		// Themes 1 and 3 both use grass, and theme 2 uses bcg_metal. Any other number leaves
		// background unchanged, which is null on the call from onCreate, and that value is passed
		// to setBackground.
		if(i==1){
			background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
		}
		else if(i==2){
			background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal));
		}
		else if(i==3){
			background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
		}
		getWindow().getDecorView().setBackground(background);
	}

}
