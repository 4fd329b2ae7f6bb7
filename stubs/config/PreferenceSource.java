package config;

import premium.AppPreferences;

/** Stand-in for the premium SDK's preference reader. */
public final class PreferenceSource {
    public static final class Companion {
        public static String getString(AppPreferences preferences, String key, String defaultValue) {
            return preferences.preferences.getString(key, defaultValue);
        }
    }
}
