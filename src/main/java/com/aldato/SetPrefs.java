/*
 * Settings screen built from the preferences XML. Its theme entry opens ThemeChanger. On back, it
 * reads the saved theme id and stores the matching main and title drawables in Calculatror2's
 * static fields before the screen closes.
 */
package com.aldato;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class SetPrefs extends PreferenceActivity 
{
	SharedPreferences prefs;
	Preference themeBtn;
	
	
	
@SuppressWarnings("deprecation")
@Override
public void onCreate(Bundle savedInstanceState) 
{
	
	super.onCreate(savedInstanceState);
	setTitle("Settings");
	
	addPreferencesFromResource(R.xml.preferences);
	
	PreferenceManager.
	getDefaultSharedPreferences(this);
	
	themeBtn=findPreference("theme");
	themeBtn.setOnPreferenceClickListener(new OnPreferenceClickListener() {
		
		@Override
		public boolean onPreferenceClick(Preference preference) 
		{
			startThemeChanger();
			// Returning false leaves the preference's normal click handling in place after
			// ThemeChanger is started.
			return false;
		}
	});
	
	
}


/**
 * Enables "openPref" and "deletePref" only when the boolean at key is false; a missing key counts
 * as true, so they start disabled. setOnStart applies the opposite rule.
 */
public void setOn(SharedPreferences sharedPreferences, String key) 
{


boolean status = sharedPreferences.getBoolean(key, true);


getPreferenceScreen().findPreference("openPref").setEnabled(!status);
getPreferenceScreen().findPreference("deletePref").setEnabled(!status);

}

public void setOnStart(SharedPreferences sharedPreferences, String key) 
{


boolean status = sharedPreferences.getBoolean(key, true);


getPreferenceScreen().findPreference("openPref").setEnabled(status);
getPreferenceScreen().findPreference("deletePref").setEnabled(status);

}

public void startThemeChanger()
{
	startActivity(new Intent(this,ThemeChanger.class));
}

@Override
public void onBackPressed()
{
	// Reads the same file and key that ThemeChanger commits, so a choice made there is visible
	// here once it returns.
	int themeId=getSharedPreferences("theme",MODE_PRIVATE).getInt("selected_theme_bcg",1);
	hatterAllito(themeId);
	
	super.onBackPressed();
}

/**
 * Ids 1 and 3 load the grass pair and 2 loads the metal pair; any other id leaves Calculatror2's
 * fields untouched.
 */
public void hatterAllito(int themeId)
{
	if (themeId==1)
	{
		
		Calculatror2.background2 =new BitmapDrawable(BitmapFactory.decodeResource(
				           getResources(), R.drawable.grass_logo3));
		
		Calculatror2.background_title=new BitmapDrawable(BitmapFactory.decodeResource(
				           getResources(), R.drawable.grass_logo3_title));
	}
	
	else if (themeId==2)
	{
		Calculatror2.background2=new BitmapDrawable(BitmapFactory.decodeResource(
	            getResources(), R.drawable.bcg_metal_fokepernyo));
		
		Calculatror2.background_title=new BitmapDrawable(BitmapFactory.decodeResource(
	            getResources(), R.drawable.bcg_metal_fokepernyo_title));
	}
	
	else if (themeId==3)
	{
		Calculatror2.background2 =new BitmapDrawable(BitmapFactory.decodeResource(
		            getResources(), R.drawable.grass_logo3));
		
		Calculatror2.background_title =new BitmapDrawable(BitmapFactory.decodeResource(
	            getResources(), R.drawable.grass_logo3_title));
	}
	
	
	
}
}
