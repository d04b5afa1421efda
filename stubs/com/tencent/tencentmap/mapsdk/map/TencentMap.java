// Stand-in for the second map SDK's map (com.tencent.tencentmap.mapsdk.map.TencentMap): keeps the
// centre, zoom, markers and circles it is given, and has its view drawn again when they change.
// See MapView.java.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private LatLng center = new LatLng(0, 0);
    private int zoom;
    private final Runnable changed;

    TencentMap(Runnable changed) {
        this.changed = changed;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed.run();
    }

    /**
     * Moves at once here; the SDK animates the map to the centre.
     */
    public void animateTo(LatLng center) {
        this.center = center;
        changed.run();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        changed.run();
    }

    public int getZoomLevel() {
        return zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed.run();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        changed.run();
        return circle;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Circle> getCircles() {
        return circles;
    }
}
