/*
 * Checks that, with no ad to show, Kindl_Splash waits three seconds of main-looper time and then
 * starts Kindl_Start and finishes itself.
 */
package com.pelronex.borderlight.neonlight.livewallpaper.activities;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withNoAdTheSplashOpensTheStartScreenAfterThreeSeconds() {
        Kindl_Splash splash = Robolectric.buildActivity(Kindl_Splash.class).setup().get();
        // 2900 ms is 100 ms short of three seconds, so nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The extra 100 ms brings the total to 3000 ms, the point at which the delayed launch must
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Kindl_Start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
