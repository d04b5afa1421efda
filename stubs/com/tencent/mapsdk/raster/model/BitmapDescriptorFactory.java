// Stand-in for the second map SDK's marker image factory
// (com.tencent.mapsdk.raster.model.BitmapDescriptorFactory). See tencentmap/mapsdk/map/MapView.java.
package com.tencent.mapsdk.raster.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
