// Stand-in for Google Play services' GoogleApi: only its default settings.
package com.google.android.gms.common.api;

public final class GoogleApi {

    public static final class Settings {

        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
