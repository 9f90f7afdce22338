/*
 * Tests the settings screen, the theme picker, the ads screen and the contact screen. ThemeChanger
 * writes the chosen theme into three keys of the "theme" preferences. Later screens each read the
 * key they use: Ads shows bcg_metal for theme 2, and the menu shows its own metal bitmap. SetPrefs
 * applies the saved theme to static Calculatror2 drawables on back. The helpers read preferences
 * by file name and recover which resource a bitmap came from.
 */
package com.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings, the theme picker, the ads screen and the contact screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric's bitmap shadow remembers the resource it was decoded from. The cast requires a
     * BitmapDrawable.
     */
    static int image(Drawable drawable) {
        return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void settingsThemeEntryOpensThePickerAndBackAppliesTheSavedTheme() {
        // The menu is left stopped behind settings, so it can be restarted later and show the new
        // theme.
        ActivityController<Calculatror2> menu = Robolectric.buildActivity(Calculatror2.class).setup().pause().stop();
        SetPrefs settings = Robolectric.buildActivity(SetPrefs.class).setup().get();
        // Item 0 of the preference list is the theme entry, and clicking it starts the picker.
        settings.getListView().performItemClick(null, 0, 0);
        assertEquals(ThemeChanger.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Stores theme 2 before back, so onBackPressed sets the menu's static drawables from it.
        prefs("theme").edit().putInt("selected_theme_bcg", 2).commit();
        settings.onBackPressed();
        assertEquals(R.drawable.bcg_metal_fokepernyo, image(Calculatror2.background2));
        assertEquals(R.drawable.bcg_metal_fokepernyo_title, image(Calculatror2.background_title));
        assertTrue(settings.isFinishing());
        // Restart and resume make the menu put background2 on its root view.
        menu.restart().resume();
        assertEquals(R.drawable.bcg_metal_fokepernyo, image(root(menu.get()).getBackground()));
    }

    /**
     * The first child of the content frame is the top view of the inflated layout.
     */
    static View root(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * With no stored flag, setOn disables both preferences and setOnStart enables them. Storing
     * false makes setOn leave deletePref enabled and setOnStart disable openPref.
     */
    @Test
    public void setOnAndSetOnStartFollowTheStoredFlag() {
        SetPrefs settings = Robolectric.buildActivity(SetPrefs.class).setup().get();
        SharedPreferences flags = prefs("flags");
        settings.setOn(flags, "flag");
        assertFalse(settings.findPreference("openPref").isEnabled());
        assertFalse(settings.findPreference("deletePref").isEnabled());
        settings.setOnStart(flags, "flag");
        assertTrue(settings.findPreference("openPref").isEnabled());
        assertTrue(settings.findPreference("deletePref").isEnabled());

        flags.edit().putBoolean("flag", false).commit();
        settings.setOn(flags, "flag");
        assertTrue(settings.findPreference("deletePref").isEnabled());
        settings.setOnStart(flags, "flag");
        assertFalse(settings.findPreference("openPref").isEnabled());
    }

    @Test
    public void themePickerStoresAndMarksTheChoiceThatLaterScreensShow() {
        ThemeChanger picker = Robolectric.buildActivity(ThemeChanger.class).setup().get();
        View mark1 = picker.findViewById(R.id.hatter1);
        View mark2 = picker.findViewById(R.id.hatter2);
        // Theme 1 is marked when nothing has been chosen yet.
        assertTrue(mark1.isShown());
        assertFalse(mark2.isShown());

        picker.findViewById(R.id.btn_theme2).performClick();
        assertTrue(mark2.isShown());
        assertFalse(mark1.isShown());
        // Each theme button writes its number into all three keys and moves the mark.
        for (String key : new String[] {"selected_theme_bcg", "selected_theme_bcg2", "selected_theme_bcg_title"}) {
            assertEquals(2, prefs("theme").getInt(key, 0));
        }
        picker.findViewById(R.id.btn_theme1).performClick();
        assertTrue(mark1.isShown());
        assertEquals(1, prefs("theme").getInt("selected_theme_bcg_title", 0));
        picker.findViewById(R.id.btn_theme2).performClick();
        // The run ends with theme 2 stored, so the screens below open with it.
        picker.findViewById(R.id.btn_Ok).performClick();
        assertTrue(picker.isFinishing());

        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        // Ads reads selected_theme_bcg like Contact does, and theme 2 gives bcg_metal on its decor
        // view.
        assertEquals(R.drawable.bcg_metal, image(ads.getWindow().getDecorView().getBackground()));
        Calculatror2 menu = Robolectric.buildActivity(Calculatror2.class).setup().get();
        assertEquals(R.drawable.bcg_metal_fokepernyo, image(root(menu).getBackground()));
    }

    @Test
    public void adsButtonShowsTheLoadedInterstitialThenLoadsAgain() {
        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        // An interstitial is loaded once setup finishes. One click shows it, leaving none loaded,
        // and the next click gets it loaded again.
        assertTrue(ads.nagyad.isLoaded());
        ads.findViewById(R.id.btn_ads).performClick();
        assertFalse(ads.nagyad.isLoaded());
        ads.findViewById(R.id.btn_ads).performClick();
        assertTrue(ads.nagyad.isLoaded());
    }

    @Test
    public void contactSendsTheMessageByEmail() {
        // Contact reads the same theme key, but this test checks only the intent.
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        ((EditText) contact.findViewById(R.id.et_contact_message)).setText("Add the siege machines, please");
        contact.findViewById(R.id.btn_contact_send).performClick();
        // The subject is the app name, and the body is exactly the text typed before the click.
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:author@example.com", mail.getDataString());
        assertEquals("Calculator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Add the siege machines, please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
