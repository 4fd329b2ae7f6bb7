/*
 * Robolectric tests of MainActivity's controls: bottom navigation, the drawer, the upgrade offer
 * and premium hiding, and the orientation buttons with their write-settings confirmation. They
 * also cover label hiding, icon tints and the rate dialog on back press. Ad, screen, offer and
 * rate events are checked through logged messages. Premium state is a static flag reset after each
 * test.
 */
package com.za.speedo.meter.speed.detector;

import static android.provider.Settings.System.ACCELEROMETER_ROTATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Process;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import config.Configuration;
import premium.PremiumState;

@RunWith(RobolectricTestRunner.class)
public class MainControlsTest {
    @After
    public void tearDown() {
        // Purchase state is static and would otherwise leak into the next test.
        PremiumState.setPurchased(false);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Message text of each entry the app logged under its tag, in logged order.
     */
    private static List<String> logs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandIn")) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Clears the log and taps the i-th bottom item. It then requires that exactly item i is
     * checked and exactly page i is shown, that the screen name was logged, and that an
     * interstitial was or was not shown as ad says.
     */
    private static void page(MainActivity a, int i, String screen, boolean ad) {
        ShadowLog.clear();
        a.bottomNavigation.getChildAt(i).performClick();
        Menu menu = a.bottomNavigation.getMenu();
        for (int j = 0; j < 3; j++) {
            assertEquals(i == j, menu.getItem(j).isChecked());
            assertEquals(i == j, a.viewPager.getChildAt(j).isShown());
        }
        assertTrue(logs().contains("screen: " + screen));
        assertEquals(ad, logs().contains("interstitial shown: MainActivity"));
    }

    @Test
    public void bottomNavigationShowsPageChecksItemLogsScreenAndAsksForAd() {
        MainActivity a = start();
        page(a, 1, "digital_use", true);
        page(a, 0, "main_screen", true);
        // Once purchased, switching pages still logs the screen but shows no interstitial.
        PremiumState.setPurchased(true);
        page(a, 2, "compass_use", false);
    }

    @Test
    public void drawerTogglesAndItsItemsOpenSettingsAndOfferThenClose() {
        MainActivity a = start();
        View drawer = a.findViewById(R.id.nav_view);
        View toggle = a.findViewById(R.id.reset1);
        toggle.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        toggle.performClick();
        a.navigationView.getChildAt(0).performClick();
        assertEquals(MySpeedoSettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, drawer.getVisibility());
        // Each drawer entry also closes the drawer, so it is reopened before the next one is
        // clicked.
        toggle.performClick();
        a.navigationView.getChildAt(1).performClick();
        assertTrue(logs().contains("offer opened: from_drawer"));
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void infoIconOpensOfferAndPremiumHidesItAndUpgradeOnResume() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View info = c.get().findViewById(R.id.info_icon);
        MenuItem upgrade = c.get().navigationView.getMenu().findItem(R.id.upgrade);
        info.performClick();
        assertTrue(logs().contains("offer opened: from_main_toolbar"));
        assertTrue(info.isShown() && upgrade.isVisible());
        PremiumState.setPurchased(true);
        // Hiding happens on resume; the pause and resume cycle is what makes the activity pick up
        // the purchase.
        c.pause().resume();
        assertFalse(info.isShown() || upgrade.isVisible());
    }

    @Test
    public void orientationButtonsToggleLandscapeAndReversePortrait() {
        MainActivity a = start();
        // Auto-rotate starts off, and write access is left as the environment gives it; the clicks
        // below take effect at once with no dialog.
        Settings.System.putInt(a.getContentResolver(), ACCELEROMETER_ROTATION, 0);
        // Pairs of button and expected orientation: 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE and 9
        // is SCREEN_ORIENTATION_REVERSE_PORTRAIT; two buttons lead to each mode.
        int[][] cases = {{R.id.btn_landscape, 6}, {R.id.btn_hud, 9}, {R.id.btn_lock, 6}, {R.id.btn_settings, 9}};
        for (int[] c : cases) {
            View button = a.findViewById(c[0]);
            button.performClick();
            assertEquals(c[1], a.getRequestedOrientation());
            button.performClick();
            // A second click on the same button returns to 1, SCREEN_ORIENTATION_PORTRAIT.
            assertEquals(1, a.getRequestedOrientation());
        }
        assertEquals(1, Settings.System.getInt(a.getContentResolver(), ACCELEROMETER_ROTATION, 0));
    }

    /**
     * Sets whether this app may write system settings, through the app-op for its own uid and
     * package.
     */
    private static void mayWrite(Activity a, int mode) {
        shadowOf(a.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), mode);
    }

    /**
     * Clicks button, requires the dialog's text to be message, clicks choice and requires the
     * dialog to be closed. Returns the intent started for a result, or null when none was started.
     */
    private static Intent confirm(MainActivity a, int button, int message, int choice) {
        a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(message), ((TextView) d.findViewById(R.id.textView)).getText().toString());
        d.findViewById(choice).performClick();
        assertFalse(d.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    @Test
    public void withoutAutoRotateOrWritePermissionTheDialogAsksFirst() {
        MainActivity a = start();
        shadowOf(a).getNextStartedActivityForResult(); // the location permission request
        mayWrite(a, AppOpsManager.MODE_ERRORED);
        // Write access is now refused, yet with auto-rotate on a mode button still acts at once
        // without a dialog.
        Settings.System.putInt(a.getContentResolver(), ACCELEROMETER_ROTATION, 1);
        a.findViewById(R.id.btn_hud).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(9, a.getRequestedOrientation());
        // With auto-rotate off and no write access, each mode button asks first, and cancelling
        // starts nothing.
        Settings.System.putInt(a.getContentResolver(), ACCELEROMETER_ROTATION, 0);
        assertNull(confirm(a, R.id.btn_settings, R.string.portrait_reverse_rotation_mode, R.id.cancelButton));
        Intent hud = confirm(a, R.id.btn_settings, R.string.portrait_reverse_rotation_mode, R.id.okButton);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, hud.getAction());
        assertEquals("package:" + a.getPackageName(), hud.getDataString());
        // A cancelled return from settings leaves the orientation at 9 from the earlier click.
        shadowOf(a).receiveResult(hud, Activity.RESULT_CANCELED, null);
        assertEquals(9, a.getRequestedOrientation());
        Intent land = confirm(a, R.id.btn_landscape, R.string.landspace_rotation_mode, R.id.okButton);
        mayWrite(a, AppOpsManager.MODE_ALLOWED);
        // Write access is granted before the successful return, so the activity applies landscape
        // and turns auto-rotate on.
        shadowOf(a).receiveResult(land, Activity.RESULT_OK, null);
        assertEquals(6, a.getRequestedOrientation());
        assertEquals(1, Settings.System.getInt(a.getContentResolver(), ACCELEROMETER_ROTATION, 0));
    }

    /**
     * Clicks one icon and expects a SRC_ATOP tint of text on it and of alt on its partner.
     */
    private static void tints(ImageView clicked, ImageView other, int text, int alt) {
        clicked.performClick();
        assertEquals(new PorterDuffColorFilter(text, PorterDuff.Mode.SRC_ATOP), clicked.getColorFilter());
        assertEquals(new PorterDuffColorFilter(alt, PorterDuff.Mode.SRC_ATOP), other.getColorFilter());
    }

    @Test
    public void hideLabelsStopsDigitalTextsAndIconPairsSwapTint() {
        MainActivity a = start();
        ImageView hide = a.findViewById(R.id.btn_hide_speedo_labels);
        TextView speed = a.findViewById(R.id.speed_view);
        String before = speed.getText().toString();
        hide.performClick();
        // With labels hidden, a digital text update leaves speed_view unchanged.
        a.digitalFragment.updateTexts("9.0", "t", "5", "3", "kmh", "km");
        assertEquals(before, speed.getText().toString());
        assertEquals(R.drawable.ic_baseline_unfold_more_24, shadowOf(hide.getDrawable()).getCreatedFromResId());
        hide.performClick();
        a.digitalFragment.updateTexts("9.0", "t", "5", "3", "kmh", "km");
        // With labels shown again, the same update displays the first value joined to the distance
        // unit.
        assertEquals("9.0 km", speed.getText().toString());
        assertEquals(R.drawable.ic_unfold_less_white_24dp, shadowOf(hide.getDrawable()).getCreatedFromResId());

        ImageView l = a.findViewById(R.id.gauge_left_icon), r = a.findViewById(R.id.gauge_right_icon);
        // On the gauge icons, the clicked one takes the speed fragment's text colour and the other
        // the inactive colour; the digital pair below uses green for the idle icon.
        int inactive = a.getColor(R.color.icon_inactive);
        tints(l, r, a.speedFragment.textColor, inactive);
        tints(r, l, a.speedFragment.textColor, inactive);
        l = a.findViewById(R.id.left_icon_button);
        r = a.findViewById(R.id.right_icon_button);
        int green = a.getColor(R.color.green);
        tints(l, r, a.digitalFragment.textColor, green);
        tints(r, l, a.digitalFragment.textColor, green);
    }

    /**
     * Starts a fresh activity and sets the exit rate option and VALIDATE_INTENT mode in the
     * premium helper's configuration. It stores the rate intent, presses back and requires the
     * activity to finish. Returns whether the rate dialog was logged; the log is cleared first so
     * only this run counts.
     */
    private static boolean back(boolean showRate, boolean positive) {
        ShadowLog.clear();
        MainActivity a = start();
        com.zipoapps.premiumhelper.PremiumHelper.Companion.getInstance().configuration.values.put(Configuration.SHOW_RATE_ON_EXIT, showRate);
        com.zipoapps.premiumhelper.PremiumHelper.Companion.getInstance().configuration.values.put(Configuration.RATE_DIALOG_MODE, flows.RateHelper.Mode.VALIDATE_INTENT);
        new premium.AppPreferences(a).preferences.edit().putString("rate_intent", positive ? "positive" : "later").commit();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        return logs().contains("rate dialog shown: MainActivity");
    }

    @Test
    public void backShowsRateDialogOnlyWhenConfiguredAndIntentPositiveThenExits() {
        // The dialog needs both the exit option and a positive stored intent.
        assertFalse(back(false, true));
        assertFalse(back(true, false));
        assertTrue(back(true, true));
        List<String> logs = logs();
        // In the last run the interstitial is the final logged event, after the rate dialog.
        assertEquals("interstitial shown: MainActivity", logs.get(logs.size() - 1));
    }
}
