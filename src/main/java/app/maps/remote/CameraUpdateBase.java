/*
 * Carries the settings for one camera change in public, unchecked fields. Being abstract, it is
 * only instantiated through subclasses, which start with type none and every other field at zero,
 * false or null.
 */
package app.maps.remote;

import android.graphics.Point;

public abstract class CameraUpdateBase {

    public float zoom;
    public com.amap.api.maps2d.model.LatLngBounds bounds;
    public int width;
    public int height;
    public CameraUpdateType type = CameraUpdateType.none;
    public float x;
    public float y;
    public com.amap.api.maps2d.model.CameraPosition target;
    public float bearing;
    public int padding;
    public boolean usePoint = false;
    public Point point = null;

    public enum CameraUpdateType {
        none,
        zoomIn,
        changeCenter,
        changeGeoCenterZoom,
        zoomOut,
        zoomTo,
        zoomBy,
        scrollBy,
        newCameraPosition,
        newLatLngBounds,
        newLatLngBoundsWithSize,
        changeGeoCenterZoomTiltBearing;
    }
}
