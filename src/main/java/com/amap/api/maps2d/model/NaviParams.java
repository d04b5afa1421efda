package com.amap.api.maps2d.model;

public class NaviParams {
	
	@Deprecated
	public static final int c=0;
	
	@Deprecated
	public static final int d=1;
	
	@Deprecated
	public static final int e=2;

	@Deprecated
	public static final int f=3;

	@Deprecated
	public static final int g=4;

	@Deprecated
	public static final int h=5;

	@Deprecated
	public static final int i=6;

	@Deprecated
	public static final int j=7;

	@Deprecated
	public static final int k=8;

	
	/**
	 * 获取模式,默认为0
	 * @return
	 */
	public int a() {
		return a;
	}

	/**
	 * 获取位置
	 * @return
	 */
	public LatLng b() {
		return b;
	}

	/**
	 * 设置位置
	 * @param location
	 */
	public void d(LatLng location) {
		this.b = location;
	}

	/**
	 * 设置模式，取值范围0到8，超出范围时忽略
	 * @param mode
	 */
	public void c(int mode) {
		// Values outside 0 to 8 are ignored and the previous mode is kept. For example, c(9)
		// changes nothing.
		if(mode<0||mode>8)
			return;
		this.a = mode;
	}

	private LatLng b;
	private int a=0;
}
