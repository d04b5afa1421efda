// Stand-in for the second map SDK's location listener
// (com.tencent.map.geolocation.TencentLocationListener). See TencentLocationManager.java.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
