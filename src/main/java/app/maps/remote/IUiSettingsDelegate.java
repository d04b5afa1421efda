/*
 * Declares switches and placements for map controls and gestures: scale, zoom and compass
 * controls, the my-location button, scroll, zoom and rotate gestures, and logo and zoom control
 * positions given as int codes. setAllGesturesEnabled sets gestures together. The rotate pair is
 * the only one without RemoteException.
 */
package app.maps.remote;

import android.os.RemoteException;

public interface IUiSettingsDelegate {

    public void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    public void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    public boolean isScaleControlsEnabled() throws RemoteException;

    public void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    public void setCompassEnabled(boolean enabled) throws RemoteException;

    public boolean isCompassEnabled() throws RemoteException;

    public boolean isZoomControlsEnabled() throws RemoteException;

    public boolean isMyLocationButtonEnabled() throws RemoteException;

    /**
     * The getter for the zoom control position is named getZoomPosition and pairs with
     * setZoomControlsPosition below. Both use an int whose codes this interface does not define.
     */
    int getZoomPosition() throws RemoteException;

    void setZoomControlsPosition(int position) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    int getLogoPosition() throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled);

    boolean isRotateGesturesEnabled();

    boolean isZoomGesturesEnabled() throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;
}
