package com.amap.api.maps2d.model;

/**
 * 颜色配置
 * 
 */
public class TrafficColors {
	private int smoothColor = 0xFF00A209;
	private int slowColor = 0xFFFF7508;
	private int congestedColor = 0xFFEA0312;
	private int seriousCongestedColor = 0xFF92000A;

	/**
	 * The defaults are green for smooth traffic, orange for slow, red for congested and dark red
	 * for seriously congested.
	 */
	public int getCongestedColor() {
		return congestedColor;
	}

	public int getSeriousCongestedColor() {
		return seriousCongestedColor;
	}

	public int getSlowColor() {
		return slowColor;
	}

	public int getSmoothColor() {
		return smoothColor;
	}

	public void setCongestedColor(int color) {
		congestedColor = color;
	}

	public void setSeriousCongestedColor(int color) {
		seriousCongestedColor = color;
	}

	public void setSlowColor(int color) {
		slowColor = color;
	}

	public void setSmoothColor(int color) {
		smoothColor = color;
	}

}
