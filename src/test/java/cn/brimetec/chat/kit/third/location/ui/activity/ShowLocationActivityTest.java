/*
 * Tests ShowLocationActivity's Tencent map and its locate button under Robolectric, with
 * fine-location permission granted and the GPS provider enabled on the shadow LocationManager. At
 * first the screen shows one marker at the place, titled from the intent. A click on the locate
 * button followed by a simulated fix from report() adds the user's marker and an accuracy circle
 * and recentres the map. The test then checks that each click takes a single fix, and that a
 * request still waiting is removed when the screen is destroyed.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import cn.brimetec.chat.kit.R;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowLocationActivityTest {

    /**
     * Builds a GPS fix with both its wall-clock and elapsed times set to now, delivers it through
     * the shadow manager, then drains the main looper so listeners have run before the caller
     * asserts.
     */
    private static void report(LocationManager manager, double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePlaceAndTheUsersOwnPositionFromOneFix() {
        // Permission and an enabled GPS provider are set up before the screen starts, so a
        // location request can be made to the shadow manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent intent = new Intent().putExtra("Lat", 39.9).putExtra("Long", 116.4).putExtra("title", "天安门");
        ActivityController<ShowLocationActivity> controller = Robolectric.buildActivity(ShowLocationActivity.class, intent).setup();
        ShowLocationActivity activity = controller.get();
        TencentMap map = activity.mapView.getMap();
        assertEquals("天安门", activity.getTitle());
        // Before any fix, the map is centred on the intent's place and holds only the place's
        // marker.
        assertEquals(39.9, map.getMapCenter().getLatitude(), 0);
        assertEquals(1, map.getMarkers().size());
        Marker place = map.getMarkers().get(0);
        assertEquals("天安门", place.getTitle());
        assertEquals(116.4, place.getPosition().getLongitude(), 0);

        activity.findViewById(R.id.local_gps).performClick();
        // The fix comes after the click. The own-position marker becomes the second marker, the
        // circle radius equals the 25 m accuracy, and the map centre moves to the fix.
        report(manager, 39.95, 116.35, 25f);
        assertEquals(2, map.getMarkers().size());
        Marker own = map.getMarkers().get(1);
        assertEquals(39.95, own.getPosition().getLatitude(), 0);
        assertEquals(116.35, own.getPosition().getLongitude(), 0);
        Circle circle = map.getCircles().get(0);
        assertEquals(25, circle.getRadius(), 0);
        assertEquals(39.95, map.getMapCenter().getLatitude(), 0);

        // One fix per click: later fixes are not listened to.
        report(manager, 40.5, 116.9, 5f);
        // The later fix at 40.5, 116.9 with 5 m accuracy changes neither the own marker nor the
        // circle count.
        assertEquals(39.95, own.getPosition().getLatitude(), 0);
        assertEquals(1, map.getCircles().size());

        // a click with no fix yet ends with the screen
        activity.findViewById(R.id.local_gps).performClick();
        controller.pause().stop().destroy();
        // After a click with no fix yet, destroying the screen should leave no location listener
        // registered with the manager.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }
}
