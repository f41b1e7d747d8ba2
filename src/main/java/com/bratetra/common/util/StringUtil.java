/*
 * Thin wrappers over commons-lang StringUtils, giving the tags one place for their string checks.
 */
package com.bratetra.common.util;

import org.apache.commons.lang.StringUtils;

/**
 * String checks used by the tags.
 */
public class StringUtil {

	/**
	 * True when the text holds at least one non-whitespace character.
	 */
	public static boolean hasText(String str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * True when the text is not null and not empty; whitespace counts.
	 */
	public static boolean hasLength(String str) {
		return StringUtils.isNotEmpty(str);
	}

	/**
	 * True for null, "" and whitespace-only text such as "  ".
	 */
	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	/**
	 * Same result as hasText.
	 */
	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * Null-safe: true when both are null, false when only one is; e.g. "DESC" with prefix "de"
	 * gives true.
	 */
	public static boolean startsWithIgnoreCase(String str, String prefix) {
		return StringUtils.startsWithIgnoreCase(str, prefix);
	}
}
