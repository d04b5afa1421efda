/*
 * Converts between LatLng and positions. toScreenLocation and fromScreenLocation run in opposite
 * directions over an integer Point, toMapLocation yields a float PointF, and getVisibleRegion
 * returns a VisibleRegion.
 */
package app.maps.remote;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

public interface IProjectionDelegate {

    PointF toMapLocation(LatLng latLng) throws RemoteException;

	Point toScreenLocation(LatLng latLng) throws RemoteException;

    LatLng fromScreenLocation(Point point) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}
