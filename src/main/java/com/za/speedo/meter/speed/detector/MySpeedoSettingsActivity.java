/*
 * Settings screen for the speedometer display that keeps every choice in the app's default
 * SharedPreferences under "speedo_" keys. onCreate binds the views and the preferences object, and
 * onResume then reads the stored colours, modes, brightness and unit back into fields and widgets,
 * hiding ad and legal views according to purchase state and configuration. The public methods
 * taking a View are click handlers: most open a dialog whose listener writes the preference and
 * updates the on-screen swatch, while the others open links, email, sharing, rating or the premium
 * offer. The brightness and unit dialogs share a one-element int array with their select listeners
 * so OK can read the last tapped row.
 */
package com.za.speedo.meter.speed.detector;

import com.zipoapps.premiumhelper.PremiumHelperUtils;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.PersonalizedAdsConsent;
import com.zipoapps.premiumhelper.Premium;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.util.UrlOpener;
import com.zipoapps.premiumhelper.util.SupportEmail;

import java.util.Arrays;

import colorpicker.ColorEnvelope;
import colorpicker.ColorListener;
import colorpicker.ColorPickerDialog;
import config.ConfigKey;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class MySpeedoSettingsActivity extends AppCompatActivity {
    /**
     * Checkboxes mirroring the two boolean modes; onResume sets them from preferences and the
     * click handlers flip and persist them.
     */
    public CheckBox hudModeCheckBox;
    public CheckBox simpleModeCheckBox;
    /**
     * Rows whose background is painted with the current colour as a preview swatch.
     */
    public LinearLayout backgroundColorLayout;
    public LinearLayout textColorLayout;
    /**
     * Colours as packed ARGB ints, loaded in onResume; the preview is skipped when a value is 0.
     */
    public int backgroundColor;
    public int textColor;
    public boolean simpleMode = false;
    public boolean hudMode = false;
    /**
     * Stored choice strings; the brightness and unit dialogs re-read them from preferences when
     * they open, so these copies are refreshed there.
     */
    public String brightness;
    public String unit;
    /**
     * Default preferences, set in onCreate; every handler reads or writes through it, so it must
     * be assigned before any of them run.
     */
    public SharedPreferences preferences;

    public View removeAdsButton;
    public View removeAdsBanner;
    public View privacyButton;
    public View termsButton;
    public TextView adsStatusText;

    public void onPersonalizedAds(View view) {
        PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
        // Starts the consent flow as a coroutine in a new scope built on the main dispatcher, with
        // the default start mode.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersonalizedAdsConsent(premiumHelper, this, null, null));
    }

    public void onPrivacy(View view) {
        PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
        // Opens the privacy URL taken from the helper's remote configuration.
        UrlOpener.openUrl(this, premiumHelper.configuration.getString(ConfigKey.PRIVACY_URL));
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean isAdsRemoved = PremiumHelperUtils.hasActivePurchase();
        boolean isLegalInfoVisible = PremiumHelper.Companion.getInstance().isLegalInfoVisible();
        // These views are only hidden here, never made visible again, so a purchase hides them for
        // the life of this screen.
        if (isAdsRemoved) {
            removeAdsButton.setVisibility(View.GONE);
            removeAdsBanner.setVisibility(View.GONE);
            adsStatusText.setText(R.string.ads_removed);
        }
        if (!isLegalInfoVisible) {
            privacyButton.setVisibility(View.GONE);
            termsButton.setVisibility(View.GONE);
        }
        // Defaults apply when a key is absent: black background, the orange resource colour for
        // text, both modes off, brightness "high", unit "k".
        backgroundColor = preferences.getInt("speedo_background_color", Color.parseColor("#000000"));
        textColor = preferences.getInt("speedo_text_color", Color.parseColor(getString(R.string.orange_speedo)));
        simpleMode = preferences.getBoolean("speedo_simple_mode", false);
        hudMode = preferences.getBoolean("speedo_hud_mode", false);
        brightness = preferences.getString("speedo_brightness", "high");
        unit = preferences.getString("speedo_unit", "k");
        // Color.parseColor("#000000") is 0xFF000000, which is non-zero, so the default black still
        // paints; only a stored 0 (transparent black) leaves the swatch as it was.
        if (backgroundColor != 0) {
            backgroundColorLayout.setBackgroundColor(backgroundColor);
        }
        if (textColor != 0) {
            textColorLayout.setBackgroundColor(textColor);
        }
        simpleModeCheckBox.setChecked(simpleMode);
        hudModeCheckBox.setChecked(hudMode);
    }

    public void onTerms(View view) {
        PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
        UrlOpener.openUrl(this, premiumHelper.configuration.getString(ConfigKey.TERMS_URL));
    }

    public void rateUs(View view) {
        FragmentManager fm = getSupportFragmentManager();
        PremiumHelper.Companion.getInstance().rateHelper.showRateDialog(fm, -1, null, null);
    }

    /**
     * Shows a Yes/No confirmation before wiping all settings; nothing changes unless Yes is
     * pressed.
     */
    public void reset(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mTitle = "Reset";
        builder.P.mMessage = "All settings will be set to defaults";
        builder.P.mPositiveButtonText = builder.P.mContext.getText(android.R.string.yes);
        builder.P.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Clear must be committed before the two colour puts, because they use separate
                // editors and the puts would otherwise be wiped; clear removes every key in the
                // default preferences file, not only the "speedo_" ones.
                preferences.edit().clear().commit();
                preferences.edit().putInt("speedo_background_color", Color.parseColor("#000000")).commit();
                preferences.edit().putInt("speedo_text_color", Color.parseColor(getString(R.string.orange_speedo))).commit();
                // The swatches and checkboxes are reset by hand to match; the colour and mode
                // fields keep their old values until the next onResume, while brightness and unit
                // are re-read when their dialogs open.
                backgroundColorLayout.setBackgroundColor(Color.parseColor("#000000"));
                textColorLayout.setBackgroundColor(Color.parseColor(getString(R.string.orange_speedo)));
                simpleModeCheckBox.setChecked(false);
                hudModeCheckBox.setChecked(false);
            }
        };
        builder.P.mNegativeButtonText = builder.P.mContext.getText(android.R.string.no);
        // The dialog closes itself after either button, so No needs no action.
        builder.P.mNegativeButtonListener = new EmptyClickListener();
        builder.P.mIconId = R.drawable.ic_info;
        AlertDialog resetDialog = builder.create();
        resetDialog.show();
    }

    public void selectBackgroundColor(View view) {
        ColorPickerDialog backgroundColorDialog = new ColorPickerDialog(this);
        backgroundColorDialog.P.mTitle = "Select Background Color";
        // On a pick, the colour is committed, previewed at once, and followed by an interstitial
        // ad.
        backgroundColorDialog.setColorListener(new ColorListener() {
            @Override
            public final void onColorSelected(ColorEnvelope selection) {
                int color = selection.color;
                preferences.edit().putInt("speedo_background_color", color).commit();
                backgroundColorLayout.setBackgroundColor(color);
                Premium.showInterstitialAd(MySpeedoSettingsActivity.this);
            }
        });
        backgroundColorDialog.setDismissListener(new BackgroundColorDismissListener());
        backgroundColorDialog.e = true;
        backgroundColorDialog.f = true;
        backgroundColorDialog.create().show();
    }

    public void selectBrightness(View view) {
        // Re-read so the checked row reflects the stored value, including after a reset.
        brightness = preferences.getString("speedo_brightness", "high");
        AlertDialog.Builder builder = new AlertDialog.Builder(MySpeedoSettingsActivity.this);
        // Holds the checked position so the OK button can read the choice
        int[] selected = new int[1];
        String[] whichBrightness = getResources().getStringArray(R.array.brightness_value);
        // Sorting is needed because binarySearch requires sorted input, and the sorted array is
        // also what the list shows, so the found index and the saved string refer to the same row.
        // For example, if the sorted array were {"high","low","medium"} and "low" were stored, the
        // list would open with row 1 checked.
        Arrays.sort(whichBrightness);
        selected[0] = Arrays.binarySearch(whichBrightness, brightness);
        // Tapping a row only updates selected[0]; it neither saves nor closes the dialog.
        builder.setSingleChoiceItems(whichBrightness, selected[0], new BrightnessSelectListener(selected));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor edit = preferences.edit();
                // This is the last tapped row, or the initial search result if no row was tapped.
                int position = selected[0];
                edit.putString("speedo_brightness", whichBrightness[position]).commit();
            }
        });
        // Cancel closes the dialog without writing, discarding any row tapped.
        builder.setNegativeButton("CANCEL", new BrightnessCancelListener());
        AlertDialog unitsAlert = builder.create();
        unitsAlert.show();
    }

    public void selectTextColor(View view) {
        ColorPickerDialog textColorDialog = new ColorPickerDialog(this);
        textColorDialog.P.mTitle = "Select Text Color";
        textColorDialog.setColorListener(new ColorListener() {
            @Override
            public final void onColorSelected(ColorEnvelope selection) {
                int color = selection.color;
                preferences.edit().putInt("speedo_text_color", color).commit();
                textColorLayout.setBackgroundColor(color);
                Premium.showInterstitialAd(MySpeedoSettingsActivity.this);
            }
        });
        textColorDialog.setDismissListener(new TextColorDismissListener());
        textColorDialog.e = true;
        textColorDialog.f = true;
        textColorDialog.create().show();
    }

    public void selectUnit(View view) {
        unit = preferences.getString("speedo_unit", "k");
        AlertDialog.Builder builder = new AlertDialog.Builder(MySpeedoSettingsActivity.this);
        // Rows show the labels from unit_name while unit_value supplies the saved strings, so the
        // two arrays must list units at matching positions.
        String[] whichUnit = getResources().getStringArray(R.array.unit_name);
        // Holds the checked position so the OK button can read the choice
        int[] selected = new int[1];
        String[] unitValues = getResources().getStringArray(R.array.unit_value);
        // The starting row is found by searching the stored value among the values, not the
        // labels.
        selected[0] = Arrays.binarySearch(unitValues, unit);
        builder.setSingleChoiceItems(whichUnit, selected[0], new UnitSelectListener(selected));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor edit = preferences.edit();
                int position = selected[0];
                // Saves the value string at the chosen position, not the label shown to the user.
                edit.putString("speedo_unit", unitValues[position]).commit();
            }
        });
        builder.setNegativeButton("CANCEL", new UnitCancelListener());
        AlertDialog unitsAlert = builder.create();
        unitsAlert.show();
    }

    public void sendEmail(View view) {
        // Sends a support email to the address from resources, with the app name as the subject.
        String email = getString(R.string.categories_email);
        String subject = getString(R.string.categories_app_name);
        SupportEmail.send(this, email, subject);
    }

    public void shareIt(View view) {
        PremiumHelperUtils.Share.shareMyApp(this);
    }

    /**
     * Works both as the checkbox's own handler, where the click has already toggled it, and as the
     * enclosing row's handler, where the box is found inside the row and toggled here; in either
     * case the resulting checked state is saved.
     */
    public void hudMode(View view) {
        CompoundButton hudCheckBox;
        if (view.getId() == R.id.checkbox_hud_mode) {
            hudCheckBox = (CheckBox) view;
        } else {
            ConstraintLayout ll = (ConstraintLayout) view;
            hudCheckBox = (CheckBox) ll.findViewById(R.id.checkbox_hud_mode);
            hudCheckBox.setChecked(!hudCheckBox.isChecked());
        }
        // apply writes asynchronously, unlike the commit calls used by the dialog listeners.
        preferences.edit().putBoolean("speedo_hud_mode", hudCheckBox.isChecked()).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Content and views must be bound here, before onResume reads preferences into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_speedo_settings);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        simpleModeCheckBox = findViewById(R.id.checkbox_simple_mode);
        hudModeCheckBox = findViewById(R.id.checkbox_hud_mode);
        backgroundColorLayout = findViewById(R.id.background_color_layout);
        textColorLayout = findViewById(R.id.text_color_layout);
        removeAdsButton = findViewById(R.id.remove_ads_button);
        removeAdsBanner = findViewById(R.id.ads_banner);
        privacyButton = findViewById(R.id.button_privacy_settings);
        termsButton = findViewById(R.id.button_terms);
        adsStatusText = findViewById(R.id.text_ads_status);
    }

    public void removeAds(View view) {
        // Opens the premium purchase screen, passing "from_settings" as the source tag.
        Premium.showPremiumOffering(this, "from_settings");
    }

    public void simpleModeListener(View view) {
        CompoundButton simpleCheckBox;
        // Same pattern as hudMode: a direct checkbox click is already toggled, while a click on
        // the row flips the box by hand before the state is saved.
        if (view.getId() == R.id.checkbox_simple_mode) {
            simpleCheckBox = (CheckBox) view;
        } else {
            ConstraintLayout ll = (ConstraintLayout) view;
            simpleCheckBox = (CheckBox) ll.findViewById(R.id.checkbox_simple_mode);
            simpleCheckBox.setChecked(!simpleCheckBox.isChecked());
        }
        preferences.edit().putBoolean("speedo_simple_mode", simpleCheckBox.isChecked()).apply();
    }
}
