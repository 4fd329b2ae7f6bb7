/*
 * Logs rate-dialog requests without showing a dialog; show then runs onDone, while showRateDialog
 * ignores its arguments.
 */
package flows;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import config.Configuration;
import logging.Logger;
import premium.AppPreferences;

/** Stand-in for the premium SDK's rating flow: logs the rate dialog and carries on. */
public final class RateHelper {
    public final Configuration config;
    public final AppPreferences preferences;

    public enum Mode { VALIDATE_INTENT, ALL, NONE }

    public RateHelper(Configuration config, AppPreferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    public static void show(Activity activity, Runnable onDone) {
        Logger.log("rate dialog shown: %s", activity.getClass().getSimpleName());
        onDone.run();
    }

    public void showRateDialog(FragmentManager fragmentManager, int theme, Object source, Object onDone) {
        Logger.log("rate dialog shown");
    }
}
