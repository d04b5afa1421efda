/*
 * A Robolectric test that round-trips map model Parcelables. roundTrip writes each value with
 * writeToParcel, reads it back through its Creator, then writes the copy again and compares the
 * bytes. The creator must therefore read back every byte the writer produced, and writing the copy
 * again must give the same bytes. Some types use separate creator classes and others a static
 * CREATOR field. After each round trip a few fields are checked on the copy.
 */
package com.amap.api.maps2d.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MapModelParcelTest {

    /** Writes through the type's writeToParcel, reads through the creator, and checks that the
     * creator read all that was written and that the copy writes the same bytes again. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] written = parcel.marshall();
        // The position is rewound to 0 before reading. Otherwise the creator would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        T copy = (T) creator.createFromParcel(parcel);
        // Position equal to size means the creator consumed every byte that writeToParcel
        // produced, no more and no less.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // Comparing the bytes of a second write catches fields that survive a read but are written
        // back differently.
        assertArrayEquals(written, again.marshall());
        again.recycle();
        return copy;
    }

    @Test
    public void modelTypesComeBackEqualThroughTheirCreators() throws Exception {
        LatLng beijing = new LatLng(39.9, 116.4);
        LatLng shanghai = new LatLng(31.2, 121.5);
        assertEquals(beijing, roundTrip(beijing, new LatLngCreator()));

        // A 4 × 3 bitmap whose width must still be 4 after the marker round trip, so the icon's
        // bitmap travels inside the parcel.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        icons.add(icon);
        RemoteMarkerOptions marker = new RemoteMarkerOptions().position(beijing).title("title")
                .snippet("snippet").anchor(0.2f, 0.8f).visible(false).draggable(true).flat(true)
                .zIndex(3f).icons(icons);
        marker.h = "id";
        RemoteMarkerOptions markerCopy = roundTrip(marker, RemoteMarkerOptions.CREATOR);
        assertEquals(beijing, markerCopy.getPosition());
        assertEquals("title", markerCopy.getTitle());
        assertEquals(4, markerCopy.getIcons().get(0).getWidth());

        LocationStyle style = new LocationStyle().myLocationIcon(icon).anchor(0.1f, 0.9f)
                .radiusFillColor(Color.RED).strokeColor(Color.BLUE).strokeWidth(2f)
                .myLocationType(LocationStyle.LOCATION_TYPE_FOLLOW).interval(500).showMyLocation(false);
        LocationStyle styleCopy = roundTrip(style, LocationStyle.CREATOR);
        assertEquals(Color.BLUE, styleCopy.getStrokeColor());
        assertFalse(styleCopy.isMyLocationShowing());

        PolygonOptions polygon = new PolygonOptions().add(beijing, shanghai).strokeWidth(4f)
                .strokeColor(Color.RED).fillColor(Color.GREEN).zIndex(2f).visible(false);
        PolygonOptions polygonCopy = roundTrip(polygon, new PolygonOptionsCreator());
        assertEquals(polygon.getPoints(), polygonCopy.getPoints());
        assertFalse(polygonCopy.isVisible());

        PolylineOptions polyline = new PolylineOptions().add(beijing, shanghai).width(5f)
                .color(Color.BLUE).zIndex(1f).visible(false).geodesic(true).setDottedLine(true);
        PolylineOptions polylineCopy = roundTrip(polyline, new PolylineOptionsCreator());
        assertEquals(polyline.getPoints(), polylineCopy.getPoints());
        assertFalse(polylineCopy.isVisible());

        Tile tile = new Tile(256, 256, new byte[] {1, 2, 3});
        assertArrayEquals(tile.data, roundTrip(tile, new TileCreator()).data);

        TileOverlayOptions overlay = new TileOverlayOptions().zIndex(2f).visible(false)
                .memCacheSize(1000).diskCacheSize(30).diskCacheDir("/tiles").memoryCacheEnabled(false);
        TileOverlayOptions overlayCopy = roundTrip(overlay, new TileOverlayOptionsCreator());
        // A disk cache size set as 30 reads back as 30 * 1024 = 30720 after the round trip.
        assertEquals(30 * 1024, overlayCopy.getDiskCacheSize());
        // The tile provider is not carried through the parcel, so the copy has none.
        assertNull(overlayCopy.getTileProvider());

        VisibleRegion region = new VisibleRegion(beijing, shanghai, shanghai, beijing,
                new LatLngBounds(shanghai, beijing));
        // The region is rebuilt from four corner points and bounds, and the copy must equal the
        // original.
        assertEquals(region, roundTrip(region, new VisibleRegionCreator()));
    }
}
