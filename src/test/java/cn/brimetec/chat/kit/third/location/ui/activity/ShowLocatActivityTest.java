/*
 * Opens ShowLocatActivity at a fixed latitude and longitude and checks the AMap 2D map it shows:
 * the camera target, zoom 14 and a single marker on that point. It records the map's threads by
 * comparing the thread set before and after setup. It then runs a pause, save-state and resume
 * cycle and the cancel button, destroys the activity, and waits for those threads to stop.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.brimetec.chat.kit.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ShowLocatActivityTest {

    @Test
    public void showsTheMapCentredOnThePlaceWithOneMarkerAndClosesOnCancel() throws InterruptedException {
        // Taken before setup, so threads that were already running are excluded from mapThreads.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Intent intent = new Intent().putExtra("Lat", 31.24).putExtra("Long", 121.49);
        ActivityController<ShowLocatActivity> controller = Robolectric.buildActivity(ShowLocatActivity.class, intent).setup();
        ShowLocatActivity activity = controller.get();
        // the map's own threads: its timer and its task pool
        List<Thread> mapThreads = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && (t.getName().startsWith("Timer") || t.getName().startsWith("pama")))
                .collect(Collectors.toList());

        AMap map = activity.mapView.getMap();
        LatLng target = map.getCameraPosition().target;
        // The camera target is compared within 1e-5 degrees, the marker position below within
        // 1e-9.
        assertEquals(31.24, target.latitude, 1e-5);
        assertEquals(121.49, target.longitude, 1e-5);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(31.24, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(121.49, markers.get(0).getPosition().longitude, 1e-9);

        // Cancel is pressed only after the map has gone through a pause, state save and resume.
        controller.pause().saveInstanceState(new android.os.Bundle()).resume();
        activity.findViewById(R.id.cancelBtn).performClick();
        assertTrue(activity.isFinishing());

        // they end with the screen
        controller.pause().stop().destroy();
        // Polls up to 100 times at 50 ms for every recorded thread to stop, and the assertion
        // fails if any is still alive.
        for (int i = 0; i < 100 && mapThreads.stream().anyMatch(Thread::isAlive); i++) {
            Thread.sleep(50);
        }
        assertFalse(mapThreads.stream().anyMatch(Thread::isAlive));
    }
}
