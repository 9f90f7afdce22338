/*
 * Robolectric tests that build the Loading activity, let its queued main-thread work run, and
 * check which screen it opens next. With empty preferences, the first test expects the tutorial, a
 * databases directory on external storage, a toast, and fixed seeded row counts in both adapters.
 * The second test stores a version and a theme first, then expects the menu, no toast, and a
 * matching background. Call start() before reading the shared field.
 */
package com.aldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen seeds the databases on a first start and opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set by start() so each test can inspect the activity after the next screen has been
     * launched.
     */
    static Loading loading;

    static Intent start() {
        loading = Robolectric.buildActivity(Loading.class).setup().get();
        // Advances the main looper clock by 1.5 seconds, so work posted with delays up to that
        // long runs before the started activity is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Robolectric returns null if nothing was started, and the caller's getComponent() would
        // then throw.
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void firstStartSeedsTheDatabasesAndOpensTutorial() {
        Intent next = start();
        assertEquals(Tutorial.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/Android/data/com.aldato/databases/").isDirectory());
        assertEquals("Databases updated!", ShadowToast.getTextOfLatestToast());

        DBAdapter storage = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        assertEquals(12, storage.getAllGoldRows().getCount());
        assertEquals(6, storage.getAllDarkRows().getCount());
        DBAdapter_troops troops = new DBAdapter_troops(RuntimeEnvironment.getApplication()).open();
        assertEquals(7, troops.getAllBarbarRows().getCount());
        assertEquals(3, troops.getAllLavaRows().getCount());
        assertEquals(5, troops.getAllFreezeRows().getCount());
        assertEquals(6, troops.getAllHealingRows().getCount());
    }

    @Test
    public void startWithTheStoredVersionOpensTheMenu() {
        // With version 1 stored, the test expects Loading to open the menu and skip seeding, so no
        // toast appears.
        RuntimeEnvironment.getApplication().getSharedPreferences("tutorials", 0).edit().putInt("version", 1).commit();
        // Theme value 2 is checked below against the metal background drawable on the activity's
        // root view.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", 0).edit().putInt("selected_theme_bcg", 2).commit();
        assertEquals(Calculatror2.class.getName(), start().getComponent().getClassName());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bcg_metal_fokepernyo, SettingsTest.image(SettingsTest.root(loading).getBackground()));
    }
}
