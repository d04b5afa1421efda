package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

final class m0_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        r_2 polygon=new r_2();
        List<h_2> points = new ArrayList<h_2>();
        // Read order: points, width, stroke color, fill color, zIndex, a visibility byte, then the
        // string g.
        in.readTypedList(points, h_2.CREATOR);
        float width = in.readFloat();
        int strokeColor=in.readInt();
        int fillColor=in.readInt();
        float zIndex=in.readFloat();
        boolean isVisibility=in.readByte()==0;
        // The point list is copied into an array of the same size. An empty list gives a
        // zero-length array.
        polygon.b(points.toArray(new h_2[points.size()]));
        polygon.o(width);
        polygon.n(strokeColor);
        polygon.f(fillColor);
        polygon.r(zIndex);
        polygon.p(isVisibility);

        polygon.g=in.readString();
        return polygon;
    }

    @Override
    public final Object[] newArray(int size) {
        return new r_2[size];
    }

}
