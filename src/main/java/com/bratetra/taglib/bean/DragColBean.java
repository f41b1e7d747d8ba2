/*
 * Reuses all BoxColBean settings unchanged and adds only visible, held as text rather than a
 * boolean.
 */
package com.bratetra.taglib.bean;

/**
 * One column of a drag-box table: a box column that can also be hidden.
 */
public class DragColBean extends BoxColBean {

	private String visible;//false时隐藏

	public String getVisible() {
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}
}
