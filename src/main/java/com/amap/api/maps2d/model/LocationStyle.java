package com.amap.api.maps2d.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options with defaults set below. The field order in writeToParcel must match
 * LocationStyleCreator.createFromParcel.
 */
public class LocationStyle implements Parcelable {
	/**
	 * 定位信息错误码
	 */
	public static final String j = "errorCode";

	/**
	 * 定位错误信息
	 */
	public static final String k = "errorInfo";

	/**
	 * 地图定位类型
	 */
	public static final String l = "locationType";

	public static final int m = 0;

	public static final int n = 1;

	public static final int o = 2;

	public static final int p = 6;

	/**
	 * 设置图标
	 * 
	 * @param icon
	 * @return
	 */
	public LocationStyle o(BitmapDescriptor icon) {
		// The icon is stored as given, including null.
		this.a = icon;
		return this;
	}

	public LocationStyle a(float anchorU, float anchorV) {
		this.b = anchorU;
		this.c = anchorV;
		return this;
	}

	/**
	 * 获取图标
	 * 
	 * @return
	 */
	public BitmapDescriptor h() {
		return this.a;
	}

	/**
	 * 默认为0.5f
	 * 
	 * @return
	 */
	public float b() {
		return this.b;
	}

	/**
	 * 默认为0.5f
	 * 
	 * @return
	 */
	public float e() {
		return this.c;
	}

	/**
	 * 设置颜色，默认为 Color.argb(100, 0, 0, 180)
	 * 
	 * @param color
	 * @return
	 */
	public LocationStyle r(int color) {
		this.d = color;
		return this;
	}

	/**
	 * 设置颜色，默认为 Color.argb(255, 0, 0, 220)
	 * 
	 * @param color
	 * @return
	 */
	public LocationStyle t(int color) {
		this.e = color;
		return this;
	}

	/**
	 * 默认值为1
	 * 
	 * @param width
	 * @return
	 */
	public LocationStyle u(float width) {
		this.f = width;
		return this;
	}

	/**
	 * 返回r(int)设置的颜色
	 * 
	 * @return
	 */
	public int j() {
		return this.d;
	}

	/**
	 * 返回t(int)设置的颜色
	 * 
	 * @return
	 */
	public int k() {
		return this.e;
	}

	/**
	 * 返回u(float)设置的值
	 * 
	 * @return
	 */
	public float l() {
		return this.f;
	}

	/**
	 * 默认为1
	 * 
	 * @return
	 */
	public int i() {
		return this.g;
	}

	/**
	 * 默认为1
	 * 
	 * @param type
	 * @return
	 */
	public LocationStyle p(int type) {
		this.g = type;
		return this;
	}

	/**
	 * 默认为2000
	 * 
	 * @param interval
	 * @return
	 */
	public LocationStyle m(long interval) {
		this.h = interval;
		return this;
	}

	/**
	 * 返回m(long)设置的值
	 * 
	 * @return
	 */
	public long f() {
		return this.h;
	}

	/**
	 * 默认为true
	 * 
	 * @param visible
	 * @return
	 */
	public LocationStyle s(boolean visible) {
		this.i = visible;
		return this;
	}

	/**
	 * 返回s(boolean)设置的值
	 * 
	 * @return
	 */
	public boolean n() {
		return this.i;
	}

	/**
	 * Both anchor values default to 0.5.
	 */
	private float b = 0.5f;
	private float c = 0.5F;
	private BitmapDescriptor a;
	/**
	 * The default is alpha 100 out of 255 with blue 180. e below is fully opaque with blue 220.
	 */
	private int d = Color.argb(100, 0, 0, 180);
	private int e = Color.argb(255, 0, 0, 220);
	private float f = 1.0F;
	/**
	 * Defaults to n, which is 1.
	 */
	private int g = n;
	/**
	 * Defaults to 2000, stored as a long.
	 */
	private long h = 2000;
	private boolean i = true;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedObject(a, flags);
		dest.writeFloat(b);
		dest.writeFloat(c);
		dest.writeInt(d);
		dest.writeInt(e);
		dest.writeFloat(f);
		dest.writeInt(g);
		dest.writeLong(h);
		// The single boolean is written as a one-element array. LocationStyleCreator reads it back with
		// createBooleanArray.
		boolean[] booleans = new boolean[] { i };
		dest.writeBooleanArray(booleans);
	}

	/**
	 * 为此可分的整数值，在使用Parcelable 的API中使用
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final LocationStyleCreator CREATOR = new LocationStyleCreator();
}
