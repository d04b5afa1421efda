// Stand-in for the second map SDK's location fix (com.tencent.map.geolocation.TencentLocation).
// See TencentLocationManager.java.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    /** Metres. */
    float getAccuracy();
}
