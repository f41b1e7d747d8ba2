/*
 * Plain text holder for one head column, filled by TabHeadTag from a new instance per column end
 * tag and null wherever the tag left an attribute unset.
 */
package com.bratetra.taglib.bean;

/**
 * One head column of a list table, from TabHeadTag.
 */
public class TabHeadBean {

	private String label;//列标题
	private String width;
	/**
	 * Null ordField and filterField mean the tag set none; this class gives them no default.
	 */
	private String ordField;//排序字段
	/**
	 * colspan and width stay text; nothing here parses them or checks they are positive.
	 */
	private String colspan;
	private String filterField;//过滤字段
	private String align;//对齐方式
	private String cssClass;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getOrdField() {
		return ordField;
	}

	public void setOrdField(String ordField) {
		this.ordField = ordField;
	}

	public String getColspan() {
		return colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getFilterField() {
		return filterField;
	}

	public void setFilterField(String filterField) {
		this.filterField = filterField;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}
}
