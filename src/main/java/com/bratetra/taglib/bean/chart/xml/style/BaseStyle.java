/*
 * Base of the XStream style elements, whose name and type become attributes.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A style definition of a chart's styles: its name, its type, and the attributes its subclass
 * sets in initStyle, which runs when the style is created.
 */
public abstract class BaseStyle {

	@XStreamAsAttribute
	private String name;

	@XStreamAsAttribute
	protected String type;

	/**
	 * initStyle runs here, before any subclass field initializers, so a subclass field given an
	 * initializer would overwrite what initStyle set.
	 */
	public BaseStyle() {
		initStyle();
	}

	/**
	 * Sets the style's type and default attributes.
	 */
	public abstract void initStyle();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
