/*
 * A font style whose type, font and size are set by initStyle during construction; only the name
 * is left for the caller.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.bratetra.taglib.bean.chart.ChartConstant;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A font style, written as &lt;style name='..' type='font' font='..' size='..'/&gt;.
 */
@XStreamAlias("style")
public class FontStyle extends BaseStyle {

	@XStreamAsAttribute
	private String font;

	@XStreamAsAttribute
	private String size;

	/**
	 * The chart's default font family and size.
	 */
	@Override
	public void initStyle() {
		// type is the inherited protected field, so every font style is written with type='font',
		// as in the pie test's CAPTIONFontStyle with size='12'.
		type = "font";
		font = ChartConstant.DEFAULT_FONT_FAMILY;
		size = String.valueOf(ChartConstant.DEFAULT_FONT_SIZE);
	}
}
