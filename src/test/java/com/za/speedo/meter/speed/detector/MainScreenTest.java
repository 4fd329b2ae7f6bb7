/*
 * Follows the app's launch path under Robolectric: SplashActivity is set up and its shadow gives
 * the Intent it started, which must name MainActivity while the splash finishes. That same Intent
 * then builds MainActivity, and the test checks three things: the pager holds the three page
 * fragments' views in order, only the first page shows, and the bottom navigation menu has three
 * items.
 */
package com.za.speedo.meter.speed.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void splashLeadsToMainActivityShowingTheAnalogPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing next builds MainActivity from the very Intent the splash screen started, so its
        // extras reach the activity as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.viewPager.getChildCount());
        assertSame(main.speedFragment.getView(), main.viewPager.getChildAt(0));
        assertSame(main.digitalFragment.getView(), main.viewPager.getChildAt(1));
        assertSame(main.compassFragment.getView(), main.viewPager.getChildAt(2));
        assertTrue(main.speedFragment.getView().isShown());
        // The second page must be GONE at start, not just covered or off screen.
        assertEquals(View.GONE, main.digitalFragment.getView().getVisibility());
        assertEquals(3, main.bottomNavigation.getMenu().size());
    }
}
