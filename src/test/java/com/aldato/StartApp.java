package com.aldato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, in Robolectric: the manifest's launcher activity, then, after its
 * 1.5 s, the screen that it opened. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.aldato");
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Opened: " + activity.getClass().getSimpleName());
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
