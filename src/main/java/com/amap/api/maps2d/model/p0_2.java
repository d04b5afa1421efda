package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 从Parcel创建b0_2对象
 * 
 */
final class p0_2 implements Parcelable.Creator {
	/**
	 * 
	 * @param in
	 * @return b0_2
	 */
	@Override
	public final Object createFromParcel(Parcel in) {
		// Read order: resource int, c0_2 through readValue, corner byte, radius, gravity, top
		// space, title, transparent byte, fit-size byte.
		int gifrecoid = in.readInt();
		c0_2 des = (c0_2) in.readValue(c0_2.class.getClassLoader());
		// Any nonzero byte reads as true.
		boolean cornerTrans = in.readByte() != 0;
		float radius = in.readFloat();
		int gravity = in.readInt();
		int topspace = in.readInt();
		String title = in.readString();
		boolean mTransparent = in.readByte() != 0;
		boolean mFitsize = in.readByte() != 0;
		b0_2 overlay = new b0_2(gifrecoid, cornerTrans,
				radius);
		// A null c0_2 is not passed on, so the overlay keeps what its constructor set.
		if (des != null)
			overlay.r(des);
		overlay.o(gravity);
		overlay.e(topspace);
		overlay.a(title);
		overlay.p(mTransparent);
		overlay.b(mFitsize);
		return overlay;
	}

	/**
	 * 
	 * @param size
	 * @return b0_2[]
	 */
	@Override
	public final Object[] newArray(int size) {

		return new b0_2[size];
	}
}
