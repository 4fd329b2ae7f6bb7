/*
 * Checks whether location providers are on by asking the system LocationManager afresh on each
 * call, with no cached answer between calls.
 */
package app.speedometer.util;

import android.content.Context;
import android.location.LocationManager;

public final class GpsStatusChecker {

    public final Context context;
    public boolean gpsEnabled = false;

    public LocationManager locationManager;

    public GpsStatusChecker(Context context) {
        this.context = context;
    }

    /**
     * True only when both the GPS and the network providers are enabled; gpsEnabled keeps the
     * GPS-only result, and any exception, such as from a null manager, is printed and gives false.
     */
    public final boolean isLocationEnabled() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            return gpsEnabled && networkEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
