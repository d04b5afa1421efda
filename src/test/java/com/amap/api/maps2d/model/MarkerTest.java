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
        j_2 marker = new j_2(drawn);
        LatLng position = new LatLng(39.9, 116.4);
        Object tag = new Object();
        marker.u(position);
        marker.y("title");
        marker.x("snippet");
        marker.s(tag);
        marker.z(false);
        marker.A(5f);
        marker.p(true);
        marker.t(0);
        marker.o(0.1f, 0.2f);
        marker.v(3, 4);
        marker.w(90f);
        marker.B();
        assertEquals(position, marker.f());
        assertEquals("title", marker.h());
        assertEquals("snippet", marker.g());
        assertSame(tag, marker.d());
        assertFalse(marker.m());
        assertEquals(5f, marker.i(), 0f);
        assertTrue(marker.k());
        assertEquals(1, marker.e());
        assertTrue(marker.l());
        assertEquals(drawn.getId(), marker.c());
        assertEquals(0.2f, drawn.anchorV, 0f);
        assertEquals(4, drawn.offsetY);
        assertEquals(90f, drawn.rotateAngle, 0f);
        marker.j();
        assertFalse(marker.l());
        assertEquals(new j_2(drawn), marker);
        assertEquals(new j_2(drawn).hashCode(), marker.hashCode());
        assertNotEquals(new j_2(new StandInMarker()), marker);
        marker.n();
        marker.a();
        assertTrue(drawn.removed);
        assertTrue(drawn.destroyed);
    }

    @Test
    public void markerWithoutDelegateReturnsDefaults() {
        j_2 marker = new j_2((app.maps.remote.IMarkerDelegate) null);
        marker.u(new LatLng(1, 2));
        marker.y("title");
        marker.z(true);
        marker.n();
        assertNull(marker.f());
        assertNull(marker.h());
        assertFalse(marker.m());
        assertEquals(0f, marker.i(), 0f);
        assertFalse(marker.equals(marker));
    }
}
