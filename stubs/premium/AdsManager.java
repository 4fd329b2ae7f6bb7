package premium;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;

import flows.RateHelper;
import logging.Logger;

/** Stand-in for the premium SDK's ads manager: interstitials are logged; the exit handler lets the user leave. */
public final class AdsManager {
    public final RateHelper rateHelper = PremiumHelper.Companion.getInstance().rateHelper;
    public final ExitHandler exitHandler = new ExitHandler();

    public static final class Companion {
        public static AdsManager getInstance() {
            return new AdsManager();
        }
    }

    public static final class ExitHandler {
        public boolean shouldExit(Activity activity) {
            return true;
        }
    }

    public void showInterstitialAd(Activity activity, Object callback, boolean force, boolean delay) {
        Logger.log("interstitial shown: %s", activity.getClass().getSimpleName());
    }
}
