/*
 * XStream writes this as an apply element with both fields as attributes; the pie test expects
 * toObject='SUBCAPTION' paired with styles='SUBCAPTIONFontStyle'.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Applies the named styles (comma separated) to the chart object toObject, such as CAPTION.
 */
@XStreamAlias("apply")
public class BaseApply {

	@XStreamAsAttribute
	private String toObject;
	@XStreamAsAttribute
	private String styles;

	public void setToObject(String toObject) {
		this.toObject = toObject;
	}

	public void setStyles(String styles) {
		this.styles = styles;
	}
}
