// Stand-in for Google Play services' LocationRequest: priority, intervals, smallest displacement.
package com.google.android.gms.location;

public final class LocationRequest {

    // Priority (100 high accuracy), fastest interval in ms, smallest displacement in metres.
    public int priority;
    public long fastestIntervalMillis;
    public float smallestDisplacementMeters;
    private long interval;

    /**
     * Negative values are accepted; Play services' setInterval rejects a negative interval.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getIntervalMillis() {
        return interval;
    }
}
