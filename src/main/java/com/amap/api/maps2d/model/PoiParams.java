/*
 * Plain holder for a center LatLng and a keywords string; the setters store any value unchecked,
 * null included.
 */
package com.amap.api.maps2d.model;

public class PoiParams {

	private LatLng center;
	private String keywords;

	public LatLng getCenter() {
		return center;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setCenter(LatLng latLng) {
		this.center = latLng;
	}

	public void setKeywords(String text) {
		this.keywords = text;
	}

}
