package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

public class m_2 implements Parcelable.Creator<l_2> {
    @Override
    public l_2 createFromParcel(Parcel in) {
        l_2 options = new l_2();
        options.o(in.readTypedObject(BitmapDescriptor.a));
        // Java evaluates arguments left to right, so the first float read is anchorU and the
        // second is anchorV, in write order.
        options.a(in.readFloat(), in.readFloat());
        options.r(in.readInt());
        options.t(in.readInt());
        options.u(in.readFloat());
        options.p(in.readInt());
        options.m(in.readLong());
        // If the array is missing or empty, visibility stays at the default, true.
        boolean[] booleans = in.createBooleanArray();
        if (booleans != null && booleans.length > 0) {
            options.s(booleans[0]);
        }
        return options;  
    }
    @Override
    public l_2[] newArray(int size) {   
        return new l_2[size];
    }

}
