/*
 * Holds a parent width and a table HTML string as plain mutable fields, read and written through
 * getters and setters with no checks.
 */
package com.bratetra.taglib.bean;

/**
 * 可拖动表格数据对象
 */
public class DragTableBean {
	//父元素宽度
	private String parentWidth;
	//表格html字符串
	private String html;

	public String getParentWidth() {
		return parentWidth;
	}

	public void setParentWidth(String parentWidth) {
		this.parentWidth = parentWidth;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
}
