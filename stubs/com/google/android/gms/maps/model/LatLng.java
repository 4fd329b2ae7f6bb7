// Stand-in for Google Play services' LatLng: latitude c and longitude d in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double c;
    public final double d;

    public LatLng(double latitude, double longitude) {
        this.c = latitude;
        this.d = longitude;
    }
}
