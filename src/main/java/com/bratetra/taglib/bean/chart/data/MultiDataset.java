/*
 * Immutable point: the three strings are set once by the constructor and only read back.
 */
package com.bratetra.taglib.bean.chart.data;

/**
 * One data point of a multi-series chart (line): the value of series seriesName at label.
 */
public class MultiDataset {

	private String seriesName;
	private String label;
	private String value;

	/**
	 * Order is series, label, value; as all are strings a swapped call still compiles.
	 */
	public MultiDataset(String seriesName, String label, String value) {
		this.seriesName = seriesName;
		this.label = label;
		this.value = value;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
