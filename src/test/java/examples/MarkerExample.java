package examples;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.RemoteMarker;

import standin.StandInMarker;

/**
 * Builds a marker (RemoteMarker) over the stand-in of the map's drawn marker, sets its position, title,
 * visibility and z-index, removes it, and prints what the marker reads back.
 */
public class MarkerExample {

    public static void run() {
        StandInMarker drawn = new StandInMarker();
        RemoteMarker marker = new RemoteMarker(drawn);
        marker.setPosition(new LatLng(39.9042, 116.4074));
        marker.setTitle("Tiananmen");
        marker.setVisible(true);
        marker.setZIndex(2.5f);
        System.out.println("id: " + marker.getId());
        System.out.println("position: " + marker.getPosition());
        System.out.println("title: " + marker.getTitle());
        System.out.println("visible: " + marker.isVisible());
        System.out.println("z-index: " + marker.getZIndex());
        marker.setVisible(false);
        System.out.println("visible after hiding: " + marker.isVisible());
        marker.remove();
        System.out.println("removed from the map: " + drawn.removed);
    }
}
