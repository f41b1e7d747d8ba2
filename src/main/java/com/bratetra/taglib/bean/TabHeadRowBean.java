/*
 * Holds one header row as plain accessors over three values: a single TabHeadBean in cols, a
 * string in sb, and a list of TabHeadBean columns.
 */
package com.bratetra.taglib.bean;

import java.util.List;

public class TabHeadRowBean {

	private TabHeadBean cols;
	//列对象备份
	private String sb;

	//表头列集合
	private List<TabHeadBean> theadcolList;

	public List<TabHeadBean> getTheadcolList() {
		return theadcolList;
	}

	public void setTheadcolList(List<TabHeadBean> theadcolList) {
		this.theadcolList = theadcolList;
	}

	public String getSb() {
		return sb;
	}

	public void setSb(String sb) {
		this.sb = sb;
	}

	public TabHeadBean getCols() {
		return cols;
	}

	public void setCols(TabHeadBean cols) {
		this.cols = cols;
	}

}
