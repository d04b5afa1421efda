// Stand-in for the second map SDK's marker image (com.tencent.mapsdk.raster.model.BitmapDescriptor):
// the drawable resource it shows, 0 for the default marker. See tencentmap/mapsdk/map/MapView.java.
package com.tencent.mapsdk.raster.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
