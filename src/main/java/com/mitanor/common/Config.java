package com.mitanor.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Settings from config.properties on the class path, read once; a key is "section.key".
 */
public class Config {
	private static final Logger logger = Logger.getLogger(Config.class);
	private static final Properties props = new Properties();

	static {
		try (InputStream in = Config.class.getResourceAsStream("/config.properties")) {
			if (in != null) {
				props.load(in);
			}
		} catch (IOException ex) {
			logger.error("Config : " + ex.getMessage(), ex);
		}
	}

	/**
	 * Returns "" when the key is not set.
	 */
	public static String getParam(String section, String key) {
		return props.getProperty(section + "." + key, "");
	}
}
