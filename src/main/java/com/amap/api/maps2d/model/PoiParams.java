package com.amap.api.maps2d.model;

/**
 * Plain holder of a position and a text. Both setters accept null.
 */
public class PoiParams {

	private LatLng a;
	private String b;

	public LatLng a() {
		return a;
	}

	public String b() {
		return b;
	}

	public void c(LatLng latLng) {
		this.a = latLng;
	}

	public void d(String text) {
		this.b = text;
	}

}
