package premium;

import logging.Logger;

/** Stand-in for the premium SDK's controller: purchase analytics and the skip-next-resume flag. */
public final class PremiumController {
    public static final Companion companion = new Companion();
    private static final PremiumController INSTANCE = new PremiumController();
    public final Analytics analytics = new Analytics();
    public boolean ignoreNextResume;

    public static final class Companion {
        public static PremiumController getInstance() {
            return INSTANCE;
        }
    }

    public static final class Analytics {
        public void trackPurchaseStarted(String source, String sku) {
            Logger.log("purchase started: %s %s", source, sku);
        }
    }

    public void ignoreNextResume() {
        ignoreNextResume = true;
    }
}
