/*
 * Works out the cost and army-space use of a troop selection. Each troop has a level label, a
 * count field, a cost label and an icon. Tapping a level label moves it to the next row of that
 * troop's cursor from DBAdapter_troops. Changing a count, by typing or with the plus and minus
 * buttons, runs calcTroopCost. calcTroopCost reads the per-unit "tcost" of the current level and
 * updates that troop's cost, then checks the weighted army total against the saved limit and
 * refreshes the two cost sums and the "total/limit" header. Levels and the limit persist in the
 * "troopLevels" preferences and the background choice is read from "theme". The adapter is opened
 * in onCreate before any handler can query it and is closed in onDestroy.
 */
package com.aldato;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TroopCalc extends Activity {

	/**
	 * Per-troop cost labels (tvBarbar and so on), per-troop level labels (the *Level fields), the
	 * limit caption and the three header labels that show the first cost sum, the second cost sum
	 * and "total/limit".
	 */
	private TextView tvBarbar, tvArcher, tvGoblin, tvGiant, tvWall, tvBaloon, tvMage, tvHealer, tvDragon, tvPekka, tvMinion,
					tvHog, tvValky, tvGolem, tvLava, tvWitch, tvLimit, tvBarbarLevel, tvArcherLevel, tvGoblinLevel, tvGiantLevel,
					tvWallLevel, tvBaloonLevel, tvMageLevel, tvHealerLevel, tvDragonLevel, tvPekkaLevel, tvMinionLevel,tvHogLevel,
					tvValkyLevel, tvGolemLevel, tvLavaLevel, tvWitchLevel, totalElixir, totalDrak, normalTroops, darkTroops,
					tvTopLeft, tvTopRight, tvTopNumb;
	/**
	 * Per-troop count fields plus edtLimit, which holds the army limit that calcTroopCost and
	 * plusButtonClicked compare against.
	 */
	private EditText edtBarbar, edtArcher, edtGoblin, edtGiant, edtWall, edtBaloon, edtMage, edtHealer, edtDragon, edtPekka,
					edtMinion, edtHog, edtValky, edtGolem, edtLava, edtWitch, edtLimit;
	
	/**
	 * Icons that calcTroopCost and minusButtonClicked show or hide with their troop's cost label.
	 * Each handler for a troop passes the same icon, so the pairs must stay consistent across the
	 * level, plus, minus and text handlers.
	 */
	private ImageView e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, d1, d2, d3, d4, d5, d6, te1, td1;
	FrameLayout frame;
	ScrollView scrollview;
	/**
	 * Full-screen overlay added to the frame; visible only while the sliding drawer is open.
	 */
	private View mask;
	private Button handle, archer_plus, archer_minus, barbar_plus, barbar_minus, goblin_plus, goblin_minus, giant_plus, giant_minus,
			wall_plus, wall_minus, baloon_plus, baloon_minus, mage_plus, mage_minus, healer_plus, healer_minus, dragon_plus, dragon_minus,
			pekka_plus, pekka_minus, minion_plus, minion_minus, hog_plus, hog_minus, valky_plus, valky_minus, golem_plus, golem_minus,
			lava_plus, lava_minus, witch_plus, witch_minus, slideOk;
	private SlidingDrawer drawer;
	BitmapDrawable background;
	/**
	 * Background index read from the "theme" preferences and passed to hatterAllito.
	 */
	int i;
	
	Animation animationUp;
	
	/**
	 * Weighted army total from the last calcTroopCost call on a non-empty count field. The header
	 * and the slideOk handler display it against the limit.
	 */
	int troopDb = 0;
	
	int barbarLevel;
	
	int archerlevel;
	int goblinlevel;
	int valkylevel;
	int hoglevel;
	int pekkaLevel;
	int giantlevel;
	
	int golemlevel;
	int lavallevel;
	int witchlevel;
	int healerlevel;
	int walllevel;
	int baloonlevel;
	int magelevel;
	int minionlevel;
	int dragonlevel;
	/**
	 * Built with the activity as its context when the field is initialised. It needs
	 * adapter.open() in onCreate before getAllSomethingRow can be queried, and it is closed in
	 * onDestroy.
	 */
	private DBAdapter_troops adapter = new DBAdapter_troops(this);

	
	/**
	 * Builds the screen in a fixed order: window feature and layout, overlay, ad, database,
	 * background, view lookups, typeface, saved levels, then listeners. Lookups must come before
	 * setAllItemTypeface and loadLevels because both dereference every view field.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_troop_calc);
		
	 
	    // The display size in pixels goes to Mask so that the overlay is sized to the whole
	    // screen.
	    DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
	    int screenWidth;
	    int screenHeight;
	    screenWidth = dm.widthPixels;
	    screenHeight = dm.heightPixels;
	    
		// Created here but only attached to the frame after the frame is looked up further down.
		mask = new Mask(this, screenWidth, screenHeight);
		
		
		// Loaded once and replayed each time the user starts dragging the drawer.
		animationUp = AnimationUtils.loadAnimation(this, R.anim.layout_up_animation);
		
		//reklám betöltése
		AdView adv = (AdView) findViewById(R.id.adViewInfo);
		// Default ad request with no targeting extras; the ad view comes from the layout.
		AdRequest adreq = new AdRequest.Builder().build();
		adv.loadAd(adreq);
		
		// Opened before any click or text handler can reach calcTroopCost or szintAllito, both of
		// which query the adapter.
		adapter.open();

		//megnézzüra mi az aktuális téma, és aszerint azt alkalmazzuk
		SharedPreferences sharedPref = getSharedPreferences(
				"theme", Context.MODE_PRIVATE);
		// 1 is the fallback when no theme has been saved. hatterAllito maps 1 and 3 to the same
		// bitmap.
		i = sharedPref.getInt("selected_theme_bcg", 1);
		hatterAllito(i);
		
		//saját betűtype
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/coc_font.ttf");
		
		// The frame receives the overlay below; the scroll view is kept as a field.
		scrollview = (ScrollView) findViewById(R.id.scrollView1);
		frame = (FrameLayout) findViewById(R.id.FrameLayout1);
		
		//TextView
		normalTroops = (TextView) findViewById(R.id.tv_normal_troops);
		darkTroops = (TextView) findViewById(R.id.tv_dark_troops);
		tvTopLeft = (TextView) findViewById(R.id.tv_top_left);
		tvTopRight = (TextView) findViewById(R.id.tv_top_right);
		tvTopNumb = (TextView) findViewById(R.id.tv_top_numb);
		tvBarbar = (TextView) findViewById(R.id.tv_barbar);
		tvArcher = (TextView) findViewById(R.id.tv_archer);
		tvGoblin = (TextView) findViewById(R.id.tv_goblin);
		tvGiant = (TextView) findViewById(R.id.tv_giant);
		tvWall = (TextView) findViewById(R.id.tv_wallbraker);
		tvBaloon = (TextView) findViewById(R.id.tv_balloon);
		tvMage = (TextView) findViewById(R.id.tv_mage);
		tvHealer = (TextView) findViewById(R.id.tv_healer);
		tvDragon = (TextView) findViewById(R.id.tv_dragon);
		tvPekka = (TextView) findViewById(R.id.tv_pekka);
		tvMinion = (TextView) findViewById(R.id.tv_minion);
		tvHog = (TextView) findViewById(R.id.tv_hog);
		tvValky = (TextView) findViewById(R.id.tv_valkyrie);
		tvGolem = (TextView) findViewById(R.id.tv_golem);
		tvLava = (TextView) findViewById(R.id.tv_lava);
		tvWitch = (TextView) findViewById(R.id.tv_witcher);
		tvLimit = (TextView) findViewById(R.id.tvSlideLimit);
		tvBarbarLevel = (TextView) findViewById(R.id.tv_barbar_level);
		tvArcherLevel = (TextView) findViewById(R.id.tv_archer_level);
		tvGoblinLevel = (TextView) findViewById(R.id.tv_goblin_level);
		tvGiantLevel  = (TextView) findViewById(R.id.tv_giant_level);
		tvWallLevel = (TextView) findViewById(R.id.tv_wallbraker_level);
		tvBaloonLevel = (TextView) findViewById(R.id.tv_baloon_level);
		tvMageLevel = (TextView) findViewById(R.id.tv_mage_level);
		tvHealerLevel  = (TextView) findViewById(R.id.tv_healer_level);
		tvDragonLevel = (TextView) findViewById(R.id.tv_dragon_level);
		tvPekkaLevel = (TextView) findViewById(R.id.tv_pekka_level);
		tvMinionLevel = (TextView) findViewById(R.id.tv_minion_level);
		tvHogLevel = (TextView) findViewById(R.id.tv_hog_level);
		tvValkyLevel = (TextView) findViewById(R.id.tv_valkyrie_level);
		tvGolemLevel = (TextView) findViewById(R.id.tv_golem_level);
		tvLavaLevel = (TextView) findViewById(R.id.tv_lava_level);
		tvWitchLevel = (TextView) findViewById(R.id.tv_witch_level);
				
		//EditTexts
		edtBarbar = (EditText) findViewById(R.id.edt_barbar);
		edtArcher = (EditText) findViewById(R.id.edt_archer);
		edtGoblin = (EditText) findViewById(R.id.edt_goblin);
		edtGiant  = (EditText) findViewById(R.id.edt_giant);
		edtWall = (EditText) findViewById(R.id.edt_wallbraker);
		edtBaloon = (EditText) findViewById(R.id.edt_baloon);
		edtMage = (EditText) findViewById(R.id.edt_mage);
		edtHealer  = (EditText) findViewById(R.id.edt_healer);
		edtDragon = (EditText) findViewById(R.id.edt_dragon);
		edtPekka = (EditText) findViewById(R.id.edt_pekka);
		edtMinion = (EditText) findViewById(R.id.edt_minion);
		edtValky = (EditText) findViewById(R.id.edt_valkyrie);
		edtGolem = (EditText) findViewById(R.id.edt_golem);
		edtHog = (EditText) findViewById(R.id.edt_hog);
		edtLava = (EditText) findViewById(R.id.edt_lava);
		edtWitch = (EditText) findViewById(R.id.edt_witcher);
		edtLimit = (EditText) findViewById(R.id.edtSlideLimit);
		
		//ImageViews
		e1 = (ImageView) findViewById(R.id.ie_1);
		e2 = (ImageView) findViewById(R.id.ie_2);
		e3 = (ImageView) findViewById(R.id.ie_3);
		e4 = (ImageView) findViewById(R.id.ie_4);
		e5 = (ImageView) findViewById(R.id.ie_5);
		e6 = (ImageView) findViewById(R.id.ie_6);
		e7 = (ImageView) findViewById(R.id.ie_7);
		e8 = (ImageView) findViewById(R.id.ie_8);
		e9 = (ImageView) findViewById(R.id.ie_9);
		e10 = (ImageView) findViewById(R.id.ie_10);
		d1 = (ImageView) findViewById(R.id.id_1);
		d2 = (ImageView) findViewById(R.id.id_2);
		d3 = (ImageView) findViewById(R.id.id_3);
		d4 = (ImageView) findViewById(R.id.id_4);
		d5 = (ImageView) findViewById(R.id.id_5);
		d6 = (ImageView) findViewById(R.id.id_6);
		te1 = (ImageView) findViewById(R.id.te_1);
		td1 = (ImageView) findViewById(R.id.td_2);
		
		//Buttons
		barbar_plus = (Button) findViewById(R.id.btn_barbar_plus);
		barbar_minus = (Button) findViewById(R.id.btn_barbar_minus);
		archer_plus = (Button) findViewById(R.id.btn_archer_plus);
		archer_minus = (Button) findViewById(R.id.btn_archer_minus);
		goblin_plus = (Button) findViewById(R.id.btn_goblin_plus);
		goblin_minus = (Button) findViewById(R.id.btn_goblin_minus);
		giant_plus = (Button) findViewById(R.id.btn_giant_plus);
		giant_minus = (Button) findViewById(R.id.btn_giant_minus);
		wall_plus = (Button) findViewById(R.id.btn_wallbraker_plus);
		wall_minus = (Button) findViewById(R.id.btn_wallbraker_minus);
		baloon_plus = (Button) findViewById(R.id.btn_balloon_plus);
		baloon_minus = (Button) findViewById(R.id.btn_balloon_minus);
		mage_plus = (Button) findViewById(R.id.btn_mage_plus);
		mage_minus = (Button) findViewById(R.id.btn_mage_minus);
		healer_plus = (Button) findViewById(R.id.btn_healer_plus);
		healer_minus = (Button) findViewById(R.id.btn_healer_minus);
		dragon_plus = (Button) findViewById(R.id.btn_dragon_plus);
		dragon_minus = (Button) findViewById(R.id.btn_dragon_minus);
		pekka_plus = (Button) findViewById(R.id.btn_pekka_plus);
		pekka_minus = (Button) findViewById(R.id.btn_pekka_minus);
		minion_plus = (Button) findViewById(R.id.btn_minion_plus);
		minion_minus = (Button) findViewById(R.id.btn_minion_minus);
		hog_plus = (Button) findViewById(R.id.btn_hog_plus);
		hog_minus = (Button) findViewById(R.id.btn_hog_minus);
		valky_plus = (Button) findViewById(R.id.btn_valkyrie_plus);
		valky_minus = (Button) findViewById(R.id.btn_valkyrie_minus);
		witch_plus = (Button) findViewById(R.id.btn_witcher_plus);
		witch_minus = (Button) findViewById(R.id.btn_witcher_minus);
		golem_plus = (Button) findViewById(R.id.btn_golem_plus);
		golem_minus = (Button) findViewById(R.id.btn_golem_minus);
		lava_plus = (Button) findViewById(R.id.btn_lava_plus);
		lava_minus = (Button) findViewById(R.id.btn_lava_minus);
		slideOk = (Button) findViewById(R.id.btnSlideOk);

		// Added last, so the overlay sits above the frame's other children. It is hidden at once
		// and only shown by the drawer's open listener.
		frame.addView(mask);
		mask.setVisibility(View.GONE);
		
		// Runs after every lookup above, since setAllItemTypeface calls setTypeface on each label,
		// count field and the OK button.
		setAllItemTypeface(tf);
		// Fills the level labels with integers before any handler parses them. The count watchers
		// are attached only later, so filling the limit field here triggers no cost recalculation.
		loadLevels();
		
		//slidingdrawer
		handle = (Button) findViewById(R.id.handle);
		
		drawer = (SlidingDrawer) findViewById(R.id.slidingDrawer);
		// Plays the upward animation whenever a drag on the handle begins; the end of a drag needs
		// no action.
		drawer.setOnDrawerScrollListener(new SlidingDrawer.OnDrawerScrollListener()
		{
			@Override
			public void onScrollStarted()
			{
				drawer.startAnimation(animationUp);
			}
			@Override
			public void onScrollEnded(){}
			
		});
		
		drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener()
		{
			@Override
			public void onDrawerOpened()
			{
				// Raises the drawer within its parent and shows the overlay for as long as the
				// drawer stays open. The close listener below hides it again.
				drawer.bringToFront();
				mask.setVisibility(View.VISIBLE);
			}
		});
		
		drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener()
		{
			@Override
			public void onDrawerClosed()
			{
				mask.setVisibility(View.GONE);
			}
		});
		
		// Level taps first advance and save the level through szintAllito, then recompute the
		// cost. The order matters, because calcTroopCost reads the level back from the label that
		// szintAllito has just rewritten.
		tvBarbarLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("barbar", tvBarbarLevel, barbarLevel);
				calcTroopCost("barbar", tvBarbarLevel, edtBarbar, tvBarbar, e1);
			}
			
		});
		
		tvArcherLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("archer",tvArcherLevel, archerlevel);
				calcTroopCost("archer", tvArcherLevel, edtArcher, tvArcher, e2);
			}
			
		});
		
		// The icons are not in troop order: goblin is paired with e4 and giant with e3 here and in
		// their plus, minus and text handlers.
		tvGoblinLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("goblin",tvGoblinLevel, goblinlevel);
				calcTroopCost("goblin", tvGoblinLevel, edtGoblin, tvGoblin, e4);
			}
			
		});
		
		tvGiantLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("giant",tvGiantLevel, giantlevel);
				calcTroopCost("giant", tvGiantLevel, edtGiant, tvGiant, e3);
			}
			
		});
		
		tvWallLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("wallbraker",tvWallLevel, walllevel);
				calcTroopCost("wallbraker", tvWallLevel, edtWall, tvWall, e5);
			}
			
		});
		
		tvBaloonLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("baloon",tvBaloonLevel, baloonlevel);
				calcTroopCost("baloon", tvBaloonLevel, edtBaloon, tvBaloon, e6);
			}
			
		});
		
		tvMageLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("mage",tvMageLevel, magelevel);
				calcTroopCost("mage", tvMageLevel, edtMage, tvMage, e7);
			}
			
		});
		
		tvHealerLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("healer",tvHealerLevel, healerlevel);
				calcTroopCost("healer", tvHealerLevel, edtHealer, tvHealer, e8);
			}
			
		});
		
		tvDragonLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("dragon",tvDragonLevel, dragonlevel);
				calcTroopCost("dragon", tvDragonLevel, edtDragon, tvDragon, e9);
			}
			
		});
		
		tvPekkaLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("pekka",tvPekkaLevel, pekkaLevel);
				calcTroopCost("pekka", tvPekkaLevel, edtPekka, tvPekka, e10);
			}
			
		});
		
		tvMinionLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("minion",tvMinionLevel, minionlevel);
				calcTroopCost("minion", tvMinionLevel, edtMinion, tvMinion, d1);
			}
			
		});
		
		
		// The dark-side icons are paired as minion d1, hog d2, valkyrie d3, golem d4, witch d5 and
		// lava d6, matching the other handlers for the same troops.
		tvValkyLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("valkyrie",tvValkyLevel, valkylevel);
				calcTroopCost("valkyrie", tvValkyLevel, edtValky, tvValky, d3);
			}
			
		});
		
		// The troop strings passed here double as the preference keys and the adapter lookup
		// names, so they must match the keys loadLevels reads.
		tvHogLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("hog",tvHogLevel, hoglevel);
				calcTroopCost("hog", tvHogLevel, edtHog, tvHog, d2);
			}
			
		});
		
		tvGolemLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("golem",tvGolemLevel, golemlevel);
				calcTroopCost("golem", tvGolemLevel, edtGolem, tvGolem, d4);
			}
			
		});
		
		tvLavaLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("lava",tvLavaLevel, lavallevel);
				calcTroopCost("lava", tvLavaLevel, edtLava, tvLava, d6);
			}
			
		});
		
		tvWitchLevel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				szintAllito("witch",tvWitchLevel, witchlevel);
				calcTroopCost("witch", tvWitchLevel, edtWitch, tvWitch, d5);
			}
			
		});
		
		// Each plus and minus button delegates to a shared handler with its troop's key, level
		// label, count field, cost label and icon. Both handlers read and write only the views
		// they are given.
		barbar_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("barbar", tvBarbarLevel, edtBarbar, tvBarbar, e1);
			}
		});
		
		barbar_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("barbar", tvBarbarLevel, edtBarbar, tvBarbar, e1);
			}
		});

		archer_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("archer", tvArcherLevel, edtArcher, tvArcher, e2);
			}
		});
		
		archer_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("archer", tvArcherLevel, edtArcher, tvArcher, e2);
			}
		});
		
		goblin_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("goblin", tvGoblinLevel, edtGoblin, tvGoblin, e4);
			}
		});
		
		goblin_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("goblin", tvGoblinLevel, edtGoblin, tvGoblin, e4);
			}
		});
		
		giant_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("giant", tvGiantLevel, edtGiant, tvGiant, e3);
			}
		});
		
		giant_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("giant", tvGiantLevel, edtGiant, tvGiant, e3);
			}
		});
		
		wall_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("wallbraker", tvWallLevel, edtWall, tvWall, e5);
			}
		});
		
		wall_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("wallbraker", tvWallLevel, edtWall, tvWall, e5);
			}
		});
		
		baloon_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("baloon", tvBaloonLevel, edtBaloon, tvBaloon, e6);
			}
		});
		
		baloon_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("baloon", tvBaloonLevel, edtBaloon, tvBaloon, e6);
			}
		});
		
		mage_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("mage", tvMageLevel, edtMage, tvMage, e7);
			}
		});
		
		mage_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("mage", tvMageLevel, edtMage, tvMage, e7);
			}
		});
		
		healer_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("healer", tvHealerLevel, edtHealer, tvHealer, e8);
			}
		});
		
		healer_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("healer", tvHealerLevel, edtHealer, tvHealer, e8);
			}
		});
		
		dragon_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("dragon", tvDragonLevel, edtDragon, tvDragon, e9);
			}
		});
		
		dragon_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("dragon", tvDragonLevel, edtDragon, tvDragon, e9);
			}
		});
		
		pekka_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("pekka", tvPekkaLevel, edtPekka, tvPekka, e10);
			}
		});
		
		pekka_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("pekka", tvPekkaLevel, edtPekka, tvPekka, e10);
			}
		});
		
		minion_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("minion", tvMinionLevel, edtMinion, tvMinion, d1);
			}
		});
		
		minion_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("minion", tvMinionLevel, edtMinion, tvMinion, d1);
			}
		});
		
		hog_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("hog", tvHogLevel, edtHog, tvHog, d2);
			}
		});
		
		hog_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("hog", tvHogLevel, edtHog, tvHog, d2);
			}
		});
		
		valky_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("valkyrie", tvValkyLevel, edtValky, tvValky, d3);
			}
		});
		
		valky_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("valkyrie", tvValkyLevel, edtValky, tvValky, d3);
			}
		});
		
		golem_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("golem", tvGolemLevel, edtGolem, tvGolem, d4);
			}
		});
		
		golem_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("golem", tvGolemLevel, edtGolem, tvGolem, d4);
			}
		});
		
		witch_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("witch", tvWitchLevel, edtWitch, tvWitch, d5);
			}
		});
		
		witch_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("witch", tvWitchLevel, edtWitch, tvWitch, d5);
			}
		});
		
		lava_plus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				plusButtonClicked("lava", tvLavaLevel, edtLava, tvLava, d6);
			}
		});
		
		lava_minus.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				minusButtonClicked("lava", tvLavaLevel, edtLava, tvLava, d6);
			}
		});
		
		// Saves the typed limit and refreshes the header. It does not rerun calcTroopCost, so the
		// header pairs the last computed total with the new limit.
		slideOk.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// SharedPreferences melybe eltároljuk a troopLimitet
				SharedPreferences sharedPref3 = getSharedPreferences(
						"troopLevels", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEditor = sharedPref3.edit();
				// The limit is saved in the troopLevels preferences under "limit", which is where
				// loadLevels reads it back. An empty field saves 0, the limit that is not set.
				prefEditor.putInt("limit", parseCount(edtLimit));
				// commit writes synchronously, so the limit is stored before the header updates.
				prefEditor.commit();
				
				// The header shows the raw limit text, so an empty field displays as "troopDb/"
				// even though 0 is what gets saved.
				tvTopNumb.setText(troopDb+"/"+edtLimit.getText().toString());
			}
		});
		
		// Every text change re-runs calcTroopCost, including changes made by setText in the plus
		// and minus handlers. The boolean result is dropped here: a typed count that goes over the
		// limit still updates that troop's cost label but leaves the totals and header unchanged.
		edtBarbar.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("barbar", tvBarbarLevel, edtBarbar, tvBarbar, e1);
			}
		});
		
		edtArcher.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("archer", tvArcherLevel, edtArcher, tvArcher, e2);
			}
		});
		
		edtGoblin.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("goblin", tvGoblinLevel, edtGoblin, tvGoblin, e4);
			}
		});
		
		edtGiant.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("giant", tvGiantLevel, edtGiant, tvGiant, e3);
			}
		});
		
		edtWall.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("wallbraker", tvWallLevel, edtWall, tvWall, e5);
			}
		});
		
		edtBaloon.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("baloon", tvBaloonLevel, edtBaloon, tvBaloon, e6);
			}
		});
		
		edtMage.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("mage", tvMageLevel, edtMage, tvMage, e7);
			}
		});
		
		edtHealer.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("healer", tvHealerLevel, edtHealer, tvHealer, e8);
			}
		});
		
		edtDragon.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("dragon", tvDragonLevel, edtDragon, tvDragon, e9);
			}
		});
		
		edtPekka.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("pekka", tvPekkaLevel, edtPekka, tvPekka, e10);
			}
		});
		
		edtMinion.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("minion", tvMinionLevel, edtMinion, tvMinion, d1);
			}
		});
		
		edtHog.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("hog", tvHogLevel, edtHog, tvHog, d2);
			}
		});
		
		edtValky.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("valkyrie", tvValkyLevel, edtValky, tvValky, d3);
			}
		});
		
		edtGolem.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("golem", tvGolemLevel, edtGolem, tvGolem, d4);
			}
		});
		
		edtWitch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("witch", tvWitchLevel, edtWitch, tvWitch, d5);
			}
		});
		
		edtLava.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				calcTroopCost("lava", tvLavaLevel, edtLava, tvLava, d6);
			}
		});

	}
	
	/**
	 * Applies the given typeface to every per-troop label and count field, to the limit caption
	 * and field, to the section and header labels and to the OK button. Every field must already
	 * be looked up.
	 */
	public void setAllItemTypeface(Typeface tf)
	{
		tvBarbar.setTypeface(tf);
		tvArcher.setTypeface(tf);
		tvGoblin.setTypeface(tf);
		tvGiant.setTypeface(tf);
		tvWall.setTypeface(tf);
		tvBaloon.setTypeface(tf);
		tvMage.setTypeface(tf);
		tvHealer.setTypeface(tf);
		tvDragon.setTypeface(tf);
		tvPekka.setTypeface(tf);
		tvMinion.setTypeface(tf);
		tvHog.setTypeface(tf);
		tvValky.setTypeface(tf);
		tvGolem.setTypeface(tf);
		tvLava.setTypeface(tf);
		tvWitch.setTypeface(tf);
		tvLimit.setTypeface(tf);
		tvBarbarLevel.setTypeface(tf);
		tvArcherLevel.setTypeface(tf);
		tvGoblinLevel.setTypeface(tf);
		tvGiantLevel.setTypeface(tf);
		tvWallLevel.setTypeface(tf);
		tvBaloonLevel.setTypeface(tf);
		tvMageLevel.setTypeface(tf);
		tvHealerLevel.setTypeface(tf);
		tvDragonLevel.setTypeface(tf);
		tvPekkaLevel.setTypeface(tf);
		tvMinionLevel.setTypeface(tf);
		tvHogLevel.setTypeface(tf);
		tvValkyLevel.setTypeface(tf);
		tvGolemLevel.setTypeface(tf);
		tvLavaLevel.setTypeface(tf);
		tvWitchLevel.setTypeface(tf);
		edtBarbar.setTypeface(tf);
		edtArcher.setTypeface(tf);
		edtGoblin.setTypeface(tf);
		edtGiant.setTypeface(tf);
		edtWall.setTypeface(tf);
		edtBaloon.setTypeface(tf);
		edtMage.setTypeface(tf);
		edtHealer.setTypeface(tf);
		edtDragon.setTypeface(tf);
		edtPekka.setTypeface(tf);
		edtMinion.setTypeface(tf);
		edtValky.setTypeface(tf);
		edtGolem.setTypeface(tf);
		edtHog.setTypeface(tf);
		edtWitch.setTypeface(tf);
		edtLava.setTypeface(tf);
		edtLimit.setTypeface(tf);
		normalTroops.setTypeface(tf);
		darkTroops.setTypeface(tf);
		tvTopLeft.setTypeface(tf);
		tvTopRight.setTypeface(tf);
		tvTopNumb.setTypeface(tf);
		slideOk.setTypeface(tf);
	}
	
	/**
	 * Picks the window background from the theme index: 1 and 3 decode the same grass bitmap and 2
	 * decodes the metal one. Any other value leaves the field unchanged, so the decor view gets
	 * whatever drawable it held before.
	 */
	public void hatterAllito(int i)
	{
		//altalanos hatter
		if(i == 1)
		{
			// Each call decodes a fresh bitmap from resources; the drawable is kept in the field
			// and installed below.
			background = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), R.drawable.grass));
		}
		else if(i == 2)
		{
			background = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), R.drawable.bcg_metal));
		}
		else if(i == 3)
		{
			background = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), R.drawable.grass));
		}
		
		// Sets the background on the decor view, so it sits behind the entire layout rather than
		// one child.
		getWindow().getDecorView().setBackground(background);
	}
	
	/**
	 * Advances a troop's level label by one and wraps back to 1 after the last level. The number
	 * of levels is the row count of the troop's cursor: with 3 rows, taps go 1→2→3→1. The new
	 * level is saved under the troop key, the same key loadLevels restores.
	 */
	public void szintAllito(String troop, TextView troopleveltext, int trooplevel)
	{
		SharedPreferences sharedPref3 = getSharedPreferences(
				"troopLevels", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = sharedPref3.edit();
		
		// One cursor row per level, so getCount() is the highest level for this troop.
		Cursor c = adapter.getAllSomethingRow(troop);
		
		// The label must hold integer text; loadLevels and this method only ever write integers
		// into it.
		int i = Integer.parseInt(troopleveltext.getText().toString());
		
		if(i == c.getCount())
		{
			i = 1;
		}
		else
		{
			i++;
		}
		// Closed once the count is known; the rest needs only the computed level.
		c.close();
		
		troopleveltext.setText(""+i);
		// The troop name is the preference key, such as "wallbraker" or "witch", and must match
		// the strings in loadLevels.
		prefEditor.putInt(troop, i);
		prefEditor.commit();
	}
	
	/**
	 * Adds one unit of a troop, or refuses when no limit has been set. An empty count becomes 1.
	 * Otherwise the count is raised and rolled back when calcTroopCost reports that the weighted
	 * total would exceed the limit. The level parsed first requires integer text in the level
	 * label.
	 */
	public void plusButtonClicked(String troop, TextView troopLevel, EditText troopNumber, TextView troopCost, ImageView image)
	{
		
		int trooplevel = Integer.parseInt(troopLevel.getText().toString());
		int number = 0;
		String temp = troopNumber.getText().toString();

		// The check compares against the text "0", which is what loadLevels writes when no limit
		// is stored.
		if(edtLimit.getText().toString().equals("0"))
		{
			Toast.makeText(getBaseContext(), "Please slide up the button on the bottom, and set up your troop limit first!", Toast.LENGTH_LONG).show();
		}
		else
		{
			if (temp.isEmpty())
			{
				number = 1;
				// setText fires the count field's watcher, which runs calcTroopCost once; the
				// explicit call below runs it again with the same text.
				troopNumber.setText(number + "");
				calcTroopCost(troop, troopLevel, troopNumber, troopCost, image);
				troopCost.setVisibility(View.VISIBLE);
			}
			else
			{
				// Example: the limit is 20 and the army totals 18. One more giant, worth 5, gives
				// 23, so calcTroopCost returns false and the count goes back down. That setText
				// fires the watcher again, which recomputes 18 and restores the labels.
				number = Integer.parseInt(temp) + 1;
				troopNumber.setText(number + "");
				if(!calcTroopCost(troop, troopLevel, troopNumber, troopCost, image))
				{
					number --;
					troopNumber.setText(number + "");
				}
			}
			// Returns focus to the count field just edited.
			troopNumber.requestFocus();
		}
	}
	
	/**
	 * Removes one unit of a troop. An empty field is set to "0", a toast is shown, and the cost
	 * label and icon are hidden. A positive count drops by one and is recomputed. A count of 0
	 * stays as it is.
	 */
	public void minusButtonClicked(String troop, TextView troopLevel, EditText troopNumber, final TextView troopCost, ImageView image)
	{
		int number = 0;
		String temp = troopNumber.getText().toString();
		if (temp.isEmpty())
		{
			// This setText also fires the watcher. calcTroopCost then sees "0", keeps the cost
			// label at "0" and hidden, and recomputes the total without this troop.
			troopNumber.setText("0");
			Toast.makeText(getBaseContext(), "The number of " + troop + "s is 0!", Toast.LENGTH_SHORT).show();
			troopCost.setVisibility(View.INVISIBLE);
			image.setVisibility(View.INVISIBLE);
		} else
		{
			number = Integer.parseInt(temp);
			// Zero and negative text never go lower; only a positive count is decremented and
			// recomputed.
			if (number > 0)
			{
				number -= 1;
				troopNumber.setText(number + "");
				calcTroopCost(troop, troopLevel, troopNumber, troopCost, image);
			}
		}
		troopNumber.requestFocus();
	}
	
	/**
	 * Returns true only when the count field is non-empty and the weighted army total fits the
	 * limit. The troop's own cost label and icon are updated even when it returns false. The two
	 * cost sums and the header change only on a true result.
	 */
	public boolean calcTroopCost(String troop, TextView trooplevel, EditText troopNumber, TextView troopCost, ImageView image)
	{
		int troopcost;
		// The level comes from the label text, so the label must hold an integer between 1 and the
		// cursor's row count.
		int level = Integer.parseInt(trooplevel.getText().toString());
		boolean lSiker = false;
		
		Cursor c = adapter.getAllSomethingRow(troop);
		// Levels are 1-based and cursor rows are 0-based: level 1 reads row 0 and level 3 reads
		// row 2.
		c.moveToPosition(level - 1);

        String temp = troopNumber.getText().toString();
        if (!temp.isEmpty() && !temp.equals("0"))
        {
            int number = Integer.parseInt(troopNumber.getText().toString());
            // The per-unit cost for this level is multiplied by the count. For example, a "tcost"
            // of 25 with 4 units gives 100.
            int cost = c.getInt(c.getColumnIndex("tcost"));
            troopcost = cost * number;

			troopCost.setText("" + troopcost);
			troopCost.setVisibility(View.VISIBLE);
			image.setVisibility(View.VISIBLE);
        }
        else if(temp.isEmpty() || temp.equals("0"))
        {
            // The label is set to "0" before it is hidden so that the Integer.parseInt sums below
            // still read a number for this troop.
            troopCost.setText("0");
            troopCost.setVisibility(View.INVISIBLE);
            image.setVisibility(View.INVISIBLE);
        }
        // The cursor is closed once its cost is read; the limit check below uses only the count
        // fields.
        c.close();
		
		//a kapacitas limit miatt meg kell nézni, h melyik katonából mennyit gombyomogatunk össze
		if(!temp.isEmpty())
		{
			// Weighted total of the army against the limit: each count is multiplied by how much
			// of the limit one unit of that troop takes. For example, 10 barbarians, 2 giants and
			// 1 dragon give 10*1 + 2*5 + 1*20 = 40. An empty troop field counts as 0.
			troopDb=(parseCount(edtBarbar)*1)+
					(parseCount(edtArcher)*1)+
					(parseCount(edtGiant)*5)+
					(parseCount(edtGoblin)*1)+
					(parseCount(edtWall)*2)+
					(parseCount(edtBaloon)*5)+
					(parseCount(edtMage)*4)+
					(parseCount(edtHealer)*15)+
					(parseCount(edtDragon)*20)+
					(parseCount(edtPekka)*25)+
					(parseCount(edtMinion)*2)+
					(parseCount(edtHog)*5)+
					(parseCount(edtValky)*8)+
					(parseCount(edtGolem)*30)+
					(parseCount(edtWitch)*12)+
					(parseCount(edtLava)*30);
			// A total equal to the limit still fits. With a limit of 0, only an all-zero army
			// passes.
			if(troopDb <= parseCount(edtLimit))
			{
				lSiker = true;
			}
		}

		if(lSiker == true)
		{
			// Sums the first ten troops' cost labels. For example, barbarians at 100, archers at
			// 200 and the rest at "0" give 300 in tvTopLeft. Each label must hold integer text for
			// the parse to succeed.
			int elixir = Integer.parseInt(tvBarbar.getText().toString()) + 
				Integer.parseInt(tvArcher.getText().toString()) + 
				Integer.parseInt(tvGiant.getText().toString()) +
				Integer.parseInt(tvGoblin.getText().toString()) +
				Integer.parseInt(tvWall.getText().toString()) +
				Integer.parseInt(tvBaloon.getText().toString()) +
				Integer.parseInt(tvMage.getText().toString()) +
				Integer.parseInt(tvHealer.getText().toString()) + 
				Integer.parseInt(tvDragon.getText().toString()) +
				Integer.parseInt(tvPekka.getText().toString());
				
			// The remaining six troops are summed separately and shown in tvTopRight.
			int darkElixir = Integer.parseInt(tvMinion.getText().toString()) + 
				Integer.parseInt(tvHog.getText().toString()) +
				Integer.parseInt(tvValky.getText().toString()) +
				Integer.parseInt(tvGolem.getText().toString()) +
				Integer.parseInt(tvWitch.getText().toString()) +
				Integer.parseInt(tvLava.getText().toString());
			
			// The header pairs the new total with the limit field's raw text.
			tvTopNumb.setText(troopDb+"/"+edtLimit.getText().toString());
			tvTopLeft.setText(elixir+"");
			tvTopRight.setText(darkElixir+"");
		}
		return lSiker;
	}
	
	/**
	 * Reads a count or limit field. An empty field counts as 0, as calcTroopCost treats it.
	 */
	int parseCount(EditText field)
	{
		// Non-numeric text would make Integer.parseInt throw NumberFormatException.
		String temp = field.getText().toString();
		return temp.isEmpty() ? 0 : Integer.parseInt(temp);
	}
	
	@Override
	protected void onDestroy()
	{
		// The adapter opened in onCreate is released with the activity.
		adapter.close();
		super.onDestroy();
	}
	
	/**
	 * Restores every troop's level label, defaulting to 1, and the army limit, defaulting to 0,
	 * from "troopLevels". Troop counts are not restored, so the header starts at 0 against the
	 * saved limit. The level keys here must match those szintAllito writes.
	 */
	void loadLevels()
	{
		SharedPreferences sharedPref = getSharedPreferences(
				"troopLevels", Context.MODE_PRIVATE);

		tvBarbarLevel.setText(sharedPref.getInt("barbar", 1) + "");
		tvArcherLevel.setText(sharedPref.getInt("archer", 1) + "");
		tvGiantLevel.setText(sharedPref.getInt("giant", 1) + "");
		tvGoblinLevel.setText(sharedPref.getInt("goblin", 1) + "");
		tvWallLevel.setText(sharedPref.getInt("wallbraker", 1) + "");
		tvBaloonLevel.setText(sharedPref.getInt("baloon", 1) + "");
		tvMageLevel.setText(sharedPref.getInt("mage", 1) + "");
		tvHealerLevel.setText(sharedPref.getInt("healer", 1) + "");
		tvDragonLevel.setText(sharedPref.getInt("dragon", 1) + "");
		tvPekkaLevel.setText(sharedPref.getInt("pekka", 1) + "");
		tvMinionLevel.setText(sharedPref.getInt("minion", 1) + "");
		tvHogLevel.setText(sharedPref.getInt("hog", 1) + "");
		tvValkyLevel.setText(sharedPref.getInt("valkyrie", 1) + "");
		tvGolemLevel.setText(sharedPref.getInt("golem", 1) + "");
		tvWitchLevel.setText(sharedPref.getInt("witch", 1) + "");
		tvLavaLevel.setText(sharedPref.getInt("lava", 1) + "");
		
		// With nothing saved, the limit field shows "0", which is the text plusButtonClicked
		// treats as no limit set.
		edtLimit.setText(sharedPref.getInt("limit",  0)+"");
		tvTopNumb.setText("0/"+sharedPref.getInt("limit",  0));
	}
}
