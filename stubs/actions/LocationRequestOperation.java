// Stand-in for Google Play services' request location updates call: LocationManager GPS fixes to the listener.
package actions;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.RemoveLocationUpdatesCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class LocationRequestOperation implements LocationListener {

    private final RemoveLocationUpdatesCall unregisterCall;
    private final LocationRequest request;

    public LocationRequestOperation(RemoveLocationUpdatesCall unregisterCall, LocationRequest request) {
        this.unregisterCall = unregisterCall;
        this.request = request;
    }

    public void run(TaskCompletionSource<Void> source) {
        unregisterCall.forwarder = this;
        LocationManager manager = unregisterCall.client.context.getSystemService(LocationManager.class);
        // GPS regardless of priority, unlike the fused client, which chooses sources by priority.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), request.smallestDisplacementMeters, this,
                unregisterCall.holder.looper);
        source.setResult(null);
    }

    /**
     * One fix per result; the fused client can batch several.
     */
    @Override
    public void onLocationChanged(Location location) {
        ((LocationCallback) unregisterCall.holder.listener).onLocationResult(new LocationResult(List.of(location)));
    }
}
