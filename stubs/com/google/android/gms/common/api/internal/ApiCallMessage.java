// Stand-in for Google Play services' api call message: the call to run.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class ApiCallMessage {

    final RegisterListenerCall call;

    public ApiCallMessage(RegisterListenerCall call, int signInCount, FusedLocationProviderClient client) {
        this.call = call;
    }
}
