/*
 * Launches whichever activity the manifest marks as the launcher, waits until the banner pager has
 * an adapter and prints the page count. It also provides idleUntil, the polling helper that
 * AppTest imports, which runs the main looper so callbacks posted by worker threads are delivered.
 */
package com.vallelor.dangao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import backend.Backend;
import com.ixnemex.sdjlw.R;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher screen in Robolectric, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main looper until done holds, for 10 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds 20 ms apart, idling the main looper each round.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If time ran out, this final check fails with an AssertionError.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void start() throws Exception {
        // This server is never stopped; it lives until the JVM exits.
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixnemex.sdjlw");
        // The class is loaded by name from the launch intent, so the test follows the manifest's
        // launcher.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager_loading);
        idleUntil(() -> pager.getAdapter() != null);
        System.out.println(screen.getClass().getSimpleName() + " shows " + pager.getAdapter().getCount() + " banner pages");
    }
}
