// Device stand-in for the second map SDK's location service
// (com.tencent.map.geolocation.TencentLocationManager). The served SDK (an AAR) cannot run under
// Robolectric: its classes fail the JVM's bytecode verifier and it needs its own native library.
// This one reports the device's location from Android's LocationManager, on every enabled provider.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> registered = new HashMap<>();

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Each call builds a new manager here, so a listener can only be removed through the instance
     * it was registered on; the SDK hands back one shared instance.
     */
    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    /**
     * 0 when registered, 1 when no location provider is enabled, 2 without the location permission.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        if (locationManager.getProviders(true).isEmpty()) {
            return 1;
        }
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            }

            // Provider changes are dropped here, so onStatusUpdate is never called; the SDK
            // reports provider status through it.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, request.interval, 0, forward, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(forward);
            return 2;
        }
        registered.put(listener, forward);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = registered.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location location;

        Fix(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }
    }
}
