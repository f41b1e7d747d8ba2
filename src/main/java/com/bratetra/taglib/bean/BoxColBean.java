/*
 * Plain settings holder for one selector column; every value is text passed through unchecked,
 * null where unset, and DragColBean extends it with a visibility flag.
 */
package com.bratetra.taglib.bean;

/**
 * One column of a double-box selector: its head label and the row field it shows.
 */
public class BoxColBean {

	private String label;
	private String valueName;//字段名
	private String width;
	/**
	 * width, align and nowrap are kept as the page wrote them; nothing here parses or limits them.
	 */
	private String align;
	private String nowrap;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getNowrap() {
		return nowrap;
	}

	public void setNowrap(String nowrap) {
		this.nowrap = nowrap;
	}
}
