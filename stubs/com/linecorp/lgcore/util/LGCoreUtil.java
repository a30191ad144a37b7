// Stand-in for the game platform SDK's settings helper: reads assets/LGConfig.properties.
package com.linecorp.lgcore.util;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class LGCoreUtil {
	private static final LGCoreUtil instance = new LGCoreUtil();

	private final Properties properties = new Properties();

	public static LGCoreUtil getInstance() {
		return instance;
	}

	public void loadProperties(AssetManager assets) {
		try (InputStream in = assets.open("LGConfig.properties")) {
			properties.load(in);
		} catch (IOException e) {
			Log.e("LGCoreUtil", "LGConfig.properties not read: " + e);
		}
	}

	public String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
}
