/*
 * Shows a screen with a banner ad, a text view and a button that shows a full-screen interstitial
 * ad. Both ads start loading in onCreate from one shared AdRequest. The window background comes
 * from the theme id saved in the "theme" preferences, and both text widgets use a font from the
 * assets.
 */
package com.aldato;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads extends Activity{
    Button btn;
    TextView text;
    AdView adv;
    InterstitialAd nagyad;
    AdRequest adreq;

    int themeId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ads);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/coc_font.ttf");
//      Admob
        adv = (AdView) findViewById(R.id.adViewAds);

        // The interstitial is kept in a field so the click handler can reuse it, and it starts
        // loading right away so it may be ready by the first click.
        nagyad = new InterstitialAd(getApplicationContext());
        nagyad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adreq = new AdRequest.Builder().build();
        adv.loadAd(adreq);
        nagyad.loadAd(adreq);

        btn = (Button) findViewById(R.id.btn_ads);
        text = (TextView) findViewById(R.id.tv_ads);

//      Betoltjuk hogy melyik hatter van kivalasztva
        SharedPreferences pref = getSharedPreferences("theme", MODE_PRIVATE);
        // Theme 1 is used when no theme id has been saved yet.
        themeId = pref.getInt("selected_theme_bcg", 1);
        hatterAllito(themeId);
        btn.setTypeface(tf);
        text.setTypeface(tf);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while the interstitial is not yet loaded only asks for another load,
                // reusing the same request; the ad appears on a later click once isLoaded is true.
                if(!nagyad.isLoaded()){
                    nagyad.loadAd(adreq);
                }else{
                    nagyad.show();
                }

            }
        });

    }
    /**
     * Theme ids 1 and 3 both give the grass image and 2 gives the metal one. Any other id assigns
     * nothing, so the drawable already in the field is applied, which is null on the first call.
     */
    public void hatterAllito(int i){
        if(i == 1) {
            background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
        }else if(i == 2){
            background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bcg_metal));
        }else if(i == 3){
            background = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.grass));
        }

            getWindow().getDecorView().setBackground(background);


    }
    BitmapDrawable background;
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        super.onBackPressed();
    }
}
