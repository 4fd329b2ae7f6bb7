package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.content.Intent;

import premium.PremiumState;

/** Stand-in for the premium SDK's utilities: the ads-removed state and sharing the app. */
public final class PremiumHelperUtils {
    public static boolean hasActivePurchase() {
        return PremiumState.isActive();
    }

    public static final class Share {
        public static void shareMyApp(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
