/*
 * Loads config.properties from the classpath on the first get and answers every later key from
 * that cache.
 */
package com.brabelio.lib.config;

import com.brabelio.lib.util.LogUtil;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings shipped in config.properties.
 */
public class Config {
	private static Properties props;

	public static synchronized String get(String key) {
		// If loading fails, the error is only logged and props stays empty but non-null, so every
		// later get returns null without a retry.
		if (props == null) {
			props = new Properties();
			try (InputStream in = Config.class.getResourceAsStream("/config.properties")) {
				props.load(in);
			} catch (Exception e) {
				LogUtil.log(e.toString());
			}
		}
		return props.getProperty(key);
	}
}
