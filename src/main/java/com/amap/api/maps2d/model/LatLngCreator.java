package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 负责从Parcel创建LatLng对象
 * 
 */
final class LatLngCreator implements Parcelable.Creator {
	/**
	 * 创建一个新的地理位置
	 */
	@Override
	public final Object createFromParcel(Parcel in) {
		// Longitude is read before latitude, while LatLng's constructor takes latitude first.
		double lng = in.readDouble();
		double lat = in.readDouble();
		return new LatLng(lat, lng);
	}

	/**
	 * 创建一个地理位置的数组
	 */
	@Override
	public final Object[] newArray(int size) {
		return new LatLng[size];
	}
}
