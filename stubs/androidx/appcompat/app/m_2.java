package androidx.appcompat.app;

import android.content.Context;

import java.lang.ref.WeakReference;

import collections.CompactSet;
import localization.Locales;

/** Stand-in for AndroidX's AppCompatDelegate locale parts (compile-only, not a job of this app). */
public abstract class m_2 {
    public static final CompactSet<WeakReference<m_2>> i_4 = new CompactSet<>();
    public static Locales e_4;
    public static boolean h;

    public abstract Context g();

    public static final class a_2 {
        public static Object a(String tags) {
            return tags;
        }
    }

    public static final class b_2 {
        public static Object a(Object localeManager) {
            return localeManager;
        }

        public static void b(Object localeManager, Object locales) {
        }
    }
}
