/*
 * Groups DialElement entries, each written straight under this element because the list is
 * implicit; an unset list leaves the element with no dials.
 */
package com.bratetra.taglib.bean.chart.xml;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class DialsElement {
	@XStreamImplicit
	private List<DialElement> dialList;

	public List<DialElement> getDialList() {
		return dialList;
	}

	public void setDialList(List<DialElement> dialList) {
		this.dialList = dialList;
	}

}
