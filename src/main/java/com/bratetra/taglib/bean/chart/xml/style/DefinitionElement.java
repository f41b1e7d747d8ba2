/*
 * Holds a chart's font styles; @XStreamImplicit writes each list entry straight in as a style
 * element, with no wrapper for the list.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * The style definitions of a chart's styles; each is written directly inside this element.
 */
public class DefinitionElement {

	@XStreamImplicit
	private List<FontStyle> fontStyles = new ArrayList<FontStyle>();

	public List<FontStyle> getFontStyles() {
		return fontStyles;
	}
}
