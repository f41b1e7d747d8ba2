/*
 * Immutable band value: the three strings are fixed by the constructor and only read back.
 */
package com.bratetra.taglib.bean.chart.data;

/**
 * One colour band of a gauge's scale: from minValue to maxValue in colour code (hex, no '#').
 */
public class GaugeDataset {

	private String minValue;
	private String maxValue;
	private String code;

	/**
	 * All three arguments are strings, so swapping them compiles; nothing checks minValue against
	 * maxValue.
	 */
	public GaugeDataset(String minValue, String maxValue, String code) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.code = code;
	}

	public String getMinValue() {
		return minValue;
	}

	public String getMaxValue() {
		return maxValue;
	}

	public String getCode() {
		return code;
	}
}
