package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for AndroidX's app-locale storage (compile-only, not a job of this app). */
public final class E_2 {
    public static String b(Context context) {
        return "";
    }
}
