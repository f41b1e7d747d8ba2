/*
 * Maps one chart data point to an XStream set element with label and value as attributes; a null
 * field is left out, as in the line chart's <set value='20'/>.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One data point, written as &lt;set label='..' value='..'/&gt;; a multi-series set has no label.
 */
@XStreamAlias("set")
public class SetElement {

	@XStreamAsAttribute
	private String label;
	@XStreamAsAttribute
	private String value;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
