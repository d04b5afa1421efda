/*
 * Wraps an IMarkerDelegate and forwards each marker operation to it. Most methods check for a null
 * delegate first and then return null, false, 0 or do nothing; getIcons, getPeriod, setIcons and
 * setRotateAngle call the delegate without that check. Where a RemoteException is caught, it is
 * logged through MapErrorLog and usually rethrown as the unchecked RuntimeRemoteException. The
 * exceptions to this are destroy and remove, which log any Exception and return, and
 * setPositionByPixels, which logs the error and prints its stack trace.
 */
package com.amap.api.maps2d.model;

import android.os.RemoteException;

import com.amap.api.col.sl2.MapErrorLog;

import app.maps.remote.IMarkerDelegate;

import java.util.ArrayList;

/**
 * 此类用来定义地图上的标记。
 */
public final class RemoteMarker {
	/**
	 * Package-private and not final; when it is null, each checked method falls back to its
	 * default result.
	 */
	IMarkerDelegate delegate;

	/**
	 * Stores the delegate as given, without a null check.
	 */
	public RemoteMarker(IMarkerDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * 设置Icon覆盖物的Z轴次序
	 */
	public final void setZIndex(float zIndex) {
		if (this.delegate != null) {
			this.delegate.setZIndex(zIndex);
		}
	}

	public final void showInfoWindow() {
		if (this.delegate != null) {
			this.delegate.showInfoWindowRemote();
		}
	}

	/**
	 * Marker销毁
	 */
	public final void destroy() {
		// Any Exception thrown by the delegate is logged and swallowed, so none reaches the
		// caller.
		try {
			if (this.delegate != null) {
				this.delegate.destroy();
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
	public final ArrayList<BitmapDescriptor> getIcons() {
		// There is no null check here. A RemoteException is logged and rethrown as the unchecked
		// RuntimeRemoteException.
		try {
			return this.delegate.getIcons();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "getIcons");
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * 获取id
	 * 
	 */
	public final String getId() {
		if (this.delegate == null) {
			return null;
		}
		return this.delegate.getId();
	}

	/**
	 * 返回关联的Object类型的值
	 * 
	 */
	public final Object getObject() {
		if (this.delegate != null) {
			return this.delegate.getObjectRemote();
		}
		return null;
	}

	/**
	 * 获取Icon切换的时间间隔
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final int getPeriod() {
		try {
			// No null check here; a RemoteException is logged and rethrown unchecked.
			return this.delegate.getPeriodRemote();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "getPeriod");
			throw new RuntimeRemoteException(e);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false.
		if (!(obj instanceof RemoteMarker)) {
			return false;
		}
		RemoteMarker other = (RemoteMarker) obj;
		// With no delegate, equals returns false for any argument, this marker itself included;
		// otherwise the delegate's equalsRemote decides.
		if (this.delegate == null) {
			return false;
		}
		return this.delegate.equalsRemote(other.delegate);
	}

	/**
	 * 获取Marker当前所处的地理位置
	 * 
	 */
	public final LatLng getPosition() {
		if (this.delegate == null) {
			return null;
		}
		return this.delegate.getPosition();
	}

	public final String getSnippet() {
		if (this.delegate == null) {
			return null;
		}
		return this.delegate.getSnippetText();
	}

	/**
	 * 获取Marker绘制的标题
	 * 
	 */
	public final String getTitle() {
		if (this.delegate == null) {
			return null;
		}
		return this.delegate.getTitle();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		// Uses the identity hash when there is no delegate; otherwise it uses the delegate's
		// hashCodeRemote, which pairs with equalsRemote in equals.
		if (this.delegate == null) {
			return super.hashCode();
		}
		return this.delegate.hashCodeRemote();
	}

	/**
	 * 获取Icon覆盖物的Z轴次序
	 * 
	 */
	public final float getZIndex() {
		if (this.delegate == null) {
			return 0.0F;
		}
		return this.delegate.getZIndex();
	}

	public final void hideInfoWindow() {
		if (this.delegate != null) {
			this.delegate.hideInfoWindowRemote();
		}
	}

	public final boolean isDraggable() {
		if (this.delegate == null) {
			return false;
		}
		return this.delegate.isDraggableRemote();
	}

	public final boolean isInfoWindowShown() {
		if (this.delegate == null) {
			return false;
		}
		try {
			// The null check above returns false before any remote call; a RemoteException is
			// logged and rethrown unchecked.
			return this.delegate.isInfoWindowShownRemote();
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "isInfoWindowShown");
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * 返回Marker 是否可见
	 * 
	 */
	public final boolean isVisible() {
		if (this.delegate == null) {
			return false;
		}
		return this.delegate.isVisible();
	}

	/**
	 * Marker从地图中移除
	 * 
	 */
	public final void remove() {
		// As in destroy, any Exception is logged and swallowed.
		try {
			if (this.delegate != null) {
				this.delegate.remove();
			}
		} catch (Exception e) {
			MapErrorLog.logCaught(e, "Marker", "remove");
		}
	}

	public final void setAnchor(float anchorU, float anchorV) {
		if (this.delegate != null) {
			this.delegate.setAnchor(anchorU, anchorV);
		}
	}

	public final void setDraggable(boolean enabled) {
		if (this.delegate != null) {
			this.delegate.setDraggableRemote(enabled);
		}
	}

	/**
	 * 设置Icon，Icon为null时忽略
	 * 
	 */
	public final void setIcon(BitmapDescriptor icon) {
		// A null icon is ignored and the current one is kept; for example, setIcon(null) changes
		// nothing.
		if ((this.delegate == null) || (icon == null)) {
			return;
		}
		this.delegate.setIcon(icon);
	}

	/**
	 * 设置Marker Icon切换显示的图标
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final void setIcons(ArrayList<BitmapDescriptor> icons) {
		try {
			// Called without a null check; a RemoteException is logged and rethrown as
			// RuntimeRemoteException.
			this.delegate.setIconsRemote(icons);
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setIcons");
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * 设置与Marker关联的Object类型的对象
	 * 
	 */
	public final void setObject(Object object) {
		if (this.delegate != null) {
			this.delegate.setObjectRemote(object);
		}
	}

	/**
	 * 设置Icon切换的时间间隔
	 * 
	 * @throws RuntimeRemoteException
	 */
	public final void setPeriod(int period) {
		// A null delegate is skipped. A RemoteException is logged and rethrown as RuntimeRemoteException.
		try {
			if (this.delegate != null) {
				this.delegate.setPeriod(period);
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
	public final void setPosition(LatLng position) {
		if (this.delegate != null) {
			this.delegate.setPositionRemote(position);
		}
	}

	/**
	 * 按像素设置Marker位置
	 * 
	 */
	public final void setPositionByPixels(int x, int y) {
		// Passes x and y to setInfoWindowOffset. A RemoteException is logged and printed but not
		// rethrown, so the caller gets no signal of failure.
		try {
			if (this.delegate != null) {
				this.delegate.setInfoWindowOffset(x, y);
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
	public final void setRotateAngle(float angle) {
		try {
			// Called without a null check; a RemoteException is logged and rethrown unchecked.
			this.delegate.setRotateAngle(angle);
		} catch (RemoteException e) {
			MapErrorLog.logCaught(e, "Marker", "setRotateAngle");
			throw new RuntimeRemoteException(e);
		}
	}

	public final void setSnippet(String text) {
		if (this.delegate != null) {
			this.delegate.setSnippetRemote(text);
		}
	}

	public final void setTitle(String text) {
		if (this.delegate != null) {
			this.delegate.setTitleRemote(text);
		}
	}

	/**
	 * 设置Marker的可见
	 * 
	 */
	public final void setVisible(boolean visible) {
		if (this.delegate != null) {
			this.delegate.setVisible(visible);
		}
	}

	/**
	 * Nothing is taken from options and delegate stays null, so the checked methods return null,
	 * false or 0 or do nothing, and hashCode uses the identity hash.
	 */
	public RemoteMarker(RemoteMarkerOptions options) {
	}
}
