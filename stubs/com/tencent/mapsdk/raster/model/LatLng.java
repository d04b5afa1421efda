// Stand-in for the second map SDK's coordinate (com.tencent.mapsdk.raster.model.LatLng); that SDK
// is a renderer that is not served. See tencentmap/mapsdk/map/MapView.java.
package com.tencent.mapsdk.raster.model;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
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
