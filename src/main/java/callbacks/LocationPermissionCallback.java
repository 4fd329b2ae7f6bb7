/*
 * Single-method listener invoked after location access is granted; it carries no result data.
 */
package callbacks;

/**
 * Told when the location permission has been granted.
 */
public interface LocationPermissionCallback {
    void onLocationPermissionGranted();
}
