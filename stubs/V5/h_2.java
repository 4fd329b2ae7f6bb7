package V5;

import android.app.Activity;
import android.content.Intent;

import premium.PremiumState;

/** Stand-in for the premium SDK's utilities: the ads-removed state and sharing the app. */
public final class h_2 {
    public static boolean c() {
        return PremiumState.isActive();
    }

    public static final class a_2 {
        public static void a(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
