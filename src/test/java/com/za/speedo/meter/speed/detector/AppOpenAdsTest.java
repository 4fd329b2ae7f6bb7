/*
 * Robolectric tests of the app-open ad cycle, driven through MainActivity's lifecycle. The first
 * start only loads an ad, and a later return to the foreground shows the held ad and loads
 * another. Nothing shows while adsDisabled is set, over SplashActivity, or once the held ad has
 * aged. Results are read from logged messages and from the manager the Application holds.
 */
package com.za.speedo.meter.speed.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.za.speedo.meter.speed.detector.AdsPlug.AppControllerZ;
import com.za.speedo.meter.speed.detector.AdsPlug.AppOpenManagerZ;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {
    private AppOpenManagerZ manager;

    /**
     * Brings MainActivity up to resumed and takes the manager the Application created. It requires
     * an ad to be loaded already, then backgrounds the activity so the next resume counts as a
     * return to the foreground.
     */
    private ActivityController<MainActivity> startMainAndStop() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        manager = ((AppControllerZ) RuntimeEnvironment.getApplication()).appOpenManager;
        assertNotNull(manager.appOpenAd);
        return main.pause().stop();
    }

    private static long count(String message) {
        return ShadowLog.getLogsForTag("StandIn").stream().filter(l -> l.msg.startsWith(message)).count();
    }

    /**
     * adsDisabled is static and survives between tests, so it is reset here to keep each test
     * independent.
     */
    @After
    public void tearDown() {
        AppControllerZ.adsDisabled = false;
    }

    @Test
    public void firstForegroundLoadsAnAdWithoutShowingIt() {
        startMainAndStop();
        assertEquals(1, count("app-open ad loaded"));
        assertEquals(0, count("app-open ad shown"));
    }

    @Test
    public void nextForegroundShowsTheFreshAdAndLoadsTheNext() {
        ActivityController<MainActivity> main = startMainAndStop();
        AppOpenAdImpl first = manager.appOpenAd;
        AppControllerZ.adsDisabled = true;
        main.restart().resume().pause().stop();
        assertEquals(0, count("app-open ad shown"));
        assertSame(first, manager.appOpenAd);

        AppControllerZ.adsDisabled = false;
        main.restart().resume();
        assertEquals(1, count("app-open ad shown"));
        assertNotSame(first, manager.appOpenAd);
        // Together with the check above, the flag being already false while a different ad is held
        // means the shown ad was dismissed and the dismissal triggered a reload.
        assertFalse(AppOpenManagerZ.isShowingAd);
    }

    @Test
    public void nothingIsShownOverTheSplash() {
        startMainAndStop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(0, count("app-open ad shown"));
    }

    @Test
    public void staleAdIsNotShownButReplaced() {
        ActivityController<MainActivity> main = startMainAndStop();
        AppOpenAdImpl stale = manager.appOpenAd;
        // Backdates the load time by 4 × 60 × 60 × 1000 = 14,400,000 ms, which is four hours, so
        // the held ad counts as stale on the next resume.
        manager.loadTime -= 4 * 60 * 60 * 1000L;
        main.restart().resume();
        assertEquals(0, count("app-open ad shown"));
        assertNotSame(stale, manager.appOpenAd);
    }
}
