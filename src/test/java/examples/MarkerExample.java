package examples;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.j_2;

import standin.StandInMarker;

/**
 * Builds a marker (j_2) over the stand-in of the map's drawn marker, sets its position, title,
 * visibility and z-index, removes it, and prints what the marker reads back.
 */
public class MarkerExample {

    public static void run() {
        StandInMarker drawn = new StandInMarker();
        j_2 marker = new j_2(drawn);
        marker.u(new LatLng(39.9042, 116.4074));
        marker.y("Tiananmen");
        marker.z(true);
        marker.A(2.5f);
        System.out.println("id: " + marker.c());
        System.out.println("position: " + marker.f());
        System.out.println("title: " + marker.h());
        System.out.println("visible: " + marker.m());
        System.out.println("z-index: " + marker.i());
        marker.z(false);
        System.out.println("visible after hiding: " + marker.m());
        marker.n();
        System.out.println("removed from the map: " + drawn.removed);
    }
}
