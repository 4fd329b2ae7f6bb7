package handlers;

import android.app.Activity;

import logging.Logger;
import premium.AdsManager;
import premium.PremiumState;

/** Stand-in for the premium SDK's ads and analytics helper: interstitials for unpaid users, screen logs. */
public final class AdHelper {
    public static void showInterstitial(Activity activity) {
        if (!PremiumState.isActive()) {
            AdsManager.Companion.getInstance().showInterstitialAd(activity, null, false, true);
        }
    }

    public static void logScreen(String screen) {
        Logger.log("screen: %s", screen);
    }
}
