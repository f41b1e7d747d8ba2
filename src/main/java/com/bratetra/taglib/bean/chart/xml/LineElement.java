/*
 * Written through XStream annotations as a line element with every field as an attribute; fields
 * are set-only and any left null is omitted.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One trend line of a chart's trendLines.
 */
@XStreamAlias("line")
public class LineElement {

	@XStreamAsAttribute
	private String startValue;
	@XStreamAsAttribute
	private String endValue;
	@XStreamAsAttribute
	private String color;
	@XStreamAsAttribute
	private String displayValue;
	/**
	 * valueOnRight and dashed are text, written exactly as set; nothing here turns them into
	 * flags.
	 */
	@XStreamAsAttribute
	private String valueOnRight;
	@XStreamAsAttribute
	private String dashed;
	/**
	 * dashLen and dashGap are written even when dashed is unset; nothing here ties them together.
	 */
	@XStreamAsAttribute
	private String dashLen;
	@XStreamAsAttribute
	private String dashGap;

	/**
	 * E.g. setting only startValue "10" and color "FF0000" yields a line element with just those
	 * two attributes.
	 */
	public void setStartValue(String startValue) {
		this.startValue = startValue;
	}

	public void setEndValue(String endValue) {
		this.endValue = endValue;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public void setValueOnRight(String valueOnRight) {
		this.valueOnRight = valueOnRight;
	}

	public void setDashed(String dashed) {
		this.dashed = dashed;
	}

	public void setDashLen(String dashLen) {
		this.dashLen = dashLen;
	}

	public void setDashGap(String dashGap) {
		this.dashGap = dashGap;
	}
}
