/*
 * Adds line specifics to the overlay contract: LatLng points, color, width, and dotted and
 * geodesic flags. Only setDottedLine among the flag methods throws RemoteException; isDottedLine,
 * setGeodesic and isGeodesic declare none.
 */
package app.maps.remote;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface IPolylineDelegate extends IOverlayDelegate {
    int getColor() throws android.os.RemoteException;

    float getWidth() throws android.os.RemoteException;

    void setPoints(List<LatLng> points) throws android.os.RemoteException;

    List<LatLng> getPoints() throws android.os.RemoteException;

    void setDottedLine(boolean isDottedLine) throws android.os.RemoteException;

    boolean isDottedLine();

    void setGeodesic(boolean geodesic);

    boolean isGeodesic();

    void setColor(int color) throws android.os.RemoteException;

    void setWidth(float width) throws android.os.RemoteException;
}
