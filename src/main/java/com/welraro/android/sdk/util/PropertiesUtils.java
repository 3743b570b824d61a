package com.welraro.android.sdk.util;

import com.welraro.android.sdk.application.DobyApp;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets.
 */
public class PropertiesUtils {

    /**
     * Loads assets/{fileName} as UTF-8 key=value pairs. Returns null when the application is not
     * created yet or the file can't be read, so AppFlavor tries again on its next lookup.
     */
    public static Map<String, String> loadProperties(String fileName) {
        if (DobyApp.app() == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = DobyApp.app().getAssets().open(fileName);
            Properties properties = new Properties();
            properties.load(new InputStreamReader(inputStream, "UTF-8"));
            Map<String, String> map = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key).trim());
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
