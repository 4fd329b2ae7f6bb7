// Stand-in for Google Play services' api call message: the call to run.
package com.google.android.gms.common.api.internal;

import fused.FusedLocationClient;

public final class K_2 {

    final X_2 call;

    public K_2(X_2 call, int signInCount, FusedLocationClient client) {
        this.call = call;
    }
}
