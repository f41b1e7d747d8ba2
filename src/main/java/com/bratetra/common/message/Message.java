/*
 * Reads localized texts from the messages bundle, returning the caller's default instead of
 * failing when a text is absent.
 */
package com.bratetra.common.message;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts from the application's message bundle, messages*.properties on the class path.
 */
public class Message {

	public static final String BUNDLE_NAME = "messages";

	/**
	 * The text for key in the bundle for locale; defaultText when the bundle or the key is missing.
	 */
	public static String getText(String key, String defaultText, Locale locale) {
		try {
			// getBundle falls back through the default locale and the base bundle before throwing;
			// getString throws for an unknown key; both land in the catch.
			return ResourceBundle.getBundle(BUNDLE_NAME, locale).getString(key);
		} catch (MissingResourceException e) {
			return defaultText;
		}
	}
}
