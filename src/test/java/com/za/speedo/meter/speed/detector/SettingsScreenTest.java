/*
 * Checks the settings screen against the default SharedPreferences. Each test builds
 * MySpeedoSettingsActivity with open(), then reaches a row by its visible text through click().
 * That helper returns the latest platform AlertDialog, which press() or the shadow's clickOnItem
 * answers, and the test then reads prefs and the activity's views. Some rows are checked by the
 * Intents they start or by messages logged under the tag StandIn. The last two tests seed prefs
 * and build MainActivity instead, to check that it applies brightness, unit, colours and simple
 * mode at start and again after a restart.
 */
package com.za.speedo.meter.speed.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import premium.PremiumState;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Tests seed this before open() and read it after each dialog, so their assertions rely on the
     * activity using this same default preferences file.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Set only by open(); click() and most assertions read through it, so every test must call
     * open() first.
     */
    private MySpeedoSettingsActivity a;

    /**
     * The purchase flag is set through a static call, so it is cleared after every test; otherwise
     * a later test would open in the purchased state.
     */
    @After
    public void unpay() {
        PremiumState.setPurchased(false);
    }

    private MySpeedoSettingsActivity open() {
        return a = Robolectric.buildActivity(MySpeedoSettingsActivity.class).setup().get();
    }

    /**
     * findViewsWithText matches a lowercase substring of each view's text, so the first match is
     * taken, and an unknown row throws IndexOutOfBoundsException at get(0). A matched view without
     * its own click listener has its parent clicked instead.
     */
    private AlertDialog click(String row) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        (v.hasOnClickListeners() ? v : (View) v.getParent()).performClick();
        // Runs posted work so the dialog has been shown before it is fetched. getLatestAlertDialog
        // gives the most recent dialog, so rows that open none, like Share, return an older dialog
        // or null, which those tests ignore.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * AlertDialog button listeners are delivered through a Handler message, so the looper is idled
     * before the test checks prefs or views.
     */
    private void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws ClassCastException unless the view's background is a plain ColorDrawable, so only
     * solid-painted views can be checked this way.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /**
     * Passes only when a message logged under the tag StandIn equals msg exactly.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("StandIn").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void colourPickersStoreAndPaintTheChosenColour() {
        open();
        for (String key : new String[]{"speedo_background_color", "speedo_text_color"}) {
            // The key selects both the swatch and the row label, so one loop body covers both
            // pickers.
            boolean bg = key.contains("back");
            LinearLayout swatch = bg ? a.backgroundColorLayout : a.textColorLayout;
            int before = color(swatch);
            // Cancelling must leave the key unset and the swatch in its earlier colour.
            press(click(bg ? "Background color" : "Text color"), AlertDialog.BUTTON_NEGATIVE);
            assertFalse(prefs.contains(key));
            assertEquals(before, color(swatch));
            // Item 2 of the colour list must end up as 0xFFF44336, both in prefs and on the
            // swatch.
            shadowOf(click(bg ? "Background color" : "Text color")).clickOnItem(2);
            ShadowLooper.idleMainLooper();
            assertEquals(0xFFF44336, prefs.getInt(key, 0));
            assertEquals(0xFFF44336, color(swatch));
        }
    }

    @Test
    public void brightnessStoresTheCheckedValueOnOk() {
        open();
        AlertDialog d = click("Brightness");
        // With nothing stored, item 0 starts checked.
        assertEquals(0, d.getListView().getCheckedItemPosition());
        // Item 3 is checked and then cancelled, so the key must still be missing: a checked item
        // is saved only through OK.
        shadowOf(d).clickOnItem(3);
        press(d, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.contains("speedo_brightness"));
        d = click("Brightness");
        shadowOf(d).clickOnItem(2);
        press(d, AlertDialog.BUTTON_POSITIVE);
        // The stored value is the very string shown at that position, unlike the speed unit below.
        assertEquals("medium", d.getListView().getItemAtPosition(2));
        assertEquals("medium", prefs.getString("speedo_brightness", null));
    }

    @Test
    public void unitShowsNamesAndStoresTheValue() {
        open();
        AlertDialog d = click("Speed unit");
        // For the unit, the list shows a name but stores a code: item 1 reads Miles and stores m.
        assertEquals("Miles", d.getListView().getItemAtPosition(1));
        shadowOf(d).clickOnItem(1);
        press(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals("m", prefs.getString("speedo_unit", null));
    }

    @Test
    public void modesToggleFromTheBoxAndFromTheRow() {
        open();
        for (CheckBox box : new CheckBox[]{a.simpleModeCheckBox, a.hudModeCheckBox}) {
            String key = box == a.hudModeCheckBox ? "speedo_hud_mode" : "speedo_simple_mode";
            // A click on the box itself must write true.
            box.performClick();
            assertTrue(prefs.getBoolean(key, false));
            ((View) box.getParent()).performClick();
            assertFalse(box.isChecked());
            assertFalse(prefs.getBoolean(key, true));
        }
    }

    @Test
    public void resetClearsAndWritesTheDefaultColours() {
        // Non-default values are seeded before open() so the reset has something to clear.
        prefs.edit().putString("speedo_unit", "m").putBoolean("speedo_simple_mode", true)
                .putInt("speedo_text_color", 0xFF2196F3).commit();
        open();
        press(click("Reset to defaults"), AlertDialog.BUTTON_POSITIVE);
        // Exactly two keys remain: both colours are written back at their defaults, while unit and
        // simple mode are removed.
        assertEquals(2, prefs.getAll().size());
        assertEquals(0xFF000000, prefs.getInt("speedo_background_color", 0));
        assertEquals(0xFFFF9800, prefs.getInt("speedo_text_color", 0));
        assertEquals(0xFFFF9800, color(a.textColorLayout));
        // The checkbox on screen, not only the stored value, must follow the reset.
        assertFalse(a.simpleModeCheckBox.isChecked());
    }

    @Test
    public void rowsSendTheirIntents() {
        open();
        click("Share");
        // getNextStartedActivity removes the Intent it returns, so each later check sees only the
        // Intent from the row just clicked.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // Share is wrapped in a chooser, and the ACTION_SEND Intent sits in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click("Contact us");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto:" + a.getString(R.string.categories_email), i.getDataString());
        assertEquals(a.getString(R.string.categories_app_name), i.getStringExtra(Intent.EXTRA_SUBJECT));
        click("Privacy policy");
        assertEquals(a.getString(R.string.privacy_policy_link), shadowOf(a).getNextStartedActivity().getDataString());
        click("Terms of use");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(a.getString(R.string.terms_link), i.getDataString());
    }

    @Test
    public void legalRowsHiddenWithoutLinks() {
        // The helper is initialised before open() because the legal rows' visibility must already
        // be settled once setup ends.
        com.zipoapps.premiumhelper.PremiumHelper.init(RuntimeEnvironment.getApplication(), MainActivity.class, "", "");
        open();
        assertEquals(View.GONE, a.privacyButton.getVisibility());
        assertEquals(View.GONE, a.termsButton.getVisibility());
    }

    @Test
    public void rowsReachTheRatingOfferAndConsentStandIns() {
        open();
        // These rows log under StandIn instead of opening a screen, so the test looks for their
        // log messages. Remove ads must be visible while nothing is purchased.
        click("Rate us");
        assertTrue(logged("rate dialog shown"));
        assertEquals(View.VISIBLE, a.removeAdsButton.getVisibility());
        click("Remove ads");
        assertTrue(logged("offer opened: from_settings"));
        click("Personalized ads");
        assertTrue(logged("consent form shown: MySpeedoSettingsActivity"));
    }

    @Test
    public void purchaseHidesRemoveAdsAndShowsStatus() {
        // Set before open() so the screen is built in the purchased state.
        PremiumState.setPurchased(true);
        open();
        assertEquals(View.GONE, a.removeAdsButton.getVisibility());
        assertEquals(a.getString(R.string.ads_removed), a.adsStatusText.getText().toString());
    }

    /**
     * Seeds brightness and unit, then runs the full setup (create, start, resume), so the values
     * are applied before get() returns.
     */
    private ActivityController<MainActivity> main(String brightness, String unit) {
        prefs.edit().putString("speedo_brightness", brightness).putString("speedo_unit", unit).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void mainStartMapsBrightnessAndUnit() {
        String[] values = {"high", "medium", "low", "system"};
        // Pairs by index, so high gives 1, medium 0.5, low 0 and system -1; -1 is
        // WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which leaves the system brightness
        // in charge.
        float[] expected = {1f, 0.5f, 0f, -1f};
        for (int i = 0; i < 4; i++) {
            // Even i uses unit k and odd i uses m. For example, i=1 is medium with m, so it
            // expects brightness 0.5 and the labels "mph mile".
            MainActivity m = main(values[i], i % 2 == 0 ? "k" : "m").get();
            assertEquals(expected[i], m.getWindow().getAttributes().screenBrightness, 0f);
            assertEquals(i % 2 == 0 ? "kmh km" : "mph mile", m.speedLabel + " " + m.distanceLabel);
        }
    }

    @Test
    public void mainAndPagesApplyColoursAndSimpleMode() {
        prefs.edit().putInt("speedo_background_color", 0xFFF44336).putInt("speedo_text_color", 0xFF4CAF50)
                .putBoolean("speedo_simple_mode", true).commit();
        ActivityController<MainActivity> c = main("high", "k");
        MainActivity m = c.get();
        assertEquals(0xFFF44336, m.getWindow().getStatusBarColor());
        assertEquals(0xFFF44336, color(m.rootLayout));
        // The first child of the bottom navigation is a CheckedTextView. In the checked state,
        // both its icon tint and its text must take the text colour.
        CheckedTextView item = (CheckedTextView) m.bottomNavigation.getChildAt(0);
        int[] checked = {android.R.attr.state_checked};
        assertEquals(0xFF4CAF50, item.getCompoundDrawableTintList().getColorForState(checked, 0));
        assertEquals(0xFF4CAF50, item.getTextColors().getColorForState(checked, 0));
        assertEquals(0xFFF44336, color(m.speedFragment.speedPanel));
        assertEquals(0xFFF44336, color(m.digitalFragment.rootLayout));
        assertEquals(0xFF4CAF50, m.speedFragment.speedText.getCurrentTextColor());
        assertEquals(0xFF4CAF50, m.digitalFragment.speedValueView.getCurrentTextColor());
        // Simple mode must hide these six panels across both pages.
        for (View v : new View[]{m.speedFragment.infoPanel, m.speedFragment.extraPanel, m.speedFragment.bottomPanel,
                m.digitalFragment.leftPanel, m.digitalFragment.rightPanel, m.digitalFragment.bottomGroup}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // Simple mode is turned off after setup, and the activity goes through stop, restart and
        // resume. The panels come back only if the screen rereads the preferences on the way back.
        prefs.edit().putBoolean("speedo_simple_mode", false).commit();
        c.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, m.speedFragment.infoPanel.getVisibility());
        assertEquals(View.VISIBLE, m.digitalFragment.leftPanel.getVisibility());
    }
}
