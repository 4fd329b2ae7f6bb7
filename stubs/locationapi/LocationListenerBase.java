// Stand-in for Google Play services' LocationCallback: receives location results.
package locationapi;

import com.google.android.gms.location.LocationResult;

public abstract class LocationListenerBase {

    public void onLocationResult(LocationResult result) {
    }
}
