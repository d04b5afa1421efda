package com.amap.api.maps2d.model;

/**
 * 颜色配置
 * 
 */
public class TrafficColors {
	private int a = 0xFF00A209;
	private int b = 0xFFFF7508;
	private int c = 0xFFEA0312;
	private int d = 0xFF92000A;

	/**
	 * Getter and setter letters do not match field letters. a() and e() use c, b() and f() use d,
	 * c() and g() use b, d() and h() use a.
	 */
	public int a() {
		return c;
	}

	public int b() {
		return d;
	}

	public int c() {
		return b;
	}

	public int d() {
		return a;
	}

	public void e(int color) {
		c = color;
	}

	public void f(int color) {
		d = color;
	}

	public void g(int color) {
		b = color;
	}

	public void h(int color) {
		a = color;
	}

}
