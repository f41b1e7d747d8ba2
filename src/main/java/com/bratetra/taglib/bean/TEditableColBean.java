/*
 * Carries one editable table column. It holds a header name, column and row spans that both start
 * at 1, and an extra header class. Its cell content can be text, HTML, or a map from field to
 * value. Setters store what they are given without validation, so a span of zero or a negative
 * span is kept as is.
 */
package com.bratetra.taglib.bean;

import java.util.Map;

public class TEditableColBean {

	//表头名称
	private String name;
	//列占几列
	private int colspan=1;
	//列占几行
	private int rowspan=1;
	//额外表头class
	private String cssClass;
	
	//列内容：文本
	private String val;
	//列内容：html
	private String html;
	//列内容：下拉框字段-值 映射关系
	private Map<String, String> fieldMapValue;
	
	/**
	 * The map is kept and returned by reference, so changes a caller makes to it through either
	 * accessor show up here.
	 */
	public Map<String, String> getFieldMapValue() {
		return fieldMapValue;
	}
	public void setFieldMapValue(Map<String, String> fieldMapValue) {
		this.fieldMapValue = fieldMapValue;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getColspan() {
		return colspan;
	}
	public void setColspan(int colspan) {
		this.colspan = colspan;
	}
	public int getRowspan() {
		return rowspan;
	}
	public void setRowspan(int rowspan) {
		this.rowspan = rowspan;
	}
	public String getCssClass() {
		return cssClass;
	}
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}
	public String getHtml() {
		return html;
	}
	public void setHtml(String html) {
		this.html = html;
	}
	
}
