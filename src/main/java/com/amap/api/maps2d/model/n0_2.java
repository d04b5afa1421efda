package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class n0_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
    	
    	t_2 polyline=new t_2();
    	ArrayList<h_2> points = new ArrayList<h_2>();
    	// Read order: points, width, color, zIndex, geodesic byte, string g, texture byte,
    	// visibility byte. The writer must place the string between the bytes.
    	in.readTypedList(points, h_2.CREATOR);
		float width = in.readFloat();
		int color=in.readInt();
		float zIndex=in.readFloat();
		// Only a byte equal to 1 reads as true.
		boolean isGeodesic=in.readByte()==1;
		
		
		polyline.e(points);
		polyline.s(width);
		polyline.f(color);
		polyline.t(zIndex);
		polyline.r(isGeodesic);
		polyline.g=in.readString();
		boolean isUseTexture=in.readByte()==1;
		boolean  isVisibility=in.readByte()==1;
		polyline.h(isUseTexture);
		polyline.p(isVisibility);

        return polyline;
    }

    @Override
    public final Object[] newArray(int size) {
        return new t_2[size];
    }

}
