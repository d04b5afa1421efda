package com.amap.api.maps2d.model;

import android.os.RemoteException;

import com.amap.api.col.sl2.MapErrorLog;

import app.maps.remote.IMarkerDelegate;

import java.util.ArrayList;

/**
 * 此类用来定义地图上的标记。
 */
public final class j_2 {
	/**
	 * Every public method forwards to this delegate. Most of them do nothing, or return null,
	 * false or 0, when it is null.
	 */
	IMarkerDelegate a;

	public j_2(IMarkerDelegate delegate) {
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
			this.a.showInfoWindowRemote();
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
			MapErrorLog.logCaught(e, "Marker", "destroy");
		}
	}

	/**
	 * 获取所有Icon对象
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final ArrayList<BitmapDescriptor> b() {
		// There is no null check here. A RemoteException is logged and rethrown as the unchecked
		// RuntimeRemoteException.
		try {
			return this.a.getIcons();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "getIcons");
			throw new RuntimeRemoteException(e);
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
			return this.a.getObjectRemote();
		}
		return null;
	}

	/**
	 * 获取Icon切换的时间间隔
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final int e() {
		try {
			return this.a.getPeriodRemote();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "getPeriod");
			throw new RuntimeRemoteException(e);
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
		return this.a.equalsRemote(other.a);
	}

	/**
	 * 获取Marker当前所处的地理位置
	 * 
	 */
	public final LatLng f() {
		if (this.a == null) {
			return null;
		}
		return this.a.getPosition();
	}

	public final String g() {
		if (this.a == null) {
			return null;
		}
		return this.a.getSnippetText();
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
			this.a.hideInfoWindowRemote();
		}
	}

	public final boolean k() {
		if (this.a == null) {
			return false;
		}
		return this.a.isDraggableRemote();
	}

	public final boolean l() {
		if (this.a == null) {
			return false;
		}
		try {
			return this.a.isInfoWindowShownRemote();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "isInfoWindowShown");
			throw new RuntimeRemoteException(e);
		}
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
			MapErrorLog.logCaught(e, "Marker", "remove");
		}
	}

	public final void o(float anchorU, float anchorV) {
		if (this.a != null) {
			this.a.setAnchor(anchorU, anchorV);
		}
	}

	public final void p(boolean enabled) {
		if (this.a != null) {
			this.a.setDraggableRemote(enabled);
		}
	}

	/**
	 * 设置Icon，Icon为null时忽略
	 * 
	 */
	public final void q(BitmapDescriptor icon) {
		// A null icon is ignored and the current icon stays in place.
		if ((this.a == null) || (icon == null)) {
			return;
		}
		this.a.setIcon(icon);
	}

	/**
	 * 设置Marker Icon切换显示的图标
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final void r(ArrayList<BitmapDescriptor> icons) {
		try {
			this.a.setIconsRemote(icons);
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setIcons");
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * 设置与Marker关联的Object类型的对象
	 * 
	 */
	public final void s(Object object) {
		if (this.a != null) {
			this.a.setObjectRemote(object);
		}
	}

	/**
	 * 设置Icon切换的时间间隔
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final void t(int period) {
		// A null delegate is skipped. A RemoteException is logged and rethrown as RuntimeRemoteException.
		try {
			if (this.a != null) {
				this.a.setPeriod(period);
			}
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setPeriod");
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * 设置Marker位置
	 * 
	 */
	public final void u(LatLng position) {
		if (this.a != null) {
			this.a.setPositionRemote(position);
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
				this.a.setInfoWindowOffset(x, y);
			}
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setPositionByPixels");
			e.printStackTrace();
		}
	}

	/**
	 * 设置Icon覆盖物的旋转角度
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final void w(float angle) {
		// There is no null check on the delegate before this call.
		try {
			this.a.setRotateAngle(angle);
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setRotateAngle");
			throw new RuntimeRemoteException(e);
		}
	}

	public final void x(String text) {
		if (this.a != null) {
			this.a.setSnippetRemote(text);
		}
	}

	public final void y(String text) {
		if (this.a != null) {
			this.a.setTitleRemote(text);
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
