/*
 * Dialog-styled picker for two themes. Each button shows its own highlight layout, hides the other
 * one, commits the chosen id to three keys in the "theme" preferences, and OK finishes the dialog.
 * On open, hatterAllito hides the highlight of the theme that is not stored, so the saved choice
 * appears selected.
 */
package com.aldato;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ThemeChanger extends Activity
{
	Button btnTheme1,btnTheme2,okBtn;
	BitmapDrawable background,background2,background_title;
	RelativeLayout layoutTheme1,layoutTheme2;
	int themeId;
	
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Set before super.onCreate so the dialog style applies to the window being created.
		setTheme(android.R.style.Theme_Dialog);
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theme_changer);
		
		layoutTheme1 =(RelativeLayout)findViewById(R.id.hatter1);
		layoutTheme2 =(RelativeLayout)findViewById(R.id.hatter2);
		
		btnTheme1=(Button)findViewById(R.id.btn_theme1);
		btnTheme2=(Button)findViewById(R.id.btn_theme2);
		okBtn=(Button)findViewById(R.id.btn_Ok);
		
		SharedPreferences themeSettings=
				   getSharedPreferences("theme",MODE_PRIVATE);
				
		themeId=themeSettings.getInt("selected_theme_bcg",1);
		
		hatterAllito(themeId);
		
		
		btnTheme1.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				layoutTheme1.setVisibility(View.VISIBLE);
				layoutTheme2.setVisibility(View.INVISIBLE);
				
				SharedPreferences sharedPref=getSharedPreferences("theme",MODE_PRIVATE);
				SharedPreferences.Editor prefEditor=sharedPref.edit();
				// All three keys get the same id. commit writes synchronously, so screens that
				// read "selected_theme_bcg" after this dialog closes see the new value.
				prefEditor.putInt("selected_theme_bcg",1);
				prefEditor.putInt("selected_theme_bcg2",1);
				prefEditor.putInt("selected_theme_bcg_title",1);
				prefEditor.commit();
				
				
				hatterAllito(1);
			}
		});
		
btnTheme2.setOnClickListener(new OnClickListener() 
{
			
			@Override
			public void onClick(View v) 
			{
				layoutTheme2.setVisibility(View.VISIBLE);
				layoutTheme1.setVisibility(View.INVISIBLE);
				
				SharedPreferences sharedPref=getSharedPreferences("theme",MODE_PRIVATE);
				SharedPreferences.Editor prefEditor=sharedPref.edit();
				prefEditor.putInt("selected_theme_bcg",2);
				prefEditor.putInt("selected_theme_bcg2",2);
				prefEditor.putInt("selected_theme_bcg_title",2);
				prefEditor.commit();

				
				hatterAllito(2);
			}
		});

okBtn.setOnClickListener(new OnClickListener() 
{
	
	@Override
	public void onClick(View v) 
	{
		ThemeChanger.this.finish();
	}
});

		
	}

/**
 * Hides only the highlight of the other theme; for ids other than 1 and 2, such as 3, it changes
 * nothing.
 */
public void hatterAllito(int themeId)
{
	if (themeId==1)
	{
		
		layoutTheme2.setVisibility(View.INVISIBLE);
	}
	
	else if (themeId==2)
	{
		layoutTheme1.setVisibility(View.INVISIBLE);
	}
	
	
}

}
