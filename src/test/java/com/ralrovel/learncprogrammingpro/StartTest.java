/*
 * Pins the splash delay to the millisecond. With the looper advanced to one millisecond short of
 * 2000 ms after creation, nothing may have started yet; one more millisecond must start Dashboard
 * and finish the splash.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.ralrovel.learncprogrammingpro.activity.Dashboard;
import com.ralrovel.learncprogrammingpro.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The launcher shows the splash, then opens Dashboard after 2000 ms and finishes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensDashboardAfterTwoSeconds() {
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

        // Any time setup() took is subtracted, so the total is always 1999 ms: if setup advanced
        // the clock by 0 ms the looper idles 1999 ms, and if by 5 ms it idles 1994 ms.
        mainLooper.idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        mainLooper.idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
