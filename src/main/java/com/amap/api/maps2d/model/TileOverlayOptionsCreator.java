package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 从Parcel创建TileOverlayOptions对象
 * 
 */
final class TileOverlayOptionsCreator implements Parcelable.Creator {
	/**
	 * 
	 * @param in
	 * @return TileOverlayOptions
	 */
	@Override
	public final Object createFromParcel(Parcel in) {
		// Read order: resource int, TileProvider through readValue, corner byte, radius, gravity, top
		// space, title, transparent byte, fit-size byte.
		int gifrecoid = in.readInt();
		TileProvider des = (TileProvider) in.readValue(TileProvider.class.getClassLoader());
		// Any nonzero byte reads as true.
		boolean cornerTrans = in.readByte() != 0;
		float radius = in.readFloat();
		int gravity = in.readInt();
		int topspace = in.readInt();
		String title = in.readString();
		boolean mTransparent = in.readByte() != 0;
		boolean mFitsize = in.readByte() != 0;
		TileOverlayOptions overlay = new TileOverlayOptions(gifrecoid, null, cornerTrans,
				radius);
		// A null TileProvider is not passed on, so the overlay keeps what its constructor set.
		if (des != null)
			overlay.tileProvider(des);
		overlay.memCacheSize(gravity);
		// The parcel holds the size in bytes, while diskCacheSize takes kilobytes.
		overlay.diskCacheSize(topspace / 1024);
		overlay.diskCacheDir(title);
		overlay.memoryCacheEnabled(mTransparent);
		overlay.diskCacheEnabled(mFitsize);
		return overlay;
	}

	/**
	 * 
	 * @param size
	 * @return TileOverlayOptions[]
	 */
	@Override
	public final Object[] newArray(int size) {

		return new TileOverlayOptions[size];
	}
}
