/*
 * Immutable label and value pair, both text, fixed by the constructor.
 */
package com.bratetra.taglib.bean.chart.data;

/**
 * One data point of a single-series chart (pie, funnel, pyramid).
 */
public class SingleDataset {

	private String label;
	private String value;

	/**
	 * Label comes first; two strings swapped still compile.
	 */
	public SingleDataset(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
