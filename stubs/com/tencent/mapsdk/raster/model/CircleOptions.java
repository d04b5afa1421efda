// Stand-in for the second map SDK's circle options (com.tencent.mapsdk.raster.model.CircleOptions).
// See tencentmap/mapsdk/map/MapView.java.
package com.tencent.mapsdk.raster.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Ignored here, unlike the SDK, which draws this outline width.
     */
    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }
}
