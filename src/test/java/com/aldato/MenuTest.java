/*
 * Tests the tutorial and the main menu in Robolectric. The tutorial walks four steps with a
 * TextSwitcher: the left arrow hides on step 1, the right arrow hides on step 4, and step 4 shows
 * a button that opens Calculatror2 and finishes. The menu reveals its buttons in three levels, and
 * back steps up one level until at the top it finishes the screen. Its buttons and options items
 * start the other screens, and the tests read those starts in click order.
 */
package com.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial's steps and the main menu's levels, buttons and options. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call must follow the click it
     * checks.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Whether the switcher holds the text (Robolectric's ViewAnimator does not track which child shows). */
    static boolean says(TextSwitcher switcher, String start) {
        // Either child can match, so the check passes for the incoming text whichever child holds
        // it.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (((TextView) switcher.getChildAt(i)).getText().toString().startsWith(start)) return true;
        }
        return false;
    }

    @Test
    public void tutorialWalksItsFourStepsAndOpensTheMenu() {
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        TextView step = tutorial.findViewById(R.id.tv_tutorial_lepest);
        View left = tutorial.findViewById(R.id.imageArrowLeftt);
        View right = tutorial.findViewById(R.id.imageArrowRightt);
        View button = tutorial.findViewById(R.id.btn_tutorial);
        TextSwitcher text = tutorial.findViewById(R.id.ts_tutorial);
        // Opening the tutorial alone records version 1 in the "tutorials" preferences.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("tutorials", 0).getInt("version", 0));
        assertEquals("1/4 step", step.getText().toString());
        assertFalse(left.isShown());
        assertTrue(says(text, "Welcome!"));

        // Each right tap advances one step and shows the left arrow once past step 1.
        right.performClick();
        assertEquals("2/4 step", step.getText().toString());
        assertTrue(left.isShown());
        assertTrue(says(text, "In the Calculator menu"));
        right.performClick();
        right.performClick();
        assertEquals("4/4 step", step.getText().toString());
        assertTrue(button.isShown());
        assertFalse(right.isShown());

        // Going back from step 4 hides the button and shows the right arrow again.
        left.performClick();
        assertEquals("3/4 step", step.getText().toString());
        assertFalse(button.isShown());
        assertTrue(right.isShown());
        left.performClick();
        left.performClick();
        assertEquals("1/4 step", step.getText().toString());
        assertFalse(left.isShown());

        for (int i = 0; i < 3; i++) right.performClick();
        // The step-4 button starts the menu and finishes the tutorial.
        button.performClick();
        assertEquals(Calculatror2.class.getName(), started(tutorial));
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void menuLevelsWalkDownAndBackUp() {
        // Only the first level shows at start.
        Calculatror2 menu = Robolectric.buildActivity(Calculatror2.class).setup().get();
        View calc = menu.findViewById(R.id.btnCalculator);
        View resCalc = menu.findViewById(R.id.btn_res_calculator);
        View gold = menu.findViewById(R.id.btnGold);
        assertTrue(calc.isShown());
        assertFalse(resCalc.isShown());
        assertFalse(gold.isShown());

        calc.performClick();
        assertFalse(calc.isShown());
        assertTrue(resCalc.isShown());
        assertTrue(menu.findViewById(R.id.btn_troop_calculator).isShown());
        // The resource calculator level replaces the second level's buttons with the gold, elixir
        // and dark ones.
        resCalc.performClick();
        assertTrue(gold.isShown());
        assertTrue(menu.findViewById(R.id.btnDark).isShown());
        assertFalse(resCalc.isShown());

        // Back climbs one level at a time and only finishes once the first level is showing.
        menu.onBackPressed();
        assertTrue(resCalc.isShown());
        assertFalse(gold.isShown());
        menu.onBackPressed();
        assertTrue(calc.isShown());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuButtonsAndOptionsOpenTheirScreens() {
        Calculatror2 menu = Robolectric.buildActivity(Calculatror2.class).setup().get();
        // Info and contact sit on the first level. The later clicks first step down the levels to
        // reach their buttons.
        menu.findViewById(R.id.btn_res_info).performClick();
        assertEquals(Res_info.class.getName(), started(menu));
        menu.findViewById(R.id.btn_contact_us).performClick();
        assertEquals(Contact.class.getName(), started(menu));
        menu.findViewById(R.id.btnCalculator).performClick();
        menu.findViewById(R.id.btn_troop_calculator).performClick();
        assertEquals(TroopCalc.class.getName(), started(menu));
        menu.findViewById(R.id.btn_res_calculator).performClick();
        menu.findViewById(R.id.btnGold).performClick();
        Intent gold = shadowOf(menu).getNextStartedActivity();
        assertEquals(Gold2.class.getName(), gold.getComponent().getClassName());
        // Gold and elixir both open Gold2 and differ only in the "type" extra.
        assertEquals("Gold", gold.getStringExtra("type"));
        menu.findViewById(R.id.btnElixir).performClick();
        assertEquals("Elixir", shadowOf(menu).getNextStartedActivity().getStringExtra("type"));
        menu.findViewById(R.id.btnDark).performClick();
        assertEquals(Dark_elix.class.getName(), started(menu));

        // clickMenuItem returns true when the menu handled the item.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.action_tutorial));
        assertEquals(Tutorial.class.getName(), started(menu));
        shadowOf(menu).clickMenuItem(R.id.action_ads);
        assertEquals(Ads.class.getName(), started(menu));
        shadowOf(menu).clickMenuItem(R.id.action_options);
        assertEquals(SetPrefs.class.getName(), started(menu));
    }
}
