/*
 * Declares a circle overlay's operations on top of the shared overlay contract: reading and
 * setting center, radius, fill and stroke, plus a containsPoint check for a LatLng. Every method
 * may throw the checked RemoteException, so callers must catch or rethrow it.
 */
package app.maps.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

public interface ICircleDelegate extends IOverlayDelegate {

    int getFillColor() throws android.os.RemoteException;

    boolean containsPoint(LatLng latLng) throws android.os.RemoteException;

    LatLng getCenter() throws android.os.RemoteException;

    void setStrokeColor(int strokeColor) throws android.os.RemoteException;

    double getRadius() throws RemoteException;

    void setCenter(LatLng latLng) throws android.os.RemoteException;

    void setRadius(double radius) throws android.os.RemoteException;

    void setFillColor(int fillColor) throws android.os.RemoteException;

    void setStrokeWidth(float strokeWidth) throws android.os.RemoteException;

    float getStrokeWidth() throws android.os.RemoteException;

    int getStrokeColor() throws android.os.RemoteException;
}
