package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for AndroidX's AppLocalesStorageHelper (compile-only, not a job of this app). */
public final class AppLocalesStorageHelper {
    /**
     * Reads nothing here, while AndroidX reads the stored app locales from a file.
     */
    public static String readLocales(Context context) {
        return "";
    }
}
