package com.amap.api.maps2d.model;

public class NaviParams {
	
	@Deprecated
	public static final int DRIVING_DEFAULT=0;
	
	@Deprecated
	public static final int DRIVING_SAVE_MONEY=1;
	
	@Deprecated
	public static final int DRIVING_SHORT_DISTANCE=2;

	@Deprecated
	public static final int DRIVING_NO_HIGHWAY=3;

	@Deprecated
	public static final int DRIVING_AVOID_CONGESTION=4;

	@Deprecated
	public static final int DRIVING_NO_HIGHWAY_AVOID_SHORT_MONEY=5;

	@Deprecated
	public static final int DRIVING_NO_HIGHWAY_AVOID_CONGESTION=6;

	@Deprecated
	public static final int DRIVING_SAVE_MONEY_AVOID_CONGESTION=7;

	@Deprecated
	public static final int DRIVING_NO_HIGHWAY_SAVE_MONEY_AVOID_CONGESTION=8;

	
	/**
	 * 获取模式,默认为0
	 * @return
	 */
	public int getNaviStyle() {
		return naviStyle;
	}

	/**
	 * 获取位置
	 * @return
	 */
	public LatLng getTargetPoint() {
		return targetPoint;
	}

	/**
	 * 设置位置
	 * @param location
	 */
	public void setTargetPoint(LatLng location) {
		this.targetPoint = location;
	}

	/**
	 * 设置模式，取值范围0到8，超出范围时忽略
	 * @param mode
	 */
	public void setNaviStyle(int mode) {
		// Values outside 0 to 8 are ignored and the previous mode is kept. For example,
		// setNaviStyle(9) changes nothing.
		if(mode<0||mode>8)
			return;
		this.naviStyle = mode;
	}

	private LatLng targetPoint;
	private int naviStyle=0;
}
