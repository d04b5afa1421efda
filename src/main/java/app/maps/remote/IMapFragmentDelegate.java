/*
 * Declares lifecycle calls named after Android Fragment callbacks, option setup through
 * AMapOptions, state saving into a Bundle, and getMap, which returns the IMapDelegate that drives
 * the map. onAttach and setOptions declare no checked exception; every other method throws
 * RemoteException.
 */
package app.maps.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IMapFragmentDelegate {
    void onDestroy() throws RemoteException;

    public IMapDelegate getMap() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart()
            throws RemoteException;

    public void setOptions(com.amap.api.maps2d.AMapOptions options);

    void onInflate(Activity activity, com.amap.api.maps2d.AMapOptions amapOptions, Bundle savedInstanceState)
            throws RemoteException;

    void onPause() throws RemoteException;

    public void onAttach(Context context);

    public void onCreate(Bundle savedInstanceState) throws RemoteException;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) throws RemoteException;

    public void onResume() throws RemoteException;

    public void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;

    public boolean isReady() throws RemoteException;
}
