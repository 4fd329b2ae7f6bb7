package premium;

import logging.Logger;

/** Stand-in for the premium SDK's controller: purchase analytics. */
public final class PremiumController {
    public static final Companion companion = new Companion();
    private static final PremiumController INSTANCE = new PremiumController();
    public final Analytics analytics = new Analytics();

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

    /** Nothing here shows ads on resume, so there is nothing to skip. */
    public void ignoreNextResume() {
    }
}
