package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 包含创建RemoteMarker所需的选项。
 * 
 */
public final class RemoteMarkerOptions implements Parcelable {
	/**
	 * 标志,实现Parcelable 必须实现CREATOR
	 */
	public static final RemoteMarkerOptionsCreator CREATOR = new RemoteMarkerOptionsCreator();
	private LatLng position;// 点标记的位置
	private String title;
	private String snippet;
	/**
	 * The default anchor is U 0.5 and V 1.0.
	 */
	private float anchorU = 0.5F;
	private ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();// Icon列表
	private float zIndex;
	/**
	 * This field has no setter. It is written and read directly during parceling.
	 */
	String h;
	private float anchorV = 1.0F;
	private boolean draggable = false;
	private boolean visible = true;
	private boolean flat = false;
	/**
	 * Defaults to 20, and period(int) keeps it at 1 or more. It is not written to the parcel, so a copy
	 * rebuilt by RemoteMarkerOptionsCreator has 20 again.
	 */
	private int period = 20;

	public final RemoteMarkerOptions zIndex(float zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public final RemoteMarkerOptions anchor(float anchorU, float anchorV) {
		this.anchorU = anchorU;
		this.anchorV = anchorV;
		return this;
	}

	public final RemoteMarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	/**
	 * 为此可分的整数值，在使用Parcelable 的API中使用
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	public final float getAnchorU() {
		return this.anchorU;
	}

	public final float getAnchorV() {
		return this.anchorV;
	}

	/**
	 * 返回第一个Icon，没有Icon时返回null
	 * 
	 * @return
	 */
	public final BitmapDescriptor getIcon() {
		// icons can be null after icons(null), so both null and empty return null.
		if ((this.icons == null) || (this.icons.size() == 0)) {
			return null;
		}
		return this.icons.get(0);
	}

	/**
	 * 返回Icon列表
	 * 
	 * @return
	 */
	public final ArrayList<BitmapDescriptor> getIcons() {
		return this.icons;
	}

	public final int getPeriod() {
		return this.period;
	}

	/**
	 * 返回标记的位置
	 * 
	 * @return
	 */
	public final LatLng getPosition() {
		return this.position;
	}

	public final String getSnippet() {
		return this.snippet;
	}

	public final String getTitle() {
		return this.title;
	}

	public final float getZIndex() {
		return this.zIndex;
	}

	/**
	 * 设置Icon，将取代任何现有的Icon
	 * 
	 * @param icon
	 * @return
	 */
	public final RemoteMarkerOptions icon(BitmapDescriptor icon) {
		// Afterwards the list holds only this icon. If the list came from icons(), the caller's list
		// is cleared as well. Any Throwable is swallowed.
		try {
			if (this.icons == null) {
				this.icons = new ArrayList<BitmapDescriptor>();
			}
			this.icons.clear();
			this.icons.add(icon);
		} catch (Throwable ignore) {
		}
		return this;
	}

	/**
	 * 设置Icon列表
	 * 
	 * @param icons
	 * @return
	 */
	public final RemoteMarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
		this.icons = icons;
		return this;
	}

	public final boolean isDraggable() {
		return this.draggable;
	}

	public final boolean isFlat() {
		return this.flat;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	/**
	 * 默认为20，小于等于1时取1
	 * 
	 * @param period
	 * @return
	 */
	public final RemoteMarkerOptions period(int period) {
		// For example, period(0) and period(-5) both store 1, and period(30) stores 30.
		if (period <= 1) {
			this.period = 1;
		} else {
			this.period = period;
		}
		return this;
	}

	/**
	 * 设置标记的新位置
	 * 
	 * @param position
	 * @return
	 */
	public final RemoteMarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public final RemoteMarkerOptions flat(boolean flat) {
		this.flat = flat;
		return this;
	}

	/**
	 * 写入Parcel
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The write order must match RemoteMarkerOptionsCreator.createFromParcel. The first icon is
		// written alone here, and the whole list is written again at the end.
		parcel.writeParcelable(this.position, flags);
		// 无Icon时写入null
		if ((this.icons == null) || (this.icons.size() == 0)) {
			parcel.writeTypedObject(null, flags);
		} else {
			parcel.writeTypedObject(this.icons.get(0), flags);
		}
		parcel.writeString(this.title);
		parcel.writeString(this.snippet);
		parcel.writeFloat(this.anchorU);
		parcel.writeFloat(this.anchorV);
		// Booleans are written as bytes 1 or 0.
		parcel.writeByte((byte) (this.visible ? 1 : 0));
		parcel.writeByte((byte) (this.draggable ? 1 : 0));
		parcel.writeByte((byte) (this.flat ? 1 : 0));
		parcel.writeString(this.h);
		parcel.writeFloat(this.zIndex);
		parcel.writeTypedList(this.icons);
	}

	public final RemoteMarkerOptions snippet(String snippet) {
		this.snippet = snippet;
		return this;
	}

	public final RemoteMarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public final RemoteMarkerOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
