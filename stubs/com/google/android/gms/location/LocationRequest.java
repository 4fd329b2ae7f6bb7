// Stand-in for Google Play services' LocationRequest: priority, intervals, smallest displacement.
package com.google.android.gms.location;

public final class LocationRequest {

    // Priority (100 high accuracy), fastest interval in ms, smallest displacement in metres.
    public int c;
    public long e;
    public float i;
    private long interval;

    // Sets the interval in ms.
    public LocationRequest C(long millis) {
        interval = millis;
        return this;
    }

    public long getIntervalMillis() {
        return interval;
    }
}
