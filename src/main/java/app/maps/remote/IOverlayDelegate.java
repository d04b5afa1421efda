/*
 * Declares the operations shared by the circle, polygon and polyline delegates, which extend it:
 * removal, z-index, visibility, id and remote equality. Only destroy declares no RemoteException.
 */
package app.maps.remote;

import android.os.RemoteException;

public interface IOverlayDelegate {

    void remove() throws RemoteException;

    void setZIndex(float zIndex) throws android.os.RemoteException;

    float getZIndex() throws RemoteException;

    boolean equalsRemote(IOverlayDelegate other) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void destroy();

    int hashCodeRemote() throws RemoteException;

    void setVisible(boolean visible) throws android.os.RemoteException;

    String getId() throws android.os.RemoteException;
}
