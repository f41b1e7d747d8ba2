/*
 * Holds ColorElement entries, which are written directly as children of this element because the
 * list is marked implicit rather than wrapped.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class ColorRangeElement {
	@XStreamImplicit
	private List<ColorElement> colorList;

	public List<ColorElement> getColorList() {
		return colorList;
	}

	public void setColorList(List<ColorElement> colorList) {
		this.colorList = colorList;
	}
}
