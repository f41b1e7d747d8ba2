/*
 * Written through XStream annotations as a color element whose three fields are attributes, e.g.
 * minValue "0", maxValue "50", code "00FF00"; fields are set-only and a null one is left off.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One colour band of a gauge's colorRange.
 */
@XStreamAlias("color")
public class ColorElement {

	@XStreamAsAttribute
	private String minValue;
	@XStreamAsAttribute
	private String maxValue;
	@XStreamAsAttribute
	private String code;

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
