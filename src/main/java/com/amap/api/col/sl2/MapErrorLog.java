package com.amap.api.col.sl2;

import android.util.Log;

/**
 * The map library's error log: writes a caught failure with the class and method it came from.
 */
public final class MapErrorLog {

	public static void logCaught(Throwable throwable, String className, String methodName) {
		Log.e("amap", className + "." + methodName, throwable);
	}
}
