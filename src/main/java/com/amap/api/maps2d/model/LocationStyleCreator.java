/*
 * Rebuilds a LocationStyle from a Parcel by reading each field in the order
 * LocationStyle.writeToParcel writes it and applying it through the style's chained setters.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationStyleCreator implements Parcelable.Creator<LocationStyle> {
    @Override
    public LocationStyle createFromParcel(Parcel in) {
        LocationStyle options = new LocationStyle();
        options.myLocationIcon(in.readTypedObject(BitmapDescriptor.a));
        // Java evaluates arguments left to right, so the first float read becomes anchorU and the
        // second anchorV.
        options.anchor(in.readFloat(), in.readFloat());
        options.radiusFillColor(in.readInt());
        options.strokeColor(in.readInt());
        options.strokeWidth(in.readFloat());
        options.myLocationType(in.readInt());
        options.interval(in.readLong());
        boolean[] booleans = in.createBooleanArray();
        // A null or empty array leaves showMyLocation at its default of true.
        if (booleans != null && booleans.length > 0) {
            options.showMyLocation(booleans[0]);
        }
        return options;  
    }
    @Override
    public LocationStyle[] newArray(int size) {   
        return new LocationStyle[size];
    }

}
