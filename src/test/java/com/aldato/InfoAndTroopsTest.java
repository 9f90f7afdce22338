/*
 * Checks the resource info screen and the troop calculator in Robolectric, after seeding the
 * tables. On Res_info, spinner_res2 picks gold, elixir or dark elixir and spinner_res picks the
 * level, and the screen shows that row's values and images. On TroopCalc, a troop limit is entered
 * in a slide-up panel, and plus and minus buttons change counts that must fit under it while costs
 * follow each troop's level. Levels and the limit persist in the "troopLevels" preferences, but
 * counts start again at zero.
 */
package com.aldato;

import static com.aldato.CalculatorTest.select;
import static com.aldato.CalculatorTest.text;
import static com.aldato.SettingsTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resource info and the troop calculator. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndTroopsTest {

    /**
     * Runs before each test so both screens read from seeded tables.
     */
    @Before
    public void seed() {
        StartTest.start();
    }

    /**
     * Joins per hour, capacity, fill time, cost and build time with single spaces. Fill time and
     * build time can hold spaces themselves, as in "2h 30m".
     */
    static String row(Res_info info) {
        return text(info, R.id.tv_resPerHour_calc) + " " + text(info, R.id.tv_resCapacity_calc) + " "
                + text(info, R.id.tv_fillTime_calc) + " " + text(info, R.id.tv_cost_calc) + " "
                + text(info, R.id.tv_build_time_calc);
    }

    /**
     * The resource id the ImageView's bitmap was decoded from. The drawable must be a
     * BitmapDrawable.
     */
    static int shown(Res_info info, int view) {
        return image(((ImageView) info.findViewById(view)).getDrawable());
    }

    @Test
    public void resourceInfoShowsTheChosenLevelsRow() {
        Res_info info = Robolectric.buildActivity(Res_info.class).setup().get();
        // The opening row is gold at spinner position 0. Position 7 shows g8, so position n shows
        // level n+1.
        assertEquals("200 500 2h 30m 150 10s", row(info));
        select(info, R.id.spinner_res, 7);
        assertEquals("1900 50000 1d 2h 18m 57s 28000 1d", row(info));
        assertEquals(R.drawable.g8, shown(info, R.id.res_image));
        assertEquals(R.drawable.gold, shown(info, R.id.ph_image));

        select(info, R.id.spinner_res2, 1);
        select(info, R.id.spinner_res, 11);
        // Elixir at position 11 shows e12, and its cost icon is gold.
        assertEquals("3500 200000 2d 9h 8m 34s 336000 5d", row(info));
        assertEquals("Elixir per hour:", text(info, R.id.tv_resPerHour));
        assertEquals(R.drawable.e12, shown(info, R.id.res_image));
        assertEquals(R.drawable.gold, shown(info, R.id.costImage));

        select(info, R.id.spinner_res2, 2);
        select(info, R.id.spinner_res, 5);
        // Dark position 5 shows d6. Its 18h fill time matches the last seeded dark row that
        // DatabaseTest reads.
        assertEquals("100 1800 18h 5000000 8d", row(info));
        assertEquals(R.drawable.d6, shown(info, R.id.res_image));
        assertEquals(R.drawable.dark_elixir, shown(info, R.id.ph_image2));
    }

    @Test
    public void troopsCountAgainstTheLimitAndCostTheirLevel() {
        TroopCalc troops = Robolectric.buildActivity(TroopCalc.class).setup().get();
        // Before any limit is saved, plus shows a toast and the count stays 0.
        troops.findViewById(R.id.btn_barbar_plus).performClick();
        assertEquals("Please slide up the button on the bottom, and set up your troop limit first!",
                ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(troops, R.id.edt_barbar));

        ((EditText) troops.findViewById(R.id.edtSlideLimit)).setText("20");
        troops.findViewById(R.id.btnSlideOk).performClick();
        assertEquals("0/20", text(troops, R.id.tv_top_numb));
        troops.findViewById(R.id.btn_barbar_plus).performClick();
        troops.findViewById(R.id.btn_barbar_plus).performClick();
        assertEquals("2", text(troops, R.id.edt_barbar));
        // Two barbarians cost 50 at level 1.
        assertEquals("50", text(troops, R.id.tv_barbar));
        // Only three of four giants fit. 2 barbarians + 3 giants = 17 of 20, and the only integer
        // spaces giving that, with a fourth giant overflowing, are 1 per barbarian and 5 per
        // giant.
        for (int i = 0; i < 4; i++) troops.findViewById(R.id.btn_giant_plus).performClick();
        assertEquals("3", text(troops, R.id.edt_giant));
        assertEquals("17/20", text(troops, R.id.tv_top_numb));
        assertEquals("800", text(troops, R.id.tv_top_left));
        // One minion adds 2, giving 19/20, and its 6 goes to the right-hand total.
        troops.findViewById(R.id.btn_minion_plus).performClick();
        assertEquals("19/20", text(troops, R.id.tv_top_numb));
        assertEquals("6", text(troops, R.id.tv_top_right));

        // A second minus at zero keeps the count at 0, and the minion's row view hides.
        troops.findViewById(R.id.btn_minion_minus).performClick();
        troops.findViewById(R.id.btn_minion_minus).performClick();
        assertEquals("0", text(troops, R.id.edt_minion));
        assertFalse(troops.findViewById(R.id.id_1).isShown());
        assertEquals("17/20", text(troops, R.id.tv_top_numb));
        assertEquals("0", text(troops, R.id.tv_top_right));

        // Tapping the level steps barbarians to level 2. Two now cost 80, which raises the left
        // total from 800 to 830.
        troops.findViewById(R.id.tv_barbar_level).performClick();
        assertEquals("2", text(troops, R.id.tv_barbar_level));
        assertEquals("80", text(troops, R.id.tv_barbar));
        assertEquals("830", text(troops, R.id.tv_top_left));
        // Three taps bring the lava level back to 1, so levels wrap around. A fourth tap leaves it
        // at 2.
        for (int i = 0; i < 3; i++) troops.findViewById(R.id.tv_lava_level).performClick();
        assertEquals("1", text(troops, R.id.tv_lava_level));
        troops.findViewById(R.id.tv_lava_level).performClick();

        // A rebuilt screen restores the levels and the limit, but counts start again from 0/20.
        troops = Robolectric.buildActivity(TroopCalc.class).setup().get();
        assertEquals("2", text(troops, R.id.tv_barbar_level));
        assertEquals("2", text(troops, R.id.tv_lava_level));
        assertEquals("20", text(troops, R.id.edtSlideLimit));
        assertEquals("0/20", text(troops, R.id.tv_top_numb));
        assertTrue(troops.findViewById(R.id.btn_barbar_plus).isEnabled());
    }

    /**
     * After clearing the barbarian field, one archer gives 1/10, so the empty field counts as 0.
     */
    @Test
    public void anEmptyCountOrLimitFieldCountsAsZero() {
        TroopCalc troops = Robolectric.buildActivity(TroopCalc.class).setup().get();
        ((EditText) troops.findViewById(R.id.edtSlideLimit)).setText("10");
        troops.findViewById(R.id.btnSlideOk).performClick();
        troops.findViewById(R.id.btn_barbar_plus).performClick();
        ((EditText) troops.findViewById(R.id.edt_barbar)).setText("");
        troops.findViewById(R.id.btn_archer_plus).performClick();
        assertEquals("1/10", text(troops, R.id.tv_top_numb));

        ((EditText) troops.findViewById(R.id.edtSlideLimit)).setText("");
        // An empty limit is saved as 0. The next archer plus is then refused, so the archer count
        // stays 1.
        troops.findViewById(R.id.btnSlideOk).performClick();
        assertEquals(0, troops.getSharedPreferences("troopLevels", 0).getInt("limit", -1));
        troops.findViewById(R.id.btn_archer_plus).performClick();
        assertEquals("1", text(troops, R.id.edt_archer));
    }
}
