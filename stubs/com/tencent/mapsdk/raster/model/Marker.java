// Stand-in for the second map SDK's marker (com.tencent.mapsdk.raster.model.Marker): keeps what it
// was given. See tencentmap/mapsdk/map/MapView.java.
package com.tencent.mapsdk.raster.model;

public final class Marker {
    private LatLng position;
    private final String title;
    private final int iconResource;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.iconResource = options.icon.resourceId;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    /** The marker image's drawable resource, 0 for the default marker. */
    public int getIconResource() {
        return iconResource;
    }

    /** Markers are drawn unrotated here. */
    public void setRotation(float rotation) {
    }

    public void showInfoWindow() {
    }
}
