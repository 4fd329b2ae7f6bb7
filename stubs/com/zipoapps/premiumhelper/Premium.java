package com.zipoapps.premiumhelper;

import android.app.Activity;

import handlers.AdHelper;
import screens.ScreenLauncher;

/** Stand-in for the premium SDK's facade: screen logs, interstitials and the offer. */
public final class Premium {
    public static void showInterstitialAd(Activity activity) {
        AdHelper.showInterstitial(activity);
    }

    public static void logScreen(String screen) {
        AdHelper.logScreen(screen);
    }

    public static void showPremiumOffering(Activity activity, String source) {
        ScreenLauncher.open(activity, source);
    }
}
