/*
 * Declares a marker's state and operations: position, title and snippet, visibility, z-index,
 * anchor, a single icon or a list of icons with a period, info window display, drag and flat
 * flags, and an attached Object. It does not extend IOverlayDelegate, and only some methods
 * declare RemoteException, so each signature decides whether a try block is needed.
 */
package app.maps.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface IMarkerDelegate {
    LatLng getPosition();

    public boolean isDraggableRemote();

    public void setDraggableRemote(boolean isDragAble);

    public void setPositionRemote(LatLng latLng);

    public LatLng getPositionRemote();

    boolean isFlatRemote();

    void setObjectRemote(Object obj);

    boolean isInfoWindowShownRemote() throws RemoteException;

    Object getObjectRemote();

    public void destroy();

    public boolean isVisible();

    public String getTitle();

    public String getSnippetText();

    float getZIndex();

    void setSnippetRemote(String snippet);

    void setTitleRemote(String title);

    int getPeriodRemote() throws RemoteException;

    void setVisible(boolean visible);

    void setPeriod(int period) throws RemoteException;

    void hideInfoWindowRemote();

    void showInfoWindowRemote();

    void setInfoWindowOffset(int offsetX, int offsetY) throws RemoteException;

    public void setAnchor(float x, float y);

    /**
     * equalsRemote and hashCodeRemote are ordinary methods, not overrides of Object.equals and
     * hashCode. HashMap lookups and equals-based searches will therefore never call them.
     */
    boolean equalsRemote(IMarkerDelegate other);

    void setZIndex(float zIndex);

    int hashCodeRemote();

    boolean remove() throws RemoteException;

    public void setIcon(com.amap.api.maps2d.model.BitmapDescriptor bitmapDescriptor);

    void setRotateAngle(float rotate) throws RemoteException;

    void setIconsRemote(ArrayList<com.amap.api.maps2d.model.BitmapDescriptor> descriptors) throws RemoteException;

    ArrayList<com.amap.api.maps2d.model.BitmapDescriptor> getIcons() throws RemoteException;

	int getHeight();

	int getWidth();

	String getId();
}
