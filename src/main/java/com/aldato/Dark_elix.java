/*
 * Runs a calculator screen for the game's dark resource, with up to three rows that each pair a
 * level spinner with a boost checkbox. A count spinner decides how many rows are visible, and each
 * visible row's hourly yield is read from the database cursor c and doubled when its checkbox is
 * flagged. The yields are cached in v1..v3, summed for display, and used by the calc button to
 * turn hours into a total or a total into hours, with a warning when storage fills sooner. Spinner
 * positions persist in the "FileName2" preferences, and a horizontal fling swaps to Gold2.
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

public class Dark_elix extends Activity{
	Spinner spinner, s1,s2,s3;
	CheckBox c1,c2,c3;
	TextView dark_elix;
	TextView darkPerHour, gph_text, level, boost, hours, number, boost_cost;
	ImageView gem;
	TextView cim,warning;
	EditText edit_gold, edit_hours;
	Button calc;
	/**
	 * i is scratch space reused for the theme number and spinner positions; v1, v2 and v3 hold the
	 * current per-row yields from szamolas, and both kiiratas and the calc button read their sum.
	 */
	int i,v1,v2,v3;
	
	BitmapDrawable background;
	/**
	 * The adapter is built at field initialisation but opened only in onCreate, before the cursor
	 * is queried.
	 */
	DBAdapter adapter = new DBAdapter(this);
	/**
	 * Row k of this cursor matches position k of the level spinners s1..s3, so szamolas,
	 * boostCost, ido_kiszamitas and max all move it to a spinner's selected position before
	 * reading a column.
	 */
	Cursor c;
	private GestureDetectorCompat gestureDetectorCompat;	

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dark_elixir);
		
		SharedPreferences appSharedPrefs = getSharedPreferences("theme", MODE_PRIVATE);
		// An unset theme falls back to 1.
		i = appSharedPrefs.getInt("selected_theme_bcg", 1);
		hatterAllito(i);
		
		AdView adv = (AdView) findViewById(R.id.adViewDark);
		AdRequest adreq = new AdRequest.Builder().build();
		adv.loadAd(adreq);
		
		Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/coc_font.ttf");
	
		// The detector only sees touches that onTouchEvent forwards to it.
		gestureDetectorCompat = new GestureDetectorCompat(this, new My2GestureListener());
		adapter.open();
		
		// The cursor must exist before any listener below fires, because each recalculation reads
		// from it.
		c = adapter.getAllDarkRows();
		
		cim=(TextView) findViewById(R.id.textView1);
		warning = (TextView) findViewById(R.id.tv_warning);
		edit_hours = (EditText) findViewById(R.id.et_hour);
		edit_gold = (EditText) findViewById(R.id.et_gold);
		calc = (Button) findViewById(R.id.btn_calc);
		darkPerHour = (TextView) findViewById(R.id.tv_calculated_gph);
		gph_text = (TextView) findViewById(R.id.tv_goldPerHour);

		level = (TextView) findViewById(R.id.tv_level);
		boost = (TextView) findViewById(R.id.tv_boost);
		dark_elix = (TextView) findViewById(R.id.tv_gold);
		hours = (TextView) findViewById(R.id.tv_hour);
		number = (TextView) findViewById(R.id.tv_number2);
		boost_cost = (TextView) findViewById(R.id.tv_boost_cost); 	
		
		gem = (ImageView) findViewById(R.id.img_gem2);
		
		cim.setTypeface(tf);
		darkPerHour.setTypeface(tf);
		calc.setTypeface(tf);
		warning.setTypeface(tf);
		edit_gold.setTypeface(tf);
		edit_hours.setTypeface(tf);
		gph_text.setTypeface(tf);

		level.setTypeface(tf);
		boost.setTypeface(tf);
		dark_elix.setTypeface(tf);
		hours.setTypeface(tf);
		number.setTypeface(tf);
		boost_cost.setTypeface(tf);
		
		spinner = (Spinner) findViewById(R.id.sp_db);
		s1 = (Spinner) findViewById(R.id.sp_1);
		s2 = (Spinner) findViewById(R.id.sp_2);
		s3 = (Spinner) findViewById(R.id.sp_3);
		
		c1 = (CheckBox) findViewById(R.id.cb_1);
		c2 = (CheckBox) findViewById(R.id.cb_2);
		c3 = (CheckBox) findViewById(R.id.cb_3);
		
		// Rows 2 and 3 start hidden. szamolas counts only rows whose spinner is View.VISIBLE.
		s2.setVisibility(View.INVISIBLE);
		s3.setVisibility(View.INVISIBLE);
		c2.setVisibility(View.INVISIBLE);
		c3.setVisibility(View.INVISIBLE);
		
		// The three level spinners share one adapter, so the same position means the same database
		// row in every row.
		ArrayAdapter<CharSequence> adapter_db_dark = ArrayAdapter.createFromResource(this, R.array.dark_szamok, android.R.layout.simple_spinner_item);		
		ArrayAdapter<CharSequence> adapter_szintek_dark = ArrayAdapter.createFromResource(this, R.array.dark_levels, android.R.layout.simple_spinner_item);

		spinner.setAdapter(adapter_db_dark);
		s1.setAdapter(adapter_szintek_dark);
		s2.setAdapter(adapter_szintek_dark);
		s3.setAdapter(adapter_szintek_dark);
		
		SharedPreferences sharedPref = getSharedPreferences("FileName2", Context.MODE_PRIVATE);
        // Saved positions are restored, defaulting to the first item when nothing was stored.
        int spinnerValue = sharedPref.getInt("selected_db", 0);
        spinner.setSelection(spinnerValue);
        spinnerValue = sharedPref.getInt("selected_szam1", 0);
        s1.setSelection(spinnerValue);
        spinnerValue = sharedPref.getInt("selected_szam2", 0);
        s2.setSelection(spinnerValue);
        spinnerValue = sharedPref.getInt("selected_szam3", 0);
        s3.setSelection(spinnerValue);
		
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
								
				// Position 0 leaves one row, 1 shows two and 2 shows all three. All yields are
				// recomputed afterwards, because szamolas returns 0 for a row whose spinner is
				// hidden.
				if(position==1){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.INVISIBLE);
				}
				else if(position==2){
					s2.setVisibility(View.VISIBLE);
					s3.setVisibility(View.VISIBLE);
					c2.setVisibility(View.VISIBLE);
					c3.setVisibility(View.VISIBLE);
				}
				else{
					s2.setVisibility(View.INVISIBLE);
					s3.setVisibility(View.INVISIBLE);
					c2.setVisibility(View.INVISIBLE);
					c3.setVisibility(View.INVISIBLE);
				}
				
				// commit writes synchronously, so the position is stored before the recalculation
				// runs.
				i = spinner.getSelectedItemPosition();
				SharedPreferences sharedPref = getSharedPreferences("FileName2", Context.MODE_PRIVATE);
		        SharedPreferences.Editor prefEditor = sharedPref.edit();
		        prefEditor.putInt("selected_db", i);
		        prefEditor.commit();
				
				v1 = szamolas(s1, c1);
				v2 = szamolas(s2, c2);
				v3 = szamolas(s3, c3);
				kiiratas();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		

		s1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				
				// Each level spinner saves its own key and recomputes only its own row's yield
				// before refreshing the sum.
				i = s1.getSelectedItemPosition();
				SharedPreferences sharedPref = getSharedPreferences("FileName2", Context.MODE_PRIVATE);
		        SharedPreferences.Editor prefEditor = sharedPref.edit();
		        prefEditor.putInt("selected_szam1", i);
		        prefEditor.commit();
				
				v1 = szamolas(s1, c1);
				kiiratas();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		s2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				
				i = s2.getSelectedItemPosition();
				SharedPreferences sharedPref = getSharedPreferences("FileName2", Context.MODE_PRIVATE);
		        SharedPreferences.Editor prefEditor = sharedPref.edit();
		        prefEditor.putInt("selected_szam2", i);
		        prefEditor.commit();
				
				v2 = szamolas(s2, c2);
				kiiratas();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		s3.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				
				i = s3.getSelectedItemPosition();
				SharedPreferences sharedPref = getSharedPreferences("FileName2", Context.MODE_PRIVATE);
		        SharedPreferences.Editor prefEditor = sharedPref.edit();
		        prefEditor.putInt("selected_szam3", i);
		        prefEditor.commit();
				
				v3 = szamolas(s3, c3);
				kiiratas();
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		c1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The selected flag, not the checked state, is what szamolas and boostCost treat
				// as the boost. It flips on every check change.
				if(!c1.isSelected()) c1.setSelected(true);
				else c1.setSelected(false);
				
				v1 = szamolas(s1, c1);
				kiiratas();
			}
		});
		
		c2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!c2.isSelected()) c2.setSelected(true);
				else c2.setSelected(false);
				
				v2 = szamolas(s2, c2);
				kiiratas();
			}
		});
		
		c3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!c3.isSelected()) c3.setSelected(true);
				else c3.setSelected(false);
				
				v3 = szamolas(s3, c3);
				kiiratas();
			}
		});
		
		calc.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					String ido = edit_hours.getText().toString();
					String gold = edit_gold.getText().toString();
					// Each parse failure leaves 0, so an empty or non-numeric field counts as not
					// entered. This local i hides the field i.
					int i = 0;
					try{
						i = Integer.parseInt(ido);
					}catch(Exception e){}
					int g = 0;
					try{
						g = Integer.parseInt(gold);
					}catch(Exception e){}
					
					// A nonzero hours value takes precedence over the gold field.
					if(i != 0){
						// Valid hours run up to 48. For example, 10 hours with row yields 20, 15
						// and 0 writes 350 into the gold field.
						if (i >= 49 || i == 0) Toast.makeText(getBaseContext(), "You must choose the hours between 1 and 48!", Toast.LENGTH_SHORT).show();
						else{
							int g_eredmeny = i * (v1 + v2 + v3);
							edit_gold.setText(g_eredmeny + "");
							
							long szamolt_ido1 = ido_kiszamitas(v1, s1);
							long szamolt_ido2 = ido_kiszamitas(v2, s2);
							long szamolt_ido3 = ido_kiszamitas(v3, s3);
							// a is the shortest time any row needs to fill its storage. Collecting
							// later than that loses production, hence the warning.
							long a = minimum(szamolt_ido1, szamolt_ido2, szamolt_ido3);
							
							if(i > a) warning.setText("!!!For maximum loot, collect in: " + a + " hours!!!");
							else warning.setText("");
						}
					}
					else if(g != 0){
						// The target amount is capped at 200000.
						if(g > 200000 || g == 0) Toast.makeText(getBaseContext(), "You must choose the gold between 1 and 200 000!", Toast.LENGTH_SHORT).show();
						else{
							// This is integer division, so 500 with a total yield of 40 gives 12
							// hours. A total yield of 0 throws here, and the outer catch turns
							// that into a toast.
							int i_eredmeny = g / (v1+v2+v3);
							edit_hours.setText(i_eredmeny + "");
							
							long szamolt_ido1 = ido_kiszamitas(v1, s1);
							long szamolt_ido2 = ido_kiszamitas(v2, s2);
							long szamolt_ido3 = ido_kiszamitas(v3, s3);
							long a = minimum(szamolt_ido1, szamolt_ido2, szamolt_ido3);
							
							if(a < i_eredmeny) warning.setText("!!!For maximum loot, collect in: " + a + " hours!!!");
							else warning.setText("");
						}
					}
					else Toast.makeText(getBaseContext(), "You must write number one of the lines!", Toast.LENGTH_SHORT).show();
				}catch(Exception e){Toast.makeText(getBaseContext(), "You must write number of hours first!", Toast.LENGTH_SHORT).show();}
			}
		});
		
		edit_hours.setOnFocusChangeListener(new OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing or tapping one input clears the other and the warning, so that normally
				// only one field holds a number when calc is pressed.
				edit_gold.setText("");
				warning.setText("");
			}	
		});
		
		edit_gold.setOnFocusChangeListener(new OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				edit_hours.setText("");
				warning.setText("");
			}	
		});
		
		edit_hours.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				edit_gold.setText("");
				warning.setText("");
			}	
		});
		
		edit_gold.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				edit_hours.setText("");
				warning.setText("");
			}	
		});
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's own result is ignored, and the default handling still decides the return
		// value.
		this.gestureDetectorCompat.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() { 
		super.onBackPressed();
		// The database and the cursor are released after leaving by the back key.
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		adapter.close();
		c.close();
	}
	
	@Override
	protected void onDestroy() {
		// The adapter and cursor are also released when the activity is recreated or finished by the system.
		adapter.close();
		c.close();
		super.onDestroy();
	}
	
	/**
	 * A fling ending left of its start opens Gold2 with type "Gold", and one ending to the right
	 * opens it with "Elixir". Each path closes the database and cursor before finishing. A fling
	 * with equal x positions does nothing but is still consumed.
	 */
	class My2GestureListener extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
			
			Intent intent = new Intent(Dark_elix.this, Gold2.class);
			if(event2.getX()<event1.getX()){
				intent.putExtra("type", "Gold");
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
				adapter.close();
				c.close();
				finish();
			}
			if(event2.getX()>event1.getX()){
				intent.putExtra("type", "Elixir");
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				adapter.close();
				c.close();
				finish();
			}
			return true;
		}
	}
	
	/**
	 * Returns 0 for a hidden row. Otherwise it reads the "hozam" column at the spinner's position
	 * and doubles it when the checkbox is flagged, so 30 becomes 60 when boosted. It also
	 * refreshes the boost-cost display and then closes the adapter.
	 */
	public int szamolas(Spinner spinner, CheckBox cb){
		
		int v = spinner.getVisibility();
		boolean szorzo = cb.isSelected();
		int eredmeny = 0;
		
		if(v == View.VISIBLE){
		    int lista = spinner.getSelectedItemPosition();
	    	
	    	c.moveToPosition(lista);
	    	eredmeny = c.getInt(c.getColumnIndex("hozam"));
	    	
	    	if(szorzo) eredmeny = eredmeny * 2;
	    }
		boostCost();
		adapter.close();
		return eredmeny;
	}
	
	public void boostCost(){
		int a1 = 0;
		// Sums "bcost" only over rows that are both visible and flagged, so hidden rows never add
		// to the cost even if their flag is still set.
		c.moveToFirst();
	    if(c1.isSelected() && s1.getVisibility() == View.VISIBLE){
	    	c.moveToPosition(s1.getSelectedItemPosition());
	    	a1 += c.getInt(c.getColumnIndex("bcost"));
	    }
	    if(c2.isSelected() && s2.getVisibility() == View.VISIBLE){
	    	c.moveToPosition(s2.getSelectedItemPosition());
	    	a1 += c.getInt(c.getColumnIndex("bcost"));
	    }
	    if(c3.isSelected() && s3.getVisibility() == View.VISIBLE){
	    	c.moveToPosition(s3.getSelectedItemPosition());
	    	a1 += c.getInt(c.getColumnIndex("bcost"));
	    }
	    
	    // With no boosted visible row the total is 0, and both the label and the gem icon are
	    // hidden.
	    if(a1 != 0){
	    	boost_cost.setText("Boost cost: " + a1);
	    	boost_cost.setVisibility(View.VISIBLE);
	    	gem.setVisibility(View.VISIBLE);
	    }
	    else{
	    	boost_cost.setVisibility(View.INVISIBLE);
	    	gem.setVisibility(View.INVISIBLE);
	    }
	}
	
	public void kiiratas(){
		// The displayed rate is the plain sum of the three cached row yields, with no
		// recomputation.
		darkPerHour.setText((v1+v2+v3)+"");
	}
	
	/**
	 * Returns whole hours until the row's "capacity" is reached: capacity 200 at yield 30 gives 6.
	 * A zero yield, as for a hidden row, gives 0 rather than dividing.
	 */
	public long ido_kiszamitas(int ertek, Spinner kivalasztott){
		c.moveToPosition(kivalasztott.getSelectedItemPosition());
		int b = c.getInt(c.getColumnIndex("capacity"));
		return (ertek != 0) ? b / ertek : 0;
	}
	
	/**
	 * Returns what a row holds after h hours at rate a, limited by its capacity: rate 30 for 10
	 * hours with capacity 200 gives 200.
	 */
	public int max(int a, int h, Spinner kivalasztott){
		c.moveToPosition(kivalasztott.getSelectedItemPosition());
		int b = c.getInt(c.getColumnIndex("capacity"));
		if(a*h < b) b = a*h;
		return b;
	}
	
	/**
	 * Picks the smallest value but skips zeros in a2 and a3, which mark rows with no yield. For
	 * example (6, 4, 0) gives 4. a1 is taken as the starting value even when it is 0, so (0, 4, 5)
	 * gives 0.
	 */
	public long minimum(long a1, long a2, long a3){
		long kisebb = a1;
		long nagyobb = a2;
		
		if(nagyobb < kisebb && nagyobb != 0)kisebb=nagyobb;
		nagyobb = a3;
		if(nagyobb < kisebb && nagyobb != 0)kisebb=nagyobb;
		
		return kisebb;
	}
	
	public void hatterAllito(int i){
    	// Themes 1 and 3 both use the grass image and theme 2 the metal one. Any other value
    	// leaves background unassigned when it is applied to the window.
    	if(i == 1){
	        background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
	    }
    	else if(i == 2){
    		background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal));
 	    }
    	else if(i == 3){
    		background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
 	    }
    	getWindow().getDecorView().setBackground(background);
    }
}
