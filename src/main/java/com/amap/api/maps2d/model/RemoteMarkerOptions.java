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
	private LatLng a;// 点标记的位置
	private String b;
	private String c;
	/**
	 * The default anchor is U 0.5 and V 1.0.
	 */
	private float d = 0.5F;
	private ArrayList<BitmapDescriptor> k = new ArrayList<BitmapDescriptor>();// Icon列表
	private float j;
	/**
	 * This field has no setter. It is written and read directly during parceling.
	 */
	String h;
	private float e = 1.0F;
	private boolean f = false;
	private boolean g = true;
	private boolean i = false;
	/**
	 * Defaults to 20, and u(int) keeps it at 1 or more. It is not written to the parcel, so a copy
	 * rebuilt by RemoteMarkerOptionsCreator has 20 again.
	 */
	private int l = 20;

	public final RemoteMarkerOptions A(float zIndex) {
		this.j = zIndex;
		return this;
	}

	public final RemoteMarkerOptions a(float anchorU, float anchorV) {
		this.d = anchorU;
		this.e = anchorV;
		return this;
	}

	public final RemoteMarkerOptions b(boolean draggable) {
		this.f = draggable;
		return this;
	}

	/**
	 * 为此可分的整数值，在使用Parcelable 的API中使用
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	public final float e() {
		return this.d;
	}

	public final float f() {
		return this.e;
	}

	/**
	 * 返回第一个Icon，没有Icon时返回null
	 * 
	 * @return
	 */
	public final BitmapDescriptor h() {
		// k can be null after p(null), so both null and empty return null.
		if ((this.k == null) || (this.k.size() == 0)) {
			return null;
		}
		return ((BitmapDescriptor) this.k.get(0));
	}

	/**
	 * 返回Icon列表
	 * 
	 * @return
	 */
	public final ArrayList<BitmapDescriptor> i() {
		return this.k;
	}

	public final int j() {
		return this.l;
	}

	/**
	 * 返回标记的位置
	 * 
	 * @return
	 */
	public final LatLng k() {
		return this.a;
	}

	public final String l() {
		return this.c;
	}

	public final String m() {
		return this.b;
	}

	public final float n() {
		return this.j;
	}

	/**
	 * 设置Icon，将取代任何现有的Icon
	 * 
	 * @param icon
	 * @return
	 */
	public final RemoteMarkerOptions o(BitmapDescriptor icon) {
		// Afterwards the list holds only this icon. If the list came from p(), the caller's list
		// is cleared as well. Any Throwable is swallowed.
		try {
			if (this.k == null) {
				this.k = new ArrayList<BitmapDescriptor>();
			}
			this.k.clear();
			this.k.add(icon);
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
	public final RemoteMarkerOptions p(ArrayList<BitmapDescriptor> icons) {
		this.k = icons;
		return this;
	}

	public final boolean r() {
		return this.f;
	}

	public final boolean s() {
		return this.i;
	}

	public final boolean t() {
		return this.g;
	}

	/**
	 * 默认为20，小于等于1时取1
	 * 
	 * @param period
	 * @return
	 */
	public final RemoteMarkerOptions u(int period) {
		// For example, u(0) and u(-5) both store 1, and u(30) stores 30.
		if (period <= 1) {
			this.l = 1;
		} else {
			this.l = period;
		}
		return this;
	}

	/**
	 * 设置标记的新位置
	 * 
	 * @param position
	 * @return
	 */
	public final RemoteMarkerOptions v(LatLng position) {
		this.a = position;
		return this;
	}

	public final RemoteMarkerOptions w(boolean flat) {
		this.i = flat;
		return this;
	}

	/**
	 * 写入Parcel
	 */
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The write order must match RemoteMarkerOptionsCreator.createFromParcel. The first icon is written alone here,
		// and the whole list is written again at the end.
		parcel.writeParcelable(this.a, flags);
		// 无Icon时写入null
		if ((this.k == null) || (this.k.size() == 0)) {
			parcel.writeTypedObject(null, flags);
		} else {
			parcel.writeTypedObject(this.k.get(0), flags);
		}
		parcel.writeString(this.b);
		parcel.writeString(this.c);
		parcel.writeFloat(this.d);
		parcel.writeFloat(this.e);
		// Booleans are written as bytes 1 or 0.
		parcel.writeByte((byte) (this.g ? 1 : 0));
		parcel.writeByte((byte) (this.f ? 1 : 0));
		parcel.writeByte((byte) (this.i ? 1 : 0));
		parcel.writeString(this.h);
		parcel.writeFloat(this.j);
		parcel.writeTypedList(this.k);
	}

	public final RemoteMarkerOptions x(String snippet) {
		this.c = snippet;
		return this;
	}

	public final RemoteMarkerOptions y(String title) {
		this.b = title;
		return this;
	}

	public final RemoteMarkerOptions z(boolean visible) {
		this.g = visible;
		return this;
	}
}
