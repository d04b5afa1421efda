package app.maps.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.a0_2;
import com.amap.api.maps2d.model.b0_2;
import com.amap.api.maps2d.model.q_2;
import com.amap.api.maps2d.model.r_2;
import com.amap.api.maps2d.model.s_2;
import com.amap.api.maps2d.model.t_2;
import com.amap.api.maps2d.model.w_2;
import com.amap.api.maps2d.model.x_2;
import com.amap.api.maps2d.n_2;

import java.util.List;

/**
 * RemoteException is checked, so callers need a catch or throws clause only for the methods that
 * declare it. Implementations may not throw it from the others, such as getMapBounds, onPause or
 * setMapType.
 */
public interface IMapDelegate {
    com.amap.api.maps2d.model.c_2 getCameraPosition() throws RemoteException;

    com.amap.api.maps2d.model.LatLngBounds getMapBounds();

    boolean loadCustomMapStyleFile(String path);

    /**
     * Takes the same update and callback as animateCamera, plus an explicit duration.
     */
    void animateCameraWithDuration(com.amap.api.maps2d.f_2 update, long duration, com.amap.api.maps2d.a_2.a_3 callback) throws RemoteException;

    void setOnCameraChangeListener(com.amap.api.maps2d.a_2.b_2 listener) throws RemoteException;

    s_2 addMarker(t_2 options) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void setOnMapClickListener(com.amap.api.maps2d.a_2.g_2 listener) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    a0_2 addOverlay(b0_2 options) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    q_2 addPolyline(r_2 options) throws RemoteException;

    void onPause();

    void setOnMapLongClickListener(com.amap.api.maps2d.a_2.d_2 listener) throws RemoteException;

    void setZoomTo(float zoom) throws RemoteException;

    void changeCamera(com.amap.api.maps2d.f_2 update) throws RemoteException;

    int getLogoPosition();

    void moveCamera(com.amap.api.maps2d.f_2 update) throws RemoteException;

    float getMinZoomLevel();

    boolean isViewCreated(String name) throws RemoteException;

    List<com.amap.api.maps2d.model.j_2> getMarkers() throws RemoteException;

    w_2 addGroundOverlay(x_2 options) throws RemoteException;

    com.amap.api.maps2d.l_2 getUiSettings() throws RemoteException;

    /**
     * Float counterpart of getMaxZoomLevel. setMaxZoomLevel takes an int, so a fractional maximum
     * cannot be set through this interface.
     */
    float getMaxZoomLevelFloat();

    /**
     * Integer and float zoom readings are separate methods. This one declares RemoteException,
     * while getZoomLevelFloat does not.
     */
    int getZoomLevelInt() throws RemoteException;

    void setOnTextClickListener(com.amap.api.maps2d.a_2.j_2 listener) throws RemoteException;

    void setOnPolylineClickListener(com.amap.api.maps2d.a_2.k_2 listener) throws RemoteException;

    void destroy();

    void setOnInfoWindowClickListener(com.amap.api.maps2d.a_2.i_2 listener);

    View getView() throws RemoteException;

    void setMapPaddingTop(int paddingTop) throws RemoteException;

    int getMapType();

    void setMaxZoomLevel(int maxZoomLevel);

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setStyleMarker(String markerId) throws RemoteException;

    void setOnMyLocationChangeListener(com.amap.api.maps2d.a_2.h_2 listener) throws RemoteException;

    int getMaxZoomLevel();

    void animateCamera(com.amap.api.maps2d.f_2 update, com.amap.api.maps2d.a_2.a_3 callback) throws RemoteException;

    void setMapType(int mapType);

    void clear() throws RemoteException;

    Location getMyLocation() throws RemoteException;

    n_2 getProjection() throws RemoteException;

    void setBuildingEnabled(boolean enabled) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled);

    void setOnMapLoadedListener(com.amap.api.maps2d.a_2.f_2 listener) throws RemoteException;

    float getZoomLevelFloat();

    void setOnMarkerClickListener(com.amap.api.maps2d.i_2 listener) throws RemoteException;

    com.amap.api.maps2d.a_2.d_2 getMapCompass() throws RemoteException;

    void addTileOverlay(com.amap.api.maps2d.model.l_2 options) throws RemoteException;

    void onLowMemory() throws RemoteException;

    float getScalePerPixel();

    void setLocationSource(com.amap.api.maps2d.a_2.c_2 source) throws RemoteException;

    void setLogoPosition(int position);

    void setOnPOIClickListener(com.amap.api.maps2d.a_2.l_2 listener) throws RemoteException;

    /**
     * Declares no RemoteException, unlike getMyLocation.
     */
    void setMyLocation(Location location);

    void setOnMapTouchListener(com.amap.api.maps2d.a_2.m_2 listener) throws RemoteException;

    void onResume();

    void setOnMarkerDragListener(com.amap.api.maps2d.a_2.e_2 listener) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    com.amap.api.maps2d.model.j_2 addText(com.amap.api.maps2d.model.k_2 options) throws RemoteException;

    void setCompassEnabled(boolean enabled);

    void invalidate();

    void setZoomControlsEnabled(boolean enabled);

    Handler getHandler();

    com.amap.api.maps2d.model.f_2 addPolygon(com.amap.api.maps2d.model.g_2 options) throws RemoteException;

    com.amap.api.maps2d.model.d_2 addShape(com.amap.api.maps2d.model.e_2 options) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled);

    /**
     * destroy, onPause, onResume and freeOffScreenResource declare no exception, so callers of
     * these need no catch.
     */
    void freeOffScreenResource();
}
