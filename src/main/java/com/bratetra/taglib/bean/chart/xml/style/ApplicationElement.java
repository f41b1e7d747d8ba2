/*
 * Holds the style applications, each linking a target object to style names, for XStream
 * serialization.
 */
package com.bratetra.taglib.bean.chart.xml.style;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class ApplicationElement {
	/**
	 * XStream writes each entry inline, with no wrapper element around the list.
	 */
	@XStreamImplicit()
	public List<BaseApply> applys = new ArrayList<BaseApply>();

	public List<BaseApply> getApplys() {
		return applys;
	}

	public void setApplys(List<BaseApply> applys) {
		this.applys = applys;
	}

}
