/*
 * Plain text holder for one tab page; nothing here enforces that only one of url and body is set,
 * so a reader must pick when both are.
 */
package com.bratetra.taglib.bean;

/**
 * One page of a TabTag: its tab name, and either a url to load or the body to show.
 */
public class TabPageBean {

	private String tabNames;//标签页的名字
	private String url;
	private String body;

	public String getTabNames() {
		return tabNames;
	}

	public void setTabNames(String tabNames) {
		this.tabNames = tabNames;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
