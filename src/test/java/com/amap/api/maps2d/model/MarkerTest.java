/*
 * Robolectric tests of RemoteMarker, which passes each marker call on to an IMarkerDelegate. The
 * first test wraps a StandInMarker whose public fields record what was passed on, such as anchorV,
 * offsetY, rotateAngle, removed and destroyed. It checks those fields and the values read back
 * through the wrapper. The second test gives a null delegate: setters then have no effect, getters
 * return null, false or 0, and equals is false even against the marker itself.
 */
package com.amap.api.maps2d.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInMarker;

@RunWith(RobolectricTestRunner.class)
public class MarkerTest {

    @Test
    public void markerForwardsToTheMapsMarkerDelegate() {
        StandInMarker drawn = new StandInMarker();
        RemoteMarker marker = new RemoteMarker(drawn);
        LatLng position = new LatLng(39.9, 116.4);
        Object tag = new Object();
        marker.setPosition(position);
        marker.setTitle("title");
        marker.setSnippet("snippet");
        marker.setObject(tag);
        marker.setVisible(false);
        marker.setZIndex(5f);
        marker.setDraggable(true);
        // A period of 0 reads back as 1.
        marker.setPeriod(0);
        marker.setAnchor(0.1f, 0.2f);
        // The pixel position arrives at the delegate as offsetY 4, the second argument.
        marker.setPositionByPixels(3, 4);
        marker.setRotateAngle(90f);
        marker.showInfoWindow();
        assertEquals(position, marker.getPosition());
        assertEquals("title", marker.getTitle());
        assertEquals("snippet", marker.getSnippet());
        assertSame(tag, marker.getObject());
        assertFalse(marker.isVisible());
        assertEquals(5f, marker.getZIndex(), 0f);
        assertTrue(marker.isDraggable());
        assertEquals(1, marker.getPeriod());
        assertTrue(marker.isInfoWindowShown());
        assertEquals(drawn.getId(), marker.getId());
        // The second anchor argument, 0.2, reaches the delegate as anchorV.
        assertEquals(0.2f, drawn.anchorV, 0f);
        assertEquals(4, drawn.offsetY);
        assertEquals(90f, drawn.rotateAngle, 0f);
        marker.hideInfoWindow();
        assertFalse(marker.isInfoWindowShown());
        // Equality and hash follow the delegate: two wrappers over the same delegate are equal,
        // and one over a different delegate is not.
        assertEquals(new RemoteMarker(drawn), marker);
        assertEquals(new RemoteMarker(drawn).hashCode(), marker.hashCode());
        assertNotEquals(new RemoteMarker(new StandInMarker()), marker);
        marker.remove();
        marker.destroy();
        assertTrue(drawn.removed);
        assertTrue(drawn.destroyed);
    }

    @Test
    public void markerWithoutDelegateReturnsDefaults() {
        // The cast picks the constructor that takes a delegate, so a null can be passed without
        // ambiguity.
        RemoteMarker marker = new RemoteMarker((app.maps.remote.IMarkerDelegate) null);
        marker.setPosition(new LatLng(1, 2));
        marker.setTitle("title");
        marker.setVisible(true);
        marker.remove();
        assertNull(marker.getPosition());
        assertNull(marker.getTitle());
        assertFalse(marker.isVisible());
        assertEquals(0f, marker.getZIndex(), 0f);
        // Without a delegate, equals is false even when the marker is compared with itself.
        assertFalse(marker.equals(marker));
    }
}
