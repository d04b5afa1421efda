// Stand-in for the second map SDK's location request
// (com.tencent.map.geolocation.TencentLocationRequest): how often fixes are wanted.
// See TencentLocationManager.java.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    final long interval = 5000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
