package com.amap.api.maps2d.model;

import android.os.RemoteException;

import com.amap.api.col.sl2.s1_2;

import java.util.ArrayList;

/**
 * 此类用来定义地图上的标记。
 */
public final class j_2 {
	/**
	 * Every public method forwards to this delegate. Most of them do nothing, or return null,
	 * false or 0, when it is null.
	 */
	s1.e_2 a;

	public j_2(s1.e_2 delegate) {
		this.a = delegate;
	}

	/**
	 * 设置Icon覆盖物的Z轴次序
	 */
	public final void A(float zIndex) {
		if (this.a != null) {
			this.a.setZIndex(zIndex);
		}
	}

	public final void B() {
		if (this.a != null) {
			this.a.i();
		}
	}

	/**
	 * Marker销毁
	 */
	public final void a() {
		// Any exception from destroy is logged and swallowed, so callers never see a failure here.
		try {
			if (this.a != null) {
				this.a.destroy();
			}
		} catch (Exception e) {
			s1_2.k(e, "Marker", "destroy");
		}
	}

	/**
	 * 获取所有Icon对象
	 * 
	 * @throws v_2
	 */
	public final ArrayList<a_2> b() {
		// There is no null check here. A RemoteException is logged and rethrown as the unchecked
		// v_2.
		try {
			return this.a.z();
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "getIcons");
			throw new v_2(e);
		}
	}

	/**
	 * 获取id
	 * 
	 */
	public final String c() {
		if (this.a == null) {
			return null;
		}
		return this.a.getId();
	}

	/**
	 * 返回关联的Object类型的值
	 * 
	 */
	public final Object d() {
		if (this.a != null) {
			return this.a.g();
		}
		return null;
	}

	/**
	 * 获取Icon切换的时间间隔
	 * 
	 * @throws v_2
	 */
	public final int e() {
		try {
			return this.a.p();
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "getPeriod");
			throw new v_2(e);
		}
	}

	/**
	 * Wrappers are compared by delegate. When this wrapper has no delegate, the result is false
	 * for every argument.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof j_2)) {
			return false;
		}
		j_2 other = (j_2) obj;
		if (this.a == null) {
			return false;
		}
		return this.a.s(other.a);
	}

	/**
	 * 获取Marker当前所处的地理位置
	 * 
	 */
	public final h_2 f() {
		if (this.a == null) {
			return null;
		}
		return this.a.getPosition();
	}

	public final String g() {
		if (this.a == null) {
			return null;
		}
		return this.a.y();
	}

	/**
	 * 获取Marker绘制的标题
	 * 
	 */
	public final String h() {
		if (this.a == null) {
			return null;
		}
		return this.a.getTitle();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		// Without a delegate this falls back to the identity hash. Otherwise it uses the
		// delegate's hash, in line with equals.
		if (this.a == null) {
			return super.hashCode();
		}
		return this.a.hashCodeRemote();
	}

	/**
	 * 获取Icon覆盖物的Z轴次序
	 * 
	 */
	public final float i() {
		// Returns 0 when there is no delegate.
		if (this.a == null) {
			return 0.0F;
		}
		return this.a.getZIndex();
	}

	public final void j() {
		if (this.a != null) {
			this.a.o();
		}
	}

	public final boolean k() {
		if (this.a == null) {
			return false;
		}
		return this.a.e();
	}

	public final boolean l() {
		if (this.a == null) {
			return false;
		}
		return this.a.r();
	}

	/**
	 * 返回Marker 是否可见
	 * 
	 */
	public final boolean m() {
		if (this.a == null) {
			return false;
		}
		return this.a.isVisible();
	}

	/**
	 * Marker从地图中移除
	 * 
	 */
	public final void n() {
		try {
			if (this.a != null) {
				this.a.remove();
			}
		} catch (Exception e) {
			s1_2.k(e, "Marker", "remove");
		}
	}

	public final void o(float anchorU, float anchorV) {
		if (this.a != null) {
			this.a.f(anchorU, anchorV);
		}
	}

	public final void p(boolean enabled) {
		if (this.a != null) {
			this.a.j(enabled);
		}
	}

	/**
	 * 设置Icon，Icon为null时忽略
	 * 
	 */
	public final void q(a_2 icon) {
		// A null icon is ignored and the current icon stays in place.
		if ((this.a == null) || (icon == null)) {
			return;
		}
		this.a.q(icon);
	}

	/**
	 * 设置Marker Icon切换显示的图标
	 * 
	 * @throws v_2
	 */
	public final void r(ArrayList<a_2> icons) {
		try {
			this.a.k(icons);
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "setIcons");
			throw new v_2(e);
		}
	}

	/**
	 * 设置与Marker关联的Object类型的对象
	 * 
	 */
	public final void s(Object object) {
		if (this.a != null) {
			this.a.d(object);
		}
	}

	/**
	 * 设置Icon切换的时间间隔
	 * 
	 * @throws v_2
	 */
	public final void t(int period) {
		// A null delegate is skipped. A RemoteException is logged and rethrown as v_2.
		try {
			if (this.a != null) {
				this.a.x(period);
			}
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "setPeriod");
			throw new v_2(e);
		}
	}

	/**
	 * 设置Marker位置
	 * 
	 */
	public final void u(h_2 position) {
		if (this.a != null) {
			this.a.b(position);
		}
	}

	/**
	 * 按像素设置Marker位置
	 * 
	 */
	public final void v(int x, int y) {
		// Unlike setPeriod, a RemoteException here is logged and printed but not rethrown.
		try {
			if (this.a != null) {
				this.a.n(x, y);
			}
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "setPositionByPixels");
			e.printStackTrace();
		}
	}

	/**
	 * 设置Icon覆盖物的旋转角度
	 * 
	 * @throws v_2
	 */
	public final void w(float angle) {
		// There is no null check on the delegate before this call.
		try {
			this.a.w(angle);
		} catch (RemoteException e) {
			s1_2.k(e, "Marker", "setRotateAngle");
			throw new v_2(e);
		}
	}

	public final void x(String text) {
		if (this.a != null) {
			this.a.u(text);
		}
	}

	public final void y(String text) {
		if (this.a != null) {
			this.a.l(text);
		}
	}

	/**
	 * 设置Marker的可见
	 * 
	 */
	public final void z(boolean visible) {
		if (this.a != null) {
			this.a.setVisible(visible);
		}
	}

	public j_2(k_2 options) {
	}
}
