/*
 * Acts as the main menu: one activity swaps between three sets of buttons in place and opens the
 * other screens. The first set (calculator, resource info, contact) either starts another activity
 * or, through the calculator button, shows a second set (resource and troop calculators). The
 * resource calculator in turn shows a third set (gold, elixir, dark elixir). onBackPressed walks
 * these sets back one level at a time before finishing. Background and action bar images come from
 * the saved theme id and are kept in static fields, which calcBcg applies in onCreate and again in
 * onRestart.
 */
package com.aldato;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Calc2 osztály a fő menünek
 * Itt lehet kiválasztani 1 aktivityt ahova szeretnénk belépni
 *
 */
public class Calculatror2 extends Activity {
    /**
     * Both drawables are static, so every instance shares them and they stay set after the
     * activity is destroyed; calcBcg always applies whatever they hold at that moment.
     */
    static BitmapDrawable background_title;   // action bar háttere
    static BitmapDrawable background2;        // background fő mennü

    int themeId = 0;          // theme azonosito, melyik legyen kivalasztva mikor elindul

    Button calc,dark_elixir,elixir,gold;    // menü gombjai
    Button resInfo,contact;                 // erőforrás infó és contact us gomb
    Button resCalc,troopCalc;               // erőforrás és harcos kalkulátor gombok
    /**
     * main and second are looked up by the same ids as l1 and l2, so they refer to the same two
     * views.
     */
    ViewGroup main, second;
    RelativeLayout l1,l2,l3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_calculator_2);

        SharedPreferences pref = getSharedPreferences("theme", MODE_PRIVATE);
        themeId = pref.getInt("selected_theme_bcg", 1);
        // This call has to follow setContentView, because calcBcg takes its root view from the
        // content frame that this layout fills.
        hatterAllito(themeId);
        // getActionBar is used without a null check, so the window theme has to provide an action
        // bar.
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);

//      AdMob
        AdView adv;
        AdRequest adreq;
        adv = (AdView) findViewById(R.id.adViewMenu);
        adreq = new AdRequest.Builder().build();
        adv.loadAd(adreq);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/coc_font.ttf");
        calc = (Button) findViewById(R.id.btnCalculator);
        resInfo = (Button) findViewById(R.id.btn_res_info);
        contact = (Button) findViewById(R.id.btn_contact_us);
        gold = (Button) findViewById(R.id.btnGold);
        elixir = (Button) findViewById(R.id.btnElixir);
        dark_elixir = (Button) findViewById(R.id.btnDark);
        resCalc = (Button) findViewById(R.id.btn_res_calculator);
        troopCalc = (Button) findViewById(R.id.btn_troop_calculator);
        main = (ViewGroup) findViewById(R.id.relativeLayout1);
        second = (ViewGroup) findViewById(R.id.relativeLayout2);

        l1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        l2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
        l3 = (RelativeLayout) findViewById(R.id.relativeLayout3);

        calc.setTypeface(tf);
        resInfo.setTypeface(tf);
        gold.setTypeface(tf);
        elixir.setTypeface(tf);
        dark_elixir.setTypeface(tf);
        contact.setTypeface(tf);
        resCalc.setTypeface(tf);
        troopCalc.setTypeface(tf);
        // The menu starts on the first level, with the three resource buttons hidden and the top
        // three shown; resCalc and troopCalc keep whatever visibility the layout gives them.
        gold.setVisibility(View.INVISIBLE);
        elixir.setVisibility(View.INVISIBLE);
        dark_elixir.setVisibility(View.INVISIBLE);

        calc.setVisibility(View.VISIBLE);
        resInfo.setVisibility(View.VISIBLE);
        contact.setVisibility(View.VISIBLE);

        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the second level by hiding the top buttons and showing the two
                // calculator choices.
                calc.setVisibility(View.INVISIBLE);
                resInfo.setVisibility(View.INVISIBLE);
                contact.setVisibility(View.INVISIBLE);

                resCalc.setVisibility(View.VISIBLE);
                troopCalc.setVisibility(View.VISIBLE);
            }
        });
        resInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Res_info.class);
                startActivity(i);
                // Fade animations replace the default transition into the activity just started.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Contact.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });

        resCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the third level by swapping the two calculator choices for the three
                // resource buttons.
                resCalc.setVisibility(View.INVISIBLE);
                troopCalc.setVisibility(View.INVISIBLE);

                gold.setVisibility(View.VISIBLE);
                elixir.setVisibility(View.VISIBLE);
                dark_elixir.setVisibility(View.VISIBLE);
            }
        });
        troopCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),TroopCalc.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Gold2.class);
                // Gold and Elixir open the same activity and differ only in this "type" extra;
                // dark elixir opens an activity of its own instead.
                i.putExtra("type","Gold");
                startActivity(i);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        elixir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Gold2.class);
                i.putExtra("type","Elixir");
                startActivity(i);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        dark_elixir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Dark_elix.class);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

            }
        });

//      animálhatóság
        LayoutTransition transation = l1.getLayoutTransition();
        // getLayoutTransition returns null unless the layout enables animated layout changes, so
        // all three layouts have to do so. CHANGE_APPEARING animates the siblings that move when a
        // child appears.
        transation.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        LayoutTransition transation2 = l2.getLayoutTransition();
        transation2.enableTransitionType(LayoutTransition.CHANGE_APPEARING);

        LayoutTransition transation3 = l3.getLayoutTransition();
        transation3.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each known item starts its activity and returns true to mark the item as handled; any
        // other id goes to the default handling.
        if (id == R.id.action_tutorial) {
            Intent i = new Intent(getApplicationContext(),Tutorial.class);
            startActivity(i);
            return true;
        }
        else if(id == R.id.action_ads){
            Intent i = new Intent(getApplicationContext(),Ads.class);
            startActivity(i);

            return true;
        }
        else if(id == R.id.action_options){
            Intent i = new Intent(getApplicationContext(),SetPrefs.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the view and all of its ancestors are visible, so the highest
        // visible level decides the step. The third level goes back to the second, the second goes
        // back to the first, and only on the first level does back finish the activity.
        if(gold.isShown()) {
            gold.setVisibility(View.INVISIBLE);
            elixir.setVisibility(View.INVISIBLE);
            dark_elixir.setVisibility(View.INVISIBLE);
            resCalc.setVisibility(View.VISIBLE);
            troopCalc.setVisibility(View.VISIBLE);
        }else if(resCalc.isShown()){
            resCalc.setVisibility(View.INVISIBLE);
            troopCalc.setVisibility(View.INVISIBLE);
            calc.setVisibility(View.VISIBLE);
            resInfo.setVisibility(View.VISIBLE);
            contact.setVisibility(View.VISIBLE);
        }else {

            // The fade is requested first, and then finish closes the menu.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            super.finish();
        }
    }

    /**
     * Theme ids 1 and 3 both give the grass images and 2 gives the metal ones. Any other id
     * assigns nothing, so the static fields keep their earlier drawables, or null if none were
     * ever set, before calcBcg applies them.
     */
    public void hatterAllito(int i){
        if(i == 1) {
            background2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass_logo3));
            background_title = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass_logo3_title));
        }else if(i == 2){
            background2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal_fokepernyo));
            background_title = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal_fokepernyo_title));
        }else if(i == 3){
            background2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass_logo3));
            background_title = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass_logo3_title));
        }
        calcBcg();
    }
    public void calcBcg(){
        // Child 0 of the content frame is the root of the layout set by setContentView; it
        // receives background2, and the action bar receives the title image.
        ViewGroup vg = (ViewGroup)findViewById(android.R.id.content);
        View root = vg.getChildAt(0);
        root.setBackground(background2);
        getActionBar().setBackgroundDrawable(background_title);
    }
    @Override
    protected void onRestart() {
        // Reapplies the drawables held in the static fields when the activity comes back after
        // being stopped; the theme preference is not read again here.
        calcBcg();
        super.onRestart();
    }

}
