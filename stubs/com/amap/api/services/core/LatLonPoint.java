// Stand-in for the place search SDK's point type (com.amap.api.services.core.LatLonPoint),
// with only the members this project calls. See poisearch/PoiSearch.java.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
