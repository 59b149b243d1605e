package com.installshield.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Stand-in for the installer framework's string resolver (the host cannot be had here): it looks
 * a key up in a resource bundle of the default locale and fills in the arguments.
 */
public class LocalizedStringResolver {

	public static String resolve(String bundleName, String key) {
		return ResourceBundle.getBundle(bundleName).getString(key);
	}

	public static String resolve(String bundleName, String key, String[] args) {
		return MessageFormat.format(resolve(bundleName, key), (Object[])args);
	}
}
