package com.amap.api.maps2d.model;

/**
 * Plain holder of a position and a text. Both setters accept null.
 */
public class p_2 {

	private h_2 a;
	private String b;

	public h_2 a() {
		return a;
	}

	public String b() {
		return b;
	}

	public void c(h_2 latLng) {
		this.a = latLng;
	}

	public void d(String text) {
		this.b = text;
	}

}
