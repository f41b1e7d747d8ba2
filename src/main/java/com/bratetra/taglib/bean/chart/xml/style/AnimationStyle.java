/*
 * Extends BaseStyle with an empty initStyle override, so initialization adds nothing.
 */
package com.bratetra.taglib.bean.chart.xml.style;

public class AnimationStyle extends BaseStyle {

	@Override
	public void initStyle() {
	}

}
