// Stand-in for Google Play services' Api: names an api, whose options are none.
package com.google.android.gms.common.api;

public final class Api {

    public static final class ApiOptions {

        public static final ApiOptions NO_OPTIONS = new ApiOptions();
    }
}
