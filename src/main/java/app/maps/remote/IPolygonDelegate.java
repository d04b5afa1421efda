/*
 * Adds polygon specifics to the overlay contract: its vertices as LatLng points, a containsPoint
 * check, and fill and stroke styling. Every method here throws RemoteException.
 */
package app.maps.remote;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface IPolygonDelegate extends IOverlayDelegate {
    void setPoints(List<LatLng> latLngs) throws android.os.RemoteException;

    int getFillColor() throws android.os.RemoteException;

    List<LatLng> getPoints() throws android.os.RemoteException;

    boolean containsPoint(LatLng latLng) throws android.os.RemoteException;

    void setStrokeColor(int strokeColor) throws android.os.RemoteException;

    void setFillColor(int fillColor) throws android.os.RemoteException;

    void setStrokeWidth(float strokeWidth) throws android.os.RemoteException;

    float getStrokeWidth() throws android.os.RemoteException;

    int getStrokeColor() throws android.os.RemoteException;
}
