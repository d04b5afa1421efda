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
		// Read order: version int, TileProvider through readValue, visible byte, zIndex, memory cache
		// size, disk cache size, disk cache dir, memory-cache byte, disk-cache byte.
		int versionCode = in.readInt();
		TileProvider tileProvider = (TileProvider) in.readValue(TileProvider.class.getClassLoader());
		// Any nonzero byte reads as true.
		boolean visible = in.readByte() != 0;
		float zIndex = in.readFloat();
		int memCacheSize = in.readInt();
		int diskCacheSize = in.readInt();
		String diskCacheDir = in.readString();
		boolean memoryCacheEnabled = in.readByte() != 0;
		boolean diskCacheEnabled = in.readByte() != 0;
		TileOverlayOptions overlay = new TileOverlayOptions(versionCode, null, visible,
				zIndex);
		// A null TileProvider is not passed on, so the overlay keeps what its constructor set.
		if (tileProvider != null)
			overlay.tileProvider(tileProvider);
		overlay.memCacheSize(memCacheSize);
		// The parcel holds the size in bytes, while diskCacheSize takes kilobytes.
		overlay.diskCacheSize(diskCacheSize / 1024);
		overlay.diskCacheDir(diskCacheDir);
		overlay.memoryCacheEnabled(memoryCacheEnabled);
		overlay.diskCacheEnabled(diskCacheEnabled);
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
