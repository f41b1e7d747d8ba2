/*
 * Maps a nullable flag to the chart XML's "1"/"0" text.
 */
package com.bratetra.common.util;

import com.bratetra.taglib.bean.chart.ChartConstant;

/**
 * Converts flags to the "1"/"0" text that chart XML attributes take.
 */
public class BooleanUtil {

	/**
	 * TRUE gives "1", FALSE gives "0"; null stays null, so the attribute is left out.
	 */
	public static String toStr(Boolean value) {
		if (value == null) {
			return null;
		}
		// Unboxing here is reached only for non-null values; without the check above a null would
		// throw NullPointerException.
		return value ? ChartConstant.DataBoolean.TRUE : ChartConstant.DataBoolean.FALSE;
	}
}
