/*
 * Rebuilds a PolygonOptions from a Parcel: points, stroke width, colors, zIndex and a visibility
 * byte are read into locals first, then applied through the polygon's builder methods, and the
 * trailing string is read last into field a.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final class PolygonOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        PolygonOptions polygon=new PolygonOptions();
        List<LatLng> points = new ArrayList<LatLng>();
        // Read order: points, width, stroke color, fill color, zIndex, a visibility byte, then the
        // string a.
        in.readTypedList(points, LatLng.CREATOR);
        float width = in.readFloat();
        int strokeColor=in.readInt();
        int fillColor=in.readInt();
        float zIndex=in.readFloat();
        // Only a byte of 0 gives true; any other byte, such as 1, gives false.
        boolean isVisibility=in.readByte()==0;
        // The list is copied into an array sized to its length, so an empty parcel list gives a
        // zero-length array.
        polygon.add(points.toArray(new LatLng[points.size()]));
        polygon.strokeWidth(width);
        polygon.strokeColor(strokeColor);
        polygon.fillColor(fillColor);
        polygon.zIndex(zIndex);
        polygon.visible(isVisibility);

        // This string follows the visibility byte in the parcel, so it must be read after all the
        // fields above.
        polygon.a=in.readString();
        return polygon;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }

}
