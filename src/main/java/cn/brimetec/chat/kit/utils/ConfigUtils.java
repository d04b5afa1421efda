/*
 * Loads config.properties from assets on the first lookup and serves every later lookup from that
 * cached Properties.
 */
package cn.brimetec.chat.kit.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import cn.jalbeza.talki.app.MyApp;

/**
 * Reads the app's settings from the config.properties asset.
 */
public class ConfigUtils {
    private static Properties properties;

    public static String getString(String key) {
        return getString(key, null);
    }

    /**
     * Synchronized so that only one caller performs the load.
     */
    public static synchronized String getString(String key, String defaultValue) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = MyApp.getContext().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cached even when the read failed, so later calls use the empty or partial set and
            // fall back to defaultValue without retrying.
            properties = loaded;
        }
        return properties.getProperty(key, defaultValue);
    }
}
