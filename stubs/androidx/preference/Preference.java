package androidx.preference;

/** Stand-in for AndroidX's Preference (compile-only: its click listener type). */
public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
