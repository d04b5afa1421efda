/*
 * Writes through android.util.Log only while AppConfig.DEBUG is true; log and debug make the same
 * call, at debug level under the ChatKit tag.
 */
package cn.brimetec.chat.kit.utils;

import android.util.Log;

import cn.brimetec.chat.kit.AppConfig;

/**
 * Debug logging, silent in release builds.
 */
public class LogUtil {
    private static final String TAG = "ChatKit";

    public static void log(String message) {
        logWithTag(TAG, message);
    }

    public static void debug(String message) {
        logWithTag(TAG, message);
    }

    /**
     * Logs at info level, under the caller's own tag.
     */
    public static void info(String tag, String message) {
        if (AppConfig.DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void logWithTag(String tag, String message) {
        if (AppConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
