/*
 * Mutable tree node bean; nodes nest through childNodes to any depth, and every field keeps
 * whatever a setter was last given.
 */
package com.bratetra.common.model;

import java.util.List;

/**
 * One node of a tree, with its child nodes.
 */
public class TreeInfo {

	private String id;
	private String text;
	private String value;
	private String href;
	private String rel;
	/**
	 * showcheck, hasChildren and complete are set independently of childNodes; nothing here keeps
	 * them in line with the list.
	 */
	private boolean showcheck;
	/**
	 * 1 for a checked node.
	 */
	private int checkstate;
	private boolean hasChildren;
	private boolean complete;
	/**
	 * Null until set, which a reader must tell apart from an empty list; the setter stores the
	 * given list itself, so later changes to it show in the node.
	 */
	private List<TreeInfo> childNodes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getRel() {
		return rel;
	}

	public void setRel(String rel) {
		this.rel = rel;
	}

	public void setShowcheck(boolean showcheck) {
		this.showcheck = showcheck;
	}

	public int getCheckstate() {
		return checkstate;
	}

	public void setCheckstate(int checkstate) {
		this.checkstate = checkstate;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public List<TreeInfo> getChildNodes() {
		return childNodes;
	}

	public void setChildNodes(List<TreeInfo> childNodes) {
		this.childNodes = childNodes;
	}
}
