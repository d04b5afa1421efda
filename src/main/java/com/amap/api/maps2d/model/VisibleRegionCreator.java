package com.amap.api.maps2d.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.col.sl2.MapErrorLog;

/**
 * 该类实现了VisibleRegion类Parcelable协议
 * 
 */
final class VisibleRegionCreator implements Parcelable.Creator {

	/**
	 * Rebuilds a region written by writeVisibleRegion, reading the level first and then five
	 * parcelables in order.
	 */
	private static VisibleRegion readVisibleRegion(Parcel in) {
		int mapLevel =0;
		LatLng nearLeft = null;
		LatLng nearRight = null;
		LatLng farLeft = null;
		LatLng farRight = null;
		LatLngBounds latLngBounds = null;
		
		// A BadParcelableException is logged, not thrown. Fields not yet read stay null, or 0 for
		// the level, and a region is still returned.
		try {
			mapLevel = in.readInt();
			nearLeft = (LatLng) in
					.readParcelable(LatLng.class.getClassLoader());
			nearRight = (LatLng) in
					.readParcelable(LatLng.class.getClassLoader());
			farLeft = (LatLng) in
					.readParcelable(LatLng.class.getClassLoader());
			farRight = (LatLng) in
					.readParcelable(LatLng.class.getClassLoader());
			latLngBounds = (LatLngBounds) in
					.readParcelable(LatLngBounds.class.getClassLoader());
		} catch (BadParcelableException e) {
			MapErrorLog.logCaught(e, "VisibleRegionCreator", "createFromParcel");
		}
		return new VisibleRegion(mapLevel, nearLeft, nearRight, farLeft, farRight, latLngBounds);
	}
	
	
	/**
	 * 
	 * @param visibleRegion
	 * @param parcel
	 * @param flags
	 */
	static void writeVisibleRegion(VisibleRegion visibleRegion, Parcel parcel,
			int flags) {
		// The write order must match readVisibleRegion: the level from a(), then the four corners and
		// the bounds, passed in that order to the VisibleRegion constructor.
		parcel.writeInt(visibleRegion.a());
		parcel.writeParcelable(visibleRegion.nearLeft, flags);
		parcel.writeParcelable(visibleRegion.nearRight, flags);
		parcel.writeParcelable(visibleRegion.farLeft, flags);
		parcel.writeParcelable(visibleRegion.farRight, flags);
		parcel.writeParcelable(visibleRegion.latLngBounds, flags);
	}

	/**
	 * 
	 * @param in
	 * @return VisibleRegion对象
	 */
	@Override
	public final Object createFromParcel(Parcel in) {
		return readVisibleRegion(in);
	}

	/**
	 * 
	 * @param size
	 * @return VisibleRegion[] 对象
	 */
	@Override
	public final Object[] newArray(int size) {
		return new VisibleRegion[size];
	}
}
