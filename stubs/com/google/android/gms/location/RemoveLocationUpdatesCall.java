// Stand-in for Google Play services' remove location updates call: the unregister call of one holder.
package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveLocationUpdatesCall {

    public final FusedLocationProviderClient client;
    public final ListenerHolder<?> holder;
    // Set by the register call to the listener it gave LocationManager.
    public LocationListener forwarder;

    public RemoveLocationUpdatesCall(FusedLocationProviderClient client, ListenerHolder<?> holder) {
        this.client = client;
        this.holder = holder;
    }

    public void run(TaskCompletionSource<Boolean> source) {
        if (forwarder != null) {
            client.context.getSystemService(LocationManager.class).removeUpdates(forwarder);
        }
        source.setResult(forwarder != null);
        forwarder = null;
    }
}
