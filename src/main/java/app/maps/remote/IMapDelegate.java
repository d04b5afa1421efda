/*
 * Declares one map's control surface: camera reads, moves and animations driven by CameraUpdate
 * objects, overlay creation from option objects, listener registration, layer and control toggles,
 * zoom limits, and lifecycle hooks. Nine setters, such as setMapType and setMyLocation, and
 * several getters declare no checked exception. The remaining methods throw RemoteException, so
 * which calls need a try block depends on each signature.
 */
package app.maps.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.UiSettings;

import java.util.List;

public interface IMapDelegate {
    com.amap.api.maps2d.model.CameraPosition getCameraPosition() throws RemoteException;

    com.amap.api.maps2d.model.LatLngBounds getMapBounds();

    boolean loadCustomMapStyleFile(String path);

    /**
     * Like animateCamera further down, this takes a CameraUpdate and a CancelableCallback. The
     * extra long duration is the only difference in the signature, and this interface does not fix
     * its unit.
     */
    void animateCameraWithDuration(com.amap.api.maps2d.CameraUpdate update, long duration, com.amap.api.maps2d.AMap.CancelableCallback callback) throws RemoteException;

    void setOnCameraChangeListener(com.amap.api.maps2d.AMap.InfoWindowAdapter listener) throws RemoteException;

    Polyline addMarker(PolylineOptions options) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void setOnMapClickListener(com.amap.api.maps2d.AMap.OnMapLoadedListener listener) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    TileOverlay addOverlay(TileOverlayOptions options) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    Polygon addPolyline(PolygonOptions options) throws RemoteException;

    void onPause();

    void setOnMapLongClickListener(com.amap.api.maps2d.AMap.OnCameraChangeListener listener) throws RemoteException;

    /**
     * Zoom uses mixed types: setZoomTo takes a float and setMaxZoomLevel takes an int. Levels are
     * read through getZoomLevelInt or getZoomLevelFloat, and getMaxZoomLevel or
     * getMaxZoomLevelFloat. Of these, only getZoomLevelInt declares RemoteException.
     */
    void setZoomTo(float zoom) throws RemoteException;

    void changeCamera(com.amap.api.maps2d.CameraUpdate update) throws RemoteException;

    int getLogoPosition();

    void moveCamera(com.amap.api.maps2d.CameraUpdate update) throws RemoteException;

    float getMinZoomLevel();

    boolean isViewCreated(String name) throws RemoteException;

    /**
     * Returns a List of RemoteMarker. The interface does not say whether the list is a snapshot or
     * backed by the map, so callers should not rely on either.
     */
    List<com.amap.api.maps2d.model.RemoteMarker> getMarkers() throws RemoteException;

    Text addGroundOverlay(TextOptions options) throws RemoteException;

    com.amap.api.maps2d.Projection getUiSettings() throws RemoteException;

    float getMaxZoomLevelFloat();

    int getZoomLevelInt() throws RemoteException;

    void setOnTextClickListener(com.amap.api.maps2d.AMap.OnMapTouchListener listener) throws RemoteException;

    void setOnPolylineClickListener(com.amap.api.maps2d.AMap.OnMarkerClickListener listener) throws RemoteException;

    void destroy();

    void setOnInfoWindowClickListener(com.amap.api.maps2d.AMap.OnMapScreenShotListener listener);

    View getView() throws RemoteException;

    void setMapPaddingTop(int paddingTop) throws RemoteException;

    int getMapType();

    void setMaxZoomLevel(int maxZoomLevel);

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setStyleMarker(String markerId) throws RemoteException;

    void setOnMyLocationChangeListener(com.amap.api.maps2d.AMap.OnMapLongClickListener listener) throws RemoteException;

    int getMaxZoomLevel();

    void animateCamera(com.amap.api.maps2d.CameraUpdate update, com.amap.api.maps2d.AMap.CancelableCallback callback) throws RemoteException;

    void setMapType(int mapType);

    void clear() throws RemoteException;

    /**
     * getMyLocation may throw RemoteException, while its counterpart setMyLocation further down
     * declares none. Both carry an android.location.Location.
     */
    Location getMyLocation() throws RemoteException;

    UiSettings getProjection() throws RemoteException;

    void setBuildingEnabled(boolean enabled) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled);

    void setOnMapLoadedListener(com.amap.api.maps2d.AMap.OnMapClickListener listener) throws RemoteException;

    float getZoomLevelFloat();

    void setOnMarkerClickListener(com.amap.api.maps2d.LocationSource listener) throws RemoteException;

    com.amap.api.maps2d.AMap.OnCameraChangeListener getMapCompass() throws RemoteException;

    void addTileOverlay(com.amap.api.maps2d.model.LocationStyle options) throws RemoteException;

    /**
     * Of the lifecycle hooks, only onLowMemory declares RemoteException. onPause, onResume and
     * destroy do not, so a caller forwarding all four needs a try block around this one alone.
     */
    void onLowMemory() throws RemoteException;

    float getScalePerPixel();

    void setLocationSource(com.amap.api.maps2d.AMap.OnCacheRemoveListener source) throws RemoteException;

    void setLogoPosition(int position);

    void setOnPOIClickListener(com.amap.api.maps2d.AMap.OnMarkerDragListener listener) throws RemoteException;

    void setMyLocation(Location location);

    void setOnMapTouchListener(com.amap.api.maps2d.AMap.OnMyLocationChangeListener listener) throws RemoteException;

    void onResume();

    void setOnMarkerDragListener(com.amap.api.maps2d.AMap.OnInfoWindowClickListener listener) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    com.amap.api.maps2d.model.RemoteMarker addText(com.amap.api.maps2d.model.RemoteMarkerOptions options) throws RemoteException;

    void setCompassEnabled(boolean enabled);

    /**
     * Takes and returns nothing and declares no checked exception, as does freeOffScreenResource
     * at the end.
     */
    void invalidate();

    void setZoomControlsEnabled(boolean enabled);

    /**
     * Returns an android.os.Handler. Anything posted to it runs on the thread of the Looper that
     * Handler is bound to, which need not be the caller's thread.
     */
    Handler getHandler();

    com.amap.api.maps2d.model.GroundOverlay addPolygon(com.amap.api.maps2d.model.GroundOverlayOptions options) throws RemoteException;

    com.amap.api.maps2d.model.Circle addShape(com.amap.api.maps2d.model.CircleOptions options) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled);

    void freeOffScreenResource();
}
