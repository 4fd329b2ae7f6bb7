/*
 * Robolectric tests of location tracking in MainActivity, fed GPS fixes one second apart. They
 * cover permission grant, rationale and permanent denial, the location-off dialog, units, the
 * reset buttons, the sound toggle and recreation. Speeds are in m/s, so 10 gives 36 km/h and 20
 * gives 72 km/h; a 0.001° latitude step is about 111 m, shown as 0.1 km.
 */
package com.za.speedo.meter.speed.detector;

import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.TextView;

import app.speedometer.SpeedometerFragment;

import com.za.speedo.meter.speed.detector.views.CustomGauge;
import com.za.speedo.meter.speed.detector.views.GaugeView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {
    private static final String[] PERMS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = app.getSystemService(LocationManager.class);
    private ActivityController<MainActivity> c;
    private MainActivity a;
    private long t;

    // Starts MainActivity with location on unless a test turned it off, granting the permissions if asked.
    private MainActivity go(boolean grant, boolean on) {
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, on);
        if (grant) shadowOf(app).grantPermissions(PERMS);
        c = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains queued main-thread work, so dialogs and permission requests posted during
        // start-up exist before the test inspects them.
        ShadowLooper.idleMainLooper();
        return a = c.get();
    }

    private void fix(double speed, double lat) {
        Location l = new Location("gps");
        l.setSpeed((float) speed);
        l.setLatitude(lat);
        // Pre-increment puts the first fix at 1000 ms and each later one a second after the
        // previous, in both wall-clock and elapsed-realtime time.
        l.setTime(t += 1000);
        l.setElapsedRealtimeNanos(t * 1000000);
        shadowOf(lm).simulateLocation(l);
        // A second of looper time lets the activity process the fix and refresh its views.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // Pairs of view id and expected text.
    private void has(Object... p) {
        for (int i = 0; i < p.length; i += 2) {
            assertEquals(p[i + 1], ((TextView) a.findViewById((int) p[i])).getText().toString());
        }
    }

    private void is(int res, CharSequence s) {
        assertEquals(app.getString(res), s.toString());
    }

    /**
     * Hands a successful result for i back to the current activity and drains the looper so its
     * reaction runs.
     */
    private void back(Intent i) {
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Exit path: the latest toast shows the enable_auto_rotation string and the activity is
     * finishing. The toast record is reset so a later check cannot pass on an old toast.
     */
    private void exits(Activity x) {
        is(R.string.enable_auto_rotation, ShadowToast.getTextOfLatestToast());
        assertTrue(x.isFinishing());
        ShadowToast.reset();
    }

    @Test
    public void grantStartsUpdatesAndFixesFillBothPages() {
        go(false, true);
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        fix(10, 0); // not tracked yet
        shadowOf(app).grantPermissions(PERMS);
        // new int[2] holds two zeros, which is PERMISSION_GRANTED for both.
        a.onRequestPermissionsResult(1, PERMS, new int[2]);
        ShadowLooper.idleMainLooper();
        fix(10, 0);
        fix(20, 0.001);
        // Average 54 = (36 + 72) / 2 proves the fix before the grant was ignored; counting it
        // would give 48.
        has(R.id.speed_value, "72\nkmh", R.id.max_value, "72", R.id.avg_value, "54", R.id.distance_value, "0.1 km",
                R.id.speedo_unit, "72", R.id.heading_text, "kmh", R.id.primary_speed_value, "72",
                R.id.secondary_speed_value, "54", R.id.speed_view, "0.1 km");
        assertEquals(72, ((CustomGauge) a.findViewById(R.id.custom_gauge)).getValue());
        assertEquals(72, ((GaugeView) a.findViewById(R.id.gauge_view)).getTargetValue(), 0);
    }

    @Test
    public void noFixAfterStopAndMilesUnit() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speedo_unit", "m").commit();
        go(true, true);
        fix(10, 0);
        c.pause().stop();
        ShadowLooper.idleMainLooper();
        // While stopped, this 30 m/s fix at latitude 0.01 must be ignored; had it counted, max
        // would read 67 mph and the distance would be far larger.
        fix(30, 0.01);
        c.restart().start().resume();
        ShadowLooper.idleMainLooper();
        fix(20, 0.001);
        // 20 m/s is 44.7 mph, and the average of 22.4 and 44.7 is 33.6, so the shown 44 and 33
        // drop the fractions; 111 m is about 0.07 mile, shown as 0.1 mile.
        has(R.id.speed_value, "44\nmph", R.id.max_value, "44", R.id.avg_value, "33", R.id.speed_view, "0.1 mile",
                R.id.heading_text, "mph");
    }

    @Test
    public void locationOffDialogOpensSettingsOrExits() {
        // With location off but permissions granted, start-up shows the location-off dialog
        // instead of tracking.
        go(true, false);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        is(R.string.location_off_title, shadowOf(d).getTitle());
        is(R.string.location_off_message, shadowOf(d).getMessage());
        is(R.string.location_off_exit, d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        is(R.string.location_off_settings, d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        exits(a);

        go(true, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, i.getAction());
        // The provider is turned on while in settings; returning then starts tracking, so one fix
        // at 10 m/s shows max 36.
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, true);
        back(i);
        fix(10, 0);
        has(R.id.max_value, "36");
        // Returning again with the provider off takes the exit path, even though tracking had
        // started.
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, false);
        back(i);
        exits(a);
    }

    @Test
    public void rationaleExplainsThenAsksAgain() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
        go(false, true);
        assertNull(shadowOf(a).getLastRequestedPermission());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        is(R.string.location_permission_rationale, shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(PERMS, shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permanentlyDeniedOpensAppSettingsThenStartsOrExits() {
        go(false, true);
        // Two -1 results are PERMISSION_DENIED; with no rationale flag set, the activity treats
        // the denial as permanent and opens app settings.
        a.onRequestPermissionsResult(1, PERMS, new int[] {-1, -1});
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        // The same intent comes back twice: with permissions granted it starts tracking, and after
        // they are revoked it exits.
        shadowOf(app).grantPermissions(PERMS);
        back(i);
        fix(10, 0);
        has(R.id.max_value, "36");
        shadowOf(app).denyPermissions(PERMS);
        back(i);
        exits(a);
    }

    @Test
    public void restartAndResetButtonsZeroTheStats() {
        go(true, true);
        fix(10, 0);
        fix(20, 0.001);
        // The analog page's restart button zeroes max, average and distance and shows one toast.
        a.findViewById(R.id.btn_restart).performClick();
        has(R.id.max_value, "0", R.id.avg_value, "0", R.id.distance_value, "0.0 km");
        assertEquals("Reset Completed", ShadowToast.getTextOfLatestToast());
        fix(20, 0.002);
        a.viewPager.setCurrentItem(1);
        a.findViewById(R.id.btn_reset).performClick();
        has(R.id.primary_speed_value, "0", R.id.secondary_speed_value, "0", R.id.speed_view, "0.0 km");
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void analogUpdateBeforeItsViewExistsIsDropped() {
        // A fragment that was never attached has no view; updateSpeedDisplay must return without
        // touching currentValue.
        SpeedometerFragment f = new SpeedometerFragment();
        f.updateSpeedDisplay("72", "72", "72", "kmh", "kmh", "");
        assertEquals(0, f.currentValue);
    }

    @Test
    public void soundButtonPausesAnalogUpdatesAndSwapsIcon() {
        go(true, true);
        ImageButton b = a.findViewById(R.id.btn_sound);
        b.performClick();
        assertEquals(R.drawable.sound_off, shadowOf(b.getDrawable()).getCreatedFromResId());
        fix(10, 0);
        // While sound is off, the fix reaches the digital primary value (36) but not the analog
        // max, which stays 0.
        has(R.id.max_value, "0", R.id.primary_speed_value, "36");
        b.performClick();
        assertEquals(R.drawable.sound_on, shadowOf(b.getDrawable()).getCreatedFromResId());
        // After the second click the analog side takes updates again, so max shows 72 from this 20
        // m/s fix.
        fix(20, 0);
        has(R.id.max_value, "72");
    }

    @Test
    public void statsSurviveRecreation() {
        go(true, true);
        fix(10, 0);
        fix(20, 0.001);
        // recreate keeps the controller but builds a new activity, so a must be swapped for it.
        a = c.recreate().get();
        ShadowLooper.idleMainLooper();
        fix(0, 0.001);
        // A third fix at 0 m/s with no movement gives average 36 = (36 + 72 + 0) / 3, while max
        // and distance carry over from before recreation.
        has(R.id.max_value, "72", R.id.avg_value, "36", R.id.distance_value, "0.1 km");
    }
}
