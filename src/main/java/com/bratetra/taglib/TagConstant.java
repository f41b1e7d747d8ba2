/*
 * Shared string constants: a colon separator and a newline separator.
 */
package com.bratetra.taglib;

public class TagConstant {
	public static final String SEPARATOR = ":";
	public static final String LINE_SEPARATOR = "\n";
}
