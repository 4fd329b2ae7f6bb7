package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's ActionBarDrawerToggle: only its Delegate, which an activity hands out. */
public final class ActionBarDrawerToggle {
    /** getActionBarThemedContext() is the themed context; there is no up indicator. */
    public static final class Delegate {
        private final Context context;

        Delegate(Context context) {
            this.context = context;
        }

        public Context getActionBarThemedContext() {
            return context;
        }

        /**
         * Always null here, while AppCompat's delegate returns the theme's up indicator drawable.
         */
        public Drawable getThemeUpIndicator() {
            return null;
        }
    }
}
