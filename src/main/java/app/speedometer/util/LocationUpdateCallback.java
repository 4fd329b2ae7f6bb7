/*
 * Turns each batch of location fixes into speedometer readings kept in MainActivity fields, so
 * each batch builds on the last. It takes the newest fix, folds its speed into the running average
 * and maximum, and converts the values to display text. It then adds the great-circle distance
 * from the previous fix and pushes all texts to both speed fragments.
 */
package app.speedometer.util;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import app.speedometer.SpeedometerFragment;
import com.za.speedo.meter.speed.detector.MainActivity;

import java.util.List;

import com.google.android.gms.location.LocationCallback;

/**
 * Updates current, maximum and average speed and the travelled distance from each location fix.
 */
public final class LocationUpdateCallback extends LocationCallback {

    public final MainActivity activity;

    public LocationUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);

        List<Location> locations = locationResult.getLocations();
        // Only the last fix in a batch is used; earlier fixes in the same batch add neither speed
        // samples nor distance.
        Location lastLocation = locations.isEmpty() ? null : locations.get(locations.size() - 1);

        MainActivity activity = this.activity;
        // Running mean with startTime as the sample count: the old count multiplies the old mean,
        // then the incremented count divides. For example, mean 10 over 2 samples plus speed 16
        // gives (20 + 16) / 3 = 12 m/s.
        activity.averageSpeed = (activity.averageSpeed * activity.startTime++ + lastLocation.getSpeed()) / activity.startTime;

        double currentSpeed = lastLocation.getSpeed();
        if (activity.maxSpeed < currentSpeed) {
            activity.maxSpeed = currentSpeed;
        }

        // Location speed is in m/s, so 3.6 gives km/h and 2.23694 gives mph; the int cast
        // truncates, e.g. 4.9 m/s shows as 17 km/h, and any other unit leaves the old texts as
        // they were.
        if (activity.speedUnit.equals("k")) {
            activity.speedText = String.valueOf((int) (currentSpeed * 3.6));
            activity.maxSpeedText = String.valueOf((int) (activity.maxSpeed * 3.6));
            activity.averageSpeedText = String.valueOf((int) (activity.averageSpeed * 3.6));
        } else if (activity.speedUnit.equals("m")) {
            activity.speedText = String.valueOf((int) (currentSpeed * 2.23694));
            activity.maxSpeedText = String.valueOf((int) (activity.maxSpeed * 2.23694));
            activity.averageSpeedText = String.valueOf((int) (activity.averageSpeed * 2.23694));
        }

        // The first fix has no predecessor, so it only seeds lastLocation and adds no distance.
        if (activity.lastLocation != null) {
            double currentDistance = activity.distance;
            double lastLatitude = activity.lastLocation.getLatitude();
            double lastLongitude = activity.lastLocation.getLongitude();
            LatLng newPoint = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            LatLng oldPoint = new LatLng(lastLatitude, lastLongitude);

            // Haversine distance in meters
            double earthRadius = 6.371009E6;
            double lat1 = Math.toRadians(newPoint.latitude);
            double lng1 = Math.toRadians(newPoint.longitude);
            double lat2 = Math.toRadians(oldPoint.latitude);
            double lng2 = Math.toRadians(oldPoint.longitude);

            double sinHalfLat = Math.sin((lat1 - lat2) * 0.5);
            double sinHalfLng = Math.sin((lng1 - lng2) * 0.5);

            // Sum of sin² of half the latitude difference and both latitude cosines times sin² of
            // half the longitude difference; two points 0.001° apart on one meridian give an angle
            // of 1.745e-5 rad, about 111 m.
            double a_sq = Math.cos(lat2) * (Math.cos(lat1) * (sinHalfLng * sinHalfLng)) + sinHalfLat * sinHalfLat;
            double angle = 2.0 * Math.asin(Math.sqrt(a_sq));

            activity.distance = angle * earthRadius + currentDistance;

            if (activity.speedUnit.equals("k")) {
                // Distance is kept in meters and shown with one decimal, e.g. 1234.5 m shows as
                // 1.2 km or 0.8 mi.
                activity.distanceText = String.format("%.01f", activity.distance / 1000.0);
            } else if (activity.speedUnit.equals("m")) {
                activity.distanceText = String.format("%.01f", activity.distance / 1609.34);
            }
        }

        activity.lastLocation = lastLocation;

        SpeedometerFragment speedFragment = activity.speedFragment;
        // Texts are pushed only when both fragments exist; otherwise the values still update and
        // reach the screen with a later fix.
        if (speedFragment != null && activity.digitalFragment != null) {
            speedFragment.updateSpeedDisplay(
                    activity.distanceText,
                    activity.speedText,
                    activity.maxSpeedText,
                    activity.averageSpeedText,
                    activity.speedLabel,
                    activity.distanceLabel
            );

            activity.digitalFragment.updateTexts(
                    activity.distanceText,
                    activity.speedText,
                    activity.maxSpeedText,
                    activity.averageSpeedText,
                    activity.speedLabel,
                    activity.distanceLabel
            );
        }
    }
}
