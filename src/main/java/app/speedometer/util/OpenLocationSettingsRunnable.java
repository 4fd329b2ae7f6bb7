/*
 * Sends the user to the system location settings through MainActivity's settings launcher, so the
 * result comes back to that launcher's callback; the premium controller's next resume is flagged
 * before leaving.
 */
package app.speedometer.util;

import android.content.Intent;
import android.provider.Settings;

import com.za.speedo.meter.speed.detector.MainActivity;

import premium.PremiumController;

/**
 * Opens the system location settings.
 */
public final class OpenLocationSettingsRunnable implements Runnable {

    public final MainActivity activity;

    public OpenLocationSettingsRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PremiumController.companion.getClass();
        PremiumController.Companion.getInstance().ignoreNextResume();
        activity.settingsLauncher.launch(intent);
    }
}
