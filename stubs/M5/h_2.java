package M5;

import android.app.Activity;

import handlers.AdHelper;
import screens.ScreenLauncher;

/** Stand-in for the premium SDK's facade: screen logs, interstitials and the offer. */
public final class h_2 {
    public static void b(Activity activity) {
        AdHelper.showInterstitial(activity);
    }

    public static void c(String screen) {
        AdHelper.logScreen(screen);
    }

    public static void d(Activity activity, String source) {
        ScreenLauncher.open(activity, source);
    }
}
