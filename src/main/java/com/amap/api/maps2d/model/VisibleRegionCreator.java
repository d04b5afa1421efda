package com.amap.api.maps2d.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.col.sl2.s1_2;

/**
 * 该类实现了VisibleRegion类Parcelable协议
 * 
 */
final class VisibleRegionCreator implements Parcelable.Creator {

	/**
	 * Rebuilds a region written by writeVisibleRegion, reading the level first and then five
	 * parcelables in order.
	 */
	private static e0_2 readVisibleRegion(Parcel in) {
		e0_2 visibleRegion = null;		
		int mapLevel =0;
		h_2 nearLeft = null;
		h_2 nearRight = null;
		h_2 farLeft = null;
		h_2 farRight = null;
		i_2 cameraPos = null;
		
		// A BadParcelableException is logged, not thrown. Fields not yet read stay null, or 0 for
		// the level, and a region is still returned.
		try {
			mapLevel = in.readInt();
			nearLeft = (h_2) in
					.readParcelable(h_2.class.getClassLoader());
			nearRight = (h_2) in
					.readParcelable(h_2.class.getClassLoader());
			farLeft = (h_2) in
					.readParcelable(h_2.class.getClassLoader());
			farRight = (h_2) in
					.readParcelable(h_2.class.getClassLoader());
			cameraPos = (i_2) in
					.readParcelable(i_2.class.getClassLoader());
		} catch (BadParcelableException e) {
			s1_2.k(e, "VisibleRegionCreator", "createFromParcel");
		}
		visibleRegion=new e0_2(mapLevel, nearLeft, nearRight, farLeft, farRight, cameraPos);
		return visibleRegion;
	}
	
	
	/**
	 * 
	 * @param visibleRegion
	 * @param parcel
	 * @param flags
	 */
	static void writeVisibleRegion(e0_2 visibleRegion, Parcel parcel,
			int flags) {
		// The write order must match readVisibleRegion: the level from a(), then b, c, d, e and f,
		// passed in that order to the e0_2 constructor.
		parcel.writeInt(visibleRegion.a());
		parcel.writeParcelable(visibleRegion.b, flags);
		parcel.writeParcelable(visibleRegion.c, flags);
		parcel.writeParcelable(visibleRegion.d, flags);
		parcel.writeParcelable(visibleRegion.e, flags);
		parcel.writeParcelable(visibleRegion.f, flags);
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
		return new e0_2[size];
	}
}
