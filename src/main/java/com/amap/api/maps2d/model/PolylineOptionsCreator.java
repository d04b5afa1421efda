/*
 * Rebuilds a PolylineOptions from a Parcel by reading each value strictly in write order, storing
 * some in locals and applying others to the polyline as soon as they are read.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PolylineOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
    	
    	PolylineOptions polyline=new PolylineOptions();
    	ArrayList<LatLng> points = new ArrayList<LatLng>();
    	// Read order, as PolylineOptions.writeToParcel writes: points, width, color, zIndex,
    	// visibility byte, string a, geodesic byte, dotted-line byte.
    	in.readTypedList(points, LatLng.CREATOR);
		float width = in.readFloat();
		int color=in.readInt();
		float zIndex=in.readFloat();
		// Only a byte of 1 counts as visible; the value is held here and applied last, after
		// geodesic and dotted-line are set.
		boolean  isVisibility=in.readByte()==1;
		
		
		polyline.addAll(points);
		polyline.width(width);
		polyline.color(color);
		polyline.zIndex(zIndex);
		// The string lies between the visibility byte and the geodesic byte, so it must be read
		// here, before the two remaining bytes.
		polyline.a=in.readString();
		boolean isGeodesic=in.readByte()==1;
		polyline.geodesic(isGeodesic);
		boolean isDottedLine=in.readByte()==1;
		polyline.setDottedLine(isDottedLine);
		polyline.visible(isVisibility);

        return polyline;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolylineOptions[size];
    }

}
