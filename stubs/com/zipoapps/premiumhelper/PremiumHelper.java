package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;

import config.ConfigKey;
import config.Configuration;
import flows.RateHelper;
import premium.AppPreferences;

/**
 * Stand-in for the premium SDK's main object: the Application hands it the main activity class
 * and the privacy and terms links; it holds the configuration and the rating flow.
 */
public final class PremiumHelper {
    public static final Companion Companion = new Companion();
    private static PremiumHelper instance;
    public final Class<? extends Activity> mainActivityClass;
    public final Configuration configuration = new Configuration();
    public final RateHelper rateHelper;

    private PremiumHelper(Application application, Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
        rateHelper = new RateHelper(configuration, new AppPreferences(application));
    }

    public static void init(Application application, Class<? extends Activity> mainActivityClass, String privacyLink, String termsLink) {
        instance = new PremiumHelper(application, mainActivityClass);
        instance.configuration.values.put(ConfigKey.PRIVACY_URL, privacyLink);
        instance.configuration.values.put(ConfigKey.TERMS_URL, termsLink);
    }

    public boolean isLegalInfoVisible() {
        return !configuration.getString(ConfigKey.PRIVACY_URL).isEmpty() && !configuration.getString(ConfigKey.TERMS_URL).isEmpty();
    }

    public static final class Companion {
        public PremiumHelper getInstance() {
            return instance;
        }
    }
}
