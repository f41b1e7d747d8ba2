/*
 * Name and value of one hidden input, both text; TEditHideBean extends it unchanged, so code
 * taking this type accepts both.
 */
package com.bratetra.taglib.bean;

/**
 * A hidden input of an edit table or editable table.
 */
public class TEditableHideBean {

	private String name;
	private String val;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
