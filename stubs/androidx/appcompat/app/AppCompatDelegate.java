package androidx.appcompat.app;

import android.content.Context;

import java.lang.ref.WeakReference;

import collections.CompactSet;
import localization.Locales;

/** Stand-in for AndroidX's AppCompatDelegate locale parts (compile-only, not a job of this app). */
public abstract class AppCompatDelegate {
    public static final CompactSet<WeakReference<AppCompatDelegate>> sActivityDelegates = new CompactSet<>();
    public static Locales sRequestedAppLocales;
    public static boolean sIsFrameworkSyncChecked;

    public abstract Context getContextForDelegate();

    public static final class Api24Impl {
        public static Object localeListForLanguageTags(String tags) {
            // Returns the tags string as is, while AndroidX returns
            // LocaleList.forLanguageTags(tags).
            return tags;
        }
    }

    public static final class Api33Impl {
        /**
         * Returns its argument, while AndroidX returns LocaleManager.getApplicationLocales().
         */
        public static Object localeManagerGetApplicationLocales(Object localeManager) {
            return localeManager;
        }

        public static void localeManagerSetApplicationLocales(Object localeManager, Object locales) {
        }
    }
}
