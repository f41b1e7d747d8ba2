/*
 * Builds ids from the date's millisecond stamp followed by a random UUID's hex digits.
 */
package com.bratetra.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Generates unique ids made of letters and digits only, so they also serve as html ids.
 */
public class UUIDGenerator {

	/**
	 * The time stamp of date followed by 32 random hex digits.
	 */
	public static String generate(Date date) {
		// Always 49 characters, 17 stamp digits plus 32 hex; a new formatter per call, as
		// SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date)
				+ UUID.randomUUID().toString().replace("-", "");
	}
}
