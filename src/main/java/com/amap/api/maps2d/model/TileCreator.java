/*
 * Rebuilds a Tile by reading three ints x, y and z and then a byte array, in that order, and
 * passing them to the Tile constructor.
 */
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TileCreator implements Parcelable.Creator {

	 @Override
	 public final Object createFromParcel(Parcel in) {
		 	
	        int x=in.readInt();
	        int y=in.readInt();
	        int z=in.readInt();
	        // createByteArray returns null if a null array was written.
	        byte[] data=in.createByteArray();
	        return new Tile(x, y, z, data);
	    }

	    @Override
	    public final Object[] newArray(int size) {
	        return new Tile[size];
	    }

}
