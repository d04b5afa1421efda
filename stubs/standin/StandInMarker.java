/*
 * Ids run Marker1, Marker2 and onward from one counter shared by all instances; remove and destroy
 * only raise public flags that callers can read; width and height come from the first icon, or 0
 * with none; setPeriod raises values below 1 to 1; isFlatRemote is fixed at false.
 */
package standin;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

import app.maps.remote.IMarkerDelegate;

/**
 * Stand-in for the map renderer's marker (the IMarkerDelegate that a drawn map hands to the marker
 * RemoteMarker): draws nothing, keeps the state it is given and gives it back.
 */
public class StandInMarker implements IMarkerDelegate {
    private static int count;
    private final String id = "Marker" + (++count);
    private LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private boolean visible = true;
    private boolean draggable;
    private boolean infoWindowShown;
    private float zIndex;
    private int period = 20;
    private ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    public float anchorU = 0.5f, anchorV = 1f, rotateAngle;
    public int offsetX, offsetY;
    public boolean removed, destroyed;

    @Override public LatLng getPosition() { return position; }
    @Override public boolean isDraggableRemote() { return draggable; }
    @Override public void setDraggableRemote(boolean isDragAble) { draggable = isDragAble; }
    @Override public void setPositionRemote(LatLng latLng) { position = latLng; }
    @Override public LatLng getPositionRemote() { return position; }
    @Override public boolean isFlatRemote() { return false; }
    @Override public void setObjectRemote(Object obj) { object = obj; }
    @Override public boolean isInfoWindowShownRemote() { return infoWindowShown; }
    @Override public Object getObjectRemote() { return object; }
    @Override public void destroy() { destroyed = true; }
    @Override public boolean isVisible() { return visible; }
    @Override public String getTitle() { return title; }
    @Override public String getSnippetText() { return snippet; }
    @Override public float getZIndex() { return zIndex; }
    @Override public void setSnippetRemote(String text) { snippet = text; }
    @Override public void setTitleRemote(String text) { title = text; }
    @Override public int getPeriodRemote() { return period; }
    @Override public void setVisible(boolean value) { visible = value; }
    @Override public void setPeriod(int value) { period = Math.max(1, value); }
    @Override public void hideInfoWindowRemote() { infoWindowShown = false; }
    @Override public void showInfoWindowRemote() { infoWindowShown = true; }
    @Override public void setInfoWindowOffset(int x, int y) { offsetX = x; offsetY = y; }
    @Override public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    @Override public boolean equalsRemote(IMarkerDelegate other) { return other == this; }
    @Override public void setZIndex(float value) { zIndex = value; }
    @Override public int hashCodeRemote() { return id.hashCode(); }

    @Override
    public boolean remove() throws RemoteException {
        removed = true;
        return true;
    }

    @Override
    public void setIcon(BitmapDescriptor icon) {
        icons = new ArrayList<>();
        icons.add(icon);
    }

    @Override public void setRotateAngle(float angle) { rotateAngle = angle; }
    @Override public void setIconsRemote(ArrayList<BitmapDescriptor> descriptors) { icons = descriptors; }
    @Override public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    @Override public int getHeight() { return icons.isEmpty() ? 0 : icons.get(0).getHeight(); }
    @Override public int getWidth() { return icons.isEmpty() ? 0 : icons.get(0).getWidth(); }
    @Override public String getId() { return id; }
}
