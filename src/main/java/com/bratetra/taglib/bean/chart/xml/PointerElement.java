/*
 * Maps one gauge pointer to an XStream pointer element, with its value written as an attribute.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One pointer of a linear gauge, pointing at value.
 */
@XStreamAlias("pointer")
public class PointerElement {

	@XStreamAsAttribute
	private String value;

	public void setValue(String value) {
		this.value = value;
	}
}
