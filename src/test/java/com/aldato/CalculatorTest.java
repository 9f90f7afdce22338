/*
 * Drives the gold/elixir calculator (Gold2, chosen by a "type" extra) and the dark elixir
 * calculator (Dark_elix) through Robolectric. The tests pick spinner levels, tick boost boxes,
 * type hours or an amount and swipe between screens. Before every test the tables are seeded. The
 * helpers select, calc and swipe turn each user action into view calls, and the assertions read
 * the resulting TextViews or the latest toast. Spinner choices are stored per type, so a rebuilt
 * screen of the same type shows the earlier selections while the other type keeps its own.
 */
package com.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The gold and elixir calculator and the dark elixir calculator. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Runs before each test so the calculators read from seeded level tables.
     */
    @Before
    public void seed() {
        StartTest.start();
    }

    /**
     * setup() takes the activity through create, start and resume. "Gold" labels the rows as mines
     * and "Elixir" as collectors.
     */
    static Gold2 gold2(String type) {
        return Robolectric.buildActivity(Gold2.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * The selection listener is delivered through the main looper, so idling it lets the screen
     * recalculate before the next read.
     */
    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works for EditText too, since it extends TextView.
     */
    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** Types hours or an amount (the other field empty) and presses Calc. */
    static void calc(Activity screen, String hours, String amount) {
        ((EditText) screen.findViewById(R.id.et_hour)).setText(hours);
        ((EditText) screen.findViewById(R.id.et_gold)).setText(amount);
        // Both fields are written before the click, so the empty one tells the screen which way to
        // compute: hours to amount, or amount to hours.
        screen.findViewById(R.id.btn_calc).performClick();
    }

    /**
     * Sends down, move to the midpoint, and up at the same height. fromX 300 to toX 50 is a
     * leftward swipe. The result joins the started screen's short class name with its "type"
     * extra, and string concatenation prints "null" when the extra is absent, e.g. ".Dark_elix
     * null".
     */
    static String swipe(Activity screen, float fromX, float toX) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0);
        screen.onTouchEvent(down);
        screen.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        screen.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, toX, 100, 0));
        // A swipe must both finish the current screen and start the next one.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("type");
    }

    /**
     * sp_db position p shows rows 1 to p+1: position 1 shows the second spinner and box, but not
     * the third.
     */
    @Test
    public void goldMinesWithABoostGiveTheAmountAndTheHours() {
        Gold2 gold = gold2("Gold");
        assertEquals("Number of mines", text(gold, R.id.tv_number));
        select(gold, R.id.sp_db, 1);
        assertTrue(gold.findViewById(R.id.sp_2).isShown());
        assertTrue(gold.findViewById(R.id.cb_2).isShown());
        assertFalse(gold.findViewById(R.id.sp_3).isShown());
        select(gold, R.id.sp_1, 4);
        select(gold, R.id.sp_2, 11);
        // Combined hourly output of the two mines, with no boost yet, so the gem icon stays
        // hidden.
        assertEquals("4500", text(gold, R.id.tv_calculated_gph));
        assertFalse(gold.findViewById(R.id.image_gem).isShown());

        // Boosting the first mine raises 4500 to 5500 and costs 4 gems. Boosting the second as
        // well adds 10 more, giving 14.
        gold.findViewById(R.id.cb_1).performClick();
        assertEquals("5500", text(gold, R.id.tv_calculated_gph));
        assertEquals("Boost cost: 4", text(gold, R.id.txt_boost_cost));
        assertTrue(gold.findViewById(R.id.image_gem).isShown());
        gold.findViewById(R.id.cb_2).performClick();
        assertEquals("Boost cost: 14", text(gold, R.id.txt_boost_cost));
        // Unchecks the second boost again, so the calculations below use 5500 per hour.
        gold.findViewById(R.id.cb_2).performClick();

        // 10 h × 5500 = 55000. 10 h is past the 5 h the warning names, so the warning appears.
        calc(gold, "10", "");
        assertEquals("55000", text(gold, R.id.et_gold));
        assertEquals("!!!For maximum loot, collect in: 5 hours!!!", text(gold, R.id.tv_warning));
        // 11000 / 5500 = 2 h, which is within 5 h, so the warning clears. 33000 / 5500 = 6 h
        // brings it back.
        calc(gold, "", "11000");
        assertEquals("2", text(gold, R.id.et_hour));
        assertEquals("", text(gold, R.id.tv_warning));
        calc(gold, "", "33000");
        assertEquals("6", text(gold, R.id.et_hour));
        assertEquals("!!!For maximum loot, collect in: 5 hours!!!", text(gold, R.id.tv_warning));
    }

    /**
     * Both fields empty, hours above 48, or an amount above 2 000 000 each give a toast. 48 h is
     * still accepted: 48 × 200 (the default one-collector rate) = 9600.
     */
    @Test
    public void calcRefusesEmptyAndOutOfRangeFields() {
        Gold2 gold = gold2("Elixir");
        calc(gold, "", "");
        assertEquals("You must write number one of the lines!", ShadowToast.getTextOfLatestToast());
        calc(gold, "49", "");
        assertEquals("You must choose the hours between 1 and 48!", ShadowToast.getTextOfLatestToast());
        calc(gold, "", "2000001");
        assertEquals("You must choose the gold between 1 and 2 million!", ShadowToast.getTextOfLatestToast());
        calc(gold, "48", "");
        assertEquals("9600", text(gold, R.id.et_gold));
    }

    /**
     * Elixir position 6 shows seven rows, which is why sp_7 is visible. A rebuilt Elixir screen
     * restores both selections and the 1800 total. Gold stays at position 0 and 200 per hour.
     */
    @Test
    public void choicesAreSavedPerTypeAndComeBack() {
        Gold2 elixir = gold2("Elixir");
        assertEquals("Number of collectors", text(elixir, R.id.tv_number));
        select(elixir, R.id.sp_db, 6);
        select(elixir, R.id.sp_7, 2);
        elixir = gold2("Elixir");
        assertEquals(6, ((Spinner) elixir.findViewById(R.id.sp_db)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) elixir.findViewById(R.id.sp_7)).getSelectedItemPosition());
        assertTrue(elixir.findViewById(R.id.sp_7).isShown());
        assertEquals("1800", text(elixir, R.id.tv_calculated_gph));

        Gold2 gold = gold2("Gold");
        assertEquals(0, ((Spinner) gold.findViewById(R.id.sp_db)).getSelectedItemPosition());
        assertEquals("200", text(gold, R.id.tv_calculated_gph));
    }

    /**
     * Leftward swipes go Gold → Elixir → Dark → Gold, and rightward swipes go the other way. Each
     * swipe gets a freshly built screen because the previous one finished.
     */
    @Test
    public void swipesGoRoundGoldElixirAndDarkElixir() {
        assertEquals(".Gold2 Elixir", swipe(gold2("Gold"), 300, 50));
        assertEquals(".Dark_elix null", swipe(gold2("Gold"), 50, 300));
        assertEquals(".Dark_elix null", swipe(gold2("Elixir"), 300, 50));
        assertEquals(".Gold2 Gold", swipe(gold2("Elixir"), 50, 300));
        Dark_elix dark = Robolectric.buildActivity(Dark_elix.class).setup().get();
        assertEquals(".Gold2 Gold", swipe(dark, 300, 50));
        dark = Robolectric.buildActivity(Dark_elix.class).setup().get();
        assertEquals(".Gold2 Elixir", swipe(dark, 50, 300));
    }

    @Test
    public void darkDrillsFromTheDarkTable() {
        // sp_db position 2 shows three drills. The second drill is left at its default level.
        Dark_elix dark = Robolectric.buildActivity(Dark_elix.class).setup().get();
        select(dark, R.id.sp_db, 2);
        assertTrue(dark.findViewById(R.id.sp_3).isShown());
        select(dark, R.id.sp_1, 5);
        select(dark, R.id.sp_3, 2);
        assertEquals("165", text(dark, R.id.tv_calculated_gph));
        // Boosting the third drill raises 165 to 210 and costs 15, and the dark screen uses
        // img_gem2 for the gem.
        dark.findViewById(R.id.cb_3).performClick();
        assertEquals("210", text(dark, R.id.tv_calculated_gph));
        assertEquals("Boost cost: 15", text(dark, R.id.tv_boost_cost));
        assertTrue(dark.findViewById(R.id.img_gem2).isShown());

        // 20 h × 210 = 4200, past the 6 h named in the warning. 1050 / 210 = 5 h, within it, so
        // the warning clears.
        calc(dark, "20", "");
        assertEquals("4200", text(dark, R.id.et_gold));
        assertEquals("!!!For maximum loot, collect in: 6 hours!!!", text(dark, R.id.tv_warning));
        calc(dark, "", "1050");
        assertEquals("5", text(dark, R.id.et_hour));
        assertEquals("", text(dark, R.id.tv_warning));
        // Dark's amount limit is 200 000. An hours value of 0 gets the same toast as empty fields.
        calc(dark, "", "200001");
        assertEquals("You must choose the gold between 1 and 200 000!", ShadowToast.getTextOfLatestToast());
        calc(dark, "0", "");
        assertEquals("You must write number one of the lines!", ShadowToast.getTextOfLatestToast());

        // Back to one drill: the other rows hide, and only the first drill's level-5 output, 100,
        // counts.
        select(dark, R.id.sp_db, 0);
        assertFalse(dark.findViewById(R.id.sp_2).isShown());
        assertEquals("100", text(dark, R.id.tv_calculated_gph));
        // Row levels persist too, so a rebuilt screen restores sp_1 at position 5.
        dark = Robolectric.buildActivity(Dark_elix.class).setup().get();
        assertEquals(5, ((Spinner) dark.findViewById(R.id.sp_1)).getSelectedItemPosition());
    }
}
