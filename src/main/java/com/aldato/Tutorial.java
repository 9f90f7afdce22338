/*
 * Four-page intro shown in a fading TextSwitcher and paged with left and right arrows. step holds
 * the page from 1 to 4, left is hidden on page 1, and right is replaced by the finish button on
 * page 4. On create, it records the app's versionCode under "version" in the "tutorials"
 * preferences. The finish button opens Calculatror2 and closes this screen.
 */
package com.aldato;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

public class Tutorial extends Activity
{
	TextSwitcher mTextSwitcher;
	TextView lepes;
	TextView szoveg;
	ImageButton left,right;
	Button btn;
	String elso,masodik,harmadik,negyedik,otodik;
	/**
	 * The current page, 1-based; the arrow handlers keep it between 1 and 4, and the label shows
	 * it as "n/4 step".
	 */
	int step=1;
	BitmapDrawable background;
	int themeId;
	int versionCode_tutorial;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.tutorial);
	SharedPreferences themeSettings=getSharedPreferences("theme",MODE_PRIVATE);
	themeId=themeSettings.getInt("selected_theme_bcg",1);
	hatterAllito(themeId);
	
	left=(ImageButton)findViewById(R.id.imageArrowLeftt);
	right=(ImageButton)findViewById(R.id.imageArrowRightt);
	btn=(Button)findViewById(R.id.btn_tutorial);
	lepes=(TextView)findViewById(R.id.tv_tutorial_lepest);
	final Typeface tf = Typeface.createFromAsset(getAssets(),
            "fonts/coc_font.ttf");
	
	try{
		// If the package lookup throws, the field keeps its default of 0, and 0 is what gets
		// stored below.
		versionCode_tutorial=getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		
	}
	catch(NameNotFoundException e)
	{
		e.printStackTrace();
	}
	
	
	lepes.setTypeface(tf);
	btn.setTypeface(tf);
	
	elso="Welcome!\n\n";
	elso+="Thank you for downloading and using this software. I hope you will like it.";
	
	masodik="In the Calculator menu you can change the resources if you slide right or left the screen.";
	
	harmadik="Please help me to make the application better. "+
	"If you have an advice about new functions or else, please go to the Contact menu, and send me an e-mail.";
	
	negyedik="Most of the images and datas are from the Clash of Clans Wikia webpage, thank's them for it. ";
	
	otodik="If you like my app, please click Options button and select the Ads menu. "+
	"Here you can open some advertisements which donate my work, and free for you.\n\n";
	otodik+="Thanks! :)";
	
	
	// Written on every creation of this screen, not only on the first run.
	SharedPreferences sharedPref=getSharedPreferences("tutorials",MODE_PRIVATE);
	SharedPreferences.Editor prefEditor=sharedPref.edit();
	prefEditor.putInt("version",versionCode_tutorial);
	prefEditor.commit();
	
	
	mTextSwitcher = (TextSwitcher) findViewById(R.id.ts_tutorial);
     // The factory builds the TextViews the switcher alternates between, each with centred 13-size
     // text, the white button style and the custom font.
     mTextSwitcher.setFactory(new ViewFactory() 
     {
       public View makeView() 
       {
         
    	   TextView myText = new TextView(Tutorial.this);
         
    	 		myText.setGravity(Gravity.CENTER);
               myText.setTextSize(13);
               myText.setTextAppearance(Tutorial.this, R.style.button_text_white);
               
               myText.setTypeface(tf);
               
               return myText;
       }
     });
     
     
 	
 	
 	
 	// Set the animation type's to TextSwitcher
     mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
     mTextSwitcher.setOutAnimation(this, R.anim.fade_out);
     
    
    mTextSwitcher.setText(elso);
	
     // Starts on page 1 of 4 with left hidden, since there is no earlier page.
     lepes.setText(step+"/4 step");
     
 	left.setVisibility(View.INVISIBLE);
 	
 	
 	
 	right.setOnClickListener(new OnClickListener() 
 	{
			
			@Override
			public void onClick(View v) 
			{
				// Each branch shows the next page and increments step. For example, from step 1 it
				// shows masodik, sets step to 2, reveals left, and the label becomes "2/4 step".
				if (step==1)
				{
					lepes.setText(step+"/5 step");
					mTextSwitcher.setText(masodik);
					step++;
					left.setVisibility(View.VISIBLE);
				}
				else if (step==2)
				{
					mTextSwitcher.setText(harmadik);
					step++;
				}
				else if (step==3)
				{
					mTextSwitcher.setText(negyedik);
					step++;
					btn.setVisibility(View.VISIBLE);
					// Hiding right on page 4 is what stops step from passing 4.
					right.setVisibility(View.INVISIBLE);
				}
					
				
				// Rewritten after every press, replacing any label set inside a branch.
				lepes.setText(step+"/4 step");
				
			}
		});
 	
 	
 	left.setOnClickListener(new OnClickListener() 
 	{
			
			@Override
			public void onClick(View v) 
			{
				// On page 1 a left press changes nothing.
				if (step==1){}
				
				else if (step==2)
				{
					left.setVisibility(View.INVISIBLE);
					
					mTextSwitcher.setText(elso);
					step--;
				}
				else if (step==3)
				{
					mTextSwitcher.setText(masodik);
					step--;
				}
				else if (step==4)
				{
					// Leaving page 4 brings back right and hides the finish button, mirroring the
					// forward move.
					mTextSwitcher.setText(harmadik);
					step--;
					right.setVisibility(View.VISIBLE);
					btn.setVisibility(View.INVISIBLE);
				}
				lepes.setText(step+"/4 step");
			}
		});
 	
 	btn.setOnClickListener(new OnClickListener() 
 	{
		 
@Override
public void onClick(View v) 
{
	Intent intent = new Intent(getApplicationContext(),Calculatror2.class);
	startActivity(intent);	
	Tutorial.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	// Finishing after the start means Back from Calculatror2 does not return to the tutorial.
	Tutorial.this.finish();
	
}
});
}

/**
 * Ids 1 and 3 give grass and 2 gives metal. The drawable goes on the first child of the content
 * view rather than on the window decor.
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

View root=( (ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
root.setBackground(background);
}

}
