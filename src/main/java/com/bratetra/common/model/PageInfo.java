/*
 * Mutable holder for the list sort, both parts kept as text; nothing here checks that the
 * direction is asc or desc, and both start null.
 */
package com.bratetra.common.model;

/**
 * The sort of the current list page: the field sorted on and its direction (asc or desc).
 */
public class PageInfo {

	private String sorterName;
	private String sorterDirection;

	public String getSorterName() {
		return sorterName;
	}

	public void setSorterName(String sorterName) {
		this.sorterName = sorterName;
	}

	public String getSorterDirection() {
		return sorterDirection;
	}

	public void setSorterDirection(String sorterDirection) {
		this.sorterDirection = sorterDirection;
	}
}
