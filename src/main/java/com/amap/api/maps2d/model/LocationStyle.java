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
	public static final String ERROR_CODE = "errorCode";

	/**
	 * 定位错误信息
	 */
	public static final String ERROR_INFO = "errorInfo";

	/**
	 * 地图定位类型
	 */
	public static final String LOCATION_TYPE = "locationType";

	public static final int LOCATION_TYPE_SHOW = 0;

	public static final int LOCATION_TYPE_LOCATE = 1;

	public static final int LOCATION_TYPE_FOLLOW = 2;

	public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

	/**
	 * 设置图标
	 * 
	 * @param icon
	 * @return
	 */
	public LocationStyle myLocationIcon(BitmapDescriptor icon) {
		// The icon is stored as given, including null.
		this.myLocationIcon = icon;
		return this;
	}

	public LocationStyle anchor(float anchorU, float anchorV) {
		this.anchorU = anchorU;
		this.anchorV = anchorV;
		return this;
	}

	/**
	 * 获取图标
	 * 
	 * @return
	 */
	public BitmapDescriptor getMyLocationIcon() {
		return this.myLocationIcon;
	}

	/**
	 * 默认为0.5f
	 * 
	 * @return
	 */
	public float getAnchorU() {
		return this.anchorU;
	}

	/**
	 * 默认为0.5f
	 * 
	 * @return
	 */
	public float getAnchorV() {
		return this.anchorV;
	}

	/**
	 * 设置颜色，默认为 Color.argb(100, 0, 0, 180)
	 * 
	 * @param color
	 * @return
	 */
	public LocationStyle radiusFillColor(int color) {
		this.radiusFillColor = color;
		return this;
	}

	/**
	 * 设置颜色，默认为 Color.argb(255, 0, 0, 220)
	 * 
	 * @param color
	 * @return
	 */
	public LocationStyle strokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	/**
	 * 默认值为1
	 * 
	 * @param width
	 * @return
	 */
	public LocationStyle strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	/**
	 * 返回radiusFillColor(int)设置的颜色
	 * 
	 * @return
	 */
	public int getRadiusFillColor() {
		return this.radiusFillColor;
	}

	/**
	 * 返回strokeColor(int)设置的颜色
	 * 
	 * @return
	 */
	public int getStrokeColor() {
		return this.strokeColor;
	}

	/**
	 * 返回strokeWidth(float)设置的值
	 * 
	 * @return
	 */
	public float getStrokeWidth() {
		return this.strokeWidth;
	}

	/**
	 * 默认为1
	 * 
	 * @return
	 */
	public int getMyLocationType() {
		return this.myLocationType;
	}

	/**
	 * 默认为1
	 * 
	 * @param type
	 * @return
	 */
	public LocationStyle myLocationType(int type) {
		this.myLocationType = type;
		return this;
	}

	/**
	 * 默认为2000
	 * 
	 * @param interval
	 * @return
	 */
	public LocationStyle interval(long interval) {
		this.interval = interval;
		return this;
	}

	/**
	 * 返回interval(long)设置的值
	 * 
	 * @return
	 */
	public long getInterval() {
		return this.interval;
	}

	/**
	 * 默认为true
	 * 
	 * @param visible
	 * @return
	 */
	public LocationStyle showMyLocation(boolean visible) {
		this.showMyLocation = visible;
		return this;
	}

	/**
	 * 返回showMyLocation(boolean)设置的值
	 * 
	 * @return
	 */
	public boolean isMyLocationShowing() {
		return this.showMyLocation;
	}

	/**
	 * Both anchor values default to 0.5.
	 */
	private float anchorU = 0.5f;
	private float anchorV = 0.5F;
	private BitmapDescriptor myLocationIcon;
	/**
	 * The default is alpha 100 out of 255 with blue 180. strokeColor below is fully opaque with
	 * blue 220.
	 */
	private int radiusFillColor = Color.argb(100, 0, 0, 180);
	private int strokeColor = Color.argb(255, 0, 0, 220);
	private float strokeWidth = 1.0F;
	/**
	 * Defaults to LOCATION_TYPE_LOCATE, which is 1.
	 */
	private int myLocationType = LOCATION_TYPE_LOCATE;
	/**
	 * Defaults to 2000, stored as a long.
	 */
	private long interval = 2000;
	private boolean showMyLocation = true;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedObject(myLocationIcon, flags);
		dest.writeFloat(anchorU);
		dest.writeFloat(anchorV);
		dest.writeInt(radiusFillColor);
		dest.writeInt(strokeColor);
		dest.writeFloat(strokeWidth);
		dest.writeInt(myLocationType);
		dest.writeLong(interval);
		// The single boolean is written as a one-element array. LocationStyleCreator reads it back
		// with createBooleanArray.
		boolean[] booleans = new boolean[] { showMyLocation };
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
