/*
 * Declares operations on a ground overlay: its size, position, bounds, bearing, anchor, image and
 * transparency. Unlike the circle, polygon and polyline delegates, it does not extend
 * IOverlayDelegate, so it carries no remove, visibility or z-index methods of its own. Every
 * method throws the checked RemoteException, so each call needs a try block or a throws clause.
 */
package app.maps.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface IGroundOverlayDelegate {

    void setDimensions(float width, float height) throws RemoteException;

    float getHeight() throws RemoteException;

    float getWidth() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws android.os.RemoteException;

    float getBearing() throws RemoteException;

    void setWidth(float width) throws android.os.RemoteException;

    void setImageDescriptor(com.amap.api.maps2d.model.BitmapDescriptor bitmapDescriptor) throws RemoteException;

    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    LatLngBounds getBounds() throws android.os.RemoteException;

    void setBearing(float bearing) throws android.os.RemoteException;

    void setAnchor(float x, float y) throws android.os.RemoteException;

    void setTransparency(float transparency) throws android.os.RemoteException;

    float getTransparency() throws android.os.RemoteException;
}
