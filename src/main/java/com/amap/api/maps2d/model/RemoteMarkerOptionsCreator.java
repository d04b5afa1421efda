package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class RemoteMarkerOptionsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		RemoteMarkerOptions options = new RemoteMarkerOptions();
		// Fields are read in the same order RemoteMarkerOptions.writeToParcel writes them.
		options.position((LatLng) parcel
				.readParcelable(LatLng.class.getClassLoader()));
		// icon() makes a one-icon list. icons() below then replaces it with the list read at the end.
		options.icon(parcel.readTypedObject(BitmapDescriptor.a));
		String title = parcel.readString();
		options.title(title);
		String snippet = parcel.readString();
		options.snippet(snippet);
		float anchorU = parcel.readFloat();
		float anchorV = parcel.readFloat();
		options.anchor(anchorU, anchorV);
		// Only a byte equal to 1 reads as true.
		boolean visible = 1 == parcel.readByte();
		options.visible(visible);
		boolean draggable = 1 == parcel.readByte();
		options.draggable(draggable);
		boolean flat = 1 == parcel.readByte();
		options.flat(flat);
		// h has no setter, so it is assigned directly.
		options.h = parcel.readString();
		float zIndex = parcel.readFloat();
		options.zIndex(zIndex);
		ArrayList icons = parcel
				.createTypedArrayList(BitmapDescriptor.a);
		options.icons(icons);
		return options;
	}

	@Override
	public final Object[] newArray(int size) {
		return new RemoteMarkerOptions[size];
	}
}
