/*
 * A single dial element whose settings are all written as attributes. Values are strings, so
 * numbers such as the default radius "150" and rearExtension "10" pass through unchanged, and
 * showValue defaults to "1". value, baseWidth, topWidth and bgColor have no default and stay null
 * until set.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias(value = "dial")
public class DialElement{
	/**
	 * The reading the dial points at, held as text; nothing here parses or range-checks it.
	 */
	@XStreamAsAttribute
	private String value;
	@XStreamAsAttribute
	private String rearExtension = "10";
	@XStreamAsAttribute
	private String showValue = "1";
	@XStreamAsAttribute
	private String radius = "150";
	@XStreamAsAttribute
	private String baseWidth;
	@XStreamAsAttribute
	private String topWidth;
	@XStreamAsAttribute
	private String bgColor;

	public String getShowValue() {
		return showValue;
	}

	public void setShowValue(String showValue) {
		this.showValue = showValue;
	}

	public String getRadius() {
		return radius;
	}

	public void setRadius(String radius) {
		this.radius = radius;
	}

	public String getBaseWidth() {
		return baseWidth;
	}

	public void setBaseWidth(String baseWidth) {
		this.baseWidth = baseWidth;
	}

	public String getTopWidth() {
		return topWidth;
	}

	public void setTopWidth(String topWidth) {
		this.topWidth = topWidth;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRearExtension() {
		return rearExtension;
	}

	public void setRearExtension(String rearExtension) {
		this.rearExtension = rearExtension;
	}
	
	
}
