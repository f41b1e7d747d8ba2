/*
 * Written through XStream annotations as a category element with label as an attribute; set-only,
 * and a null label leaves the attribute out.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * One label on the x axis of a multi-series chart.
 */
@XStreamAlias("category")
public class CategoryElement {

	@XStreamAsAttribute
	private String label;

	public void setLabel(String label) {
		this.label = label;
	}
}
