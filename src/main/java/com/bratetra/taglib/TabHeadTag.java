/*
 * Turns one head-column tag into a TabHeadBean: at the end tag its seven attributes are copied
 * into a new bean, added to the parent row, and cleared from the tag.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TabHeadBean;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 列表表头列
 */
public class TabHeadTag extends BodyTagSupport {

	private static final long serialVersionUID = 201212121316l;
	private String label;
	private String width;
	private String ordField;
	private String colspan;
	private String filterField;
	private String align;
	private String cssClass;

	@Override
	public int doEndTag() throws JspException
	{
		// Must sit directly inside TabHeadRowTag, which renders the head cell; TableTag takes the
		// body cells' align and cssClass from the same bean.
		Tag tag = getParent();
		// Only the direct parent is checked; columns reach the row in the order their end tags
		// run, which is their order in the page.
		if(tag instanceof TabHeadRowTag){
			// A fresh bean per column, so the tag instance can be cleared and reused without
			// changing columns already added.
			TabHeadBean col=new TabHeadBean();
			col.setLabel(label);
			col.setWidth(width);
			col.setOrdField(ordField);
			col.setColspan(colspan);
			col.setFilterField(filterField);
			col.setAlign(align);
			col.setCssClass(cssClass);
			((TabHeadRowTag)tag).addheadcols(col);
			// Clearing is harmless here because the bean already holds the strings; on the error
			// branch the fields are left as they were.
			release();
		}else{
			throw new JspException("no head row");
		}
		return super.doEndTag();
	}

	@Override
	public void release() {
		this.label=null;
		this.width=null;
		this.ordField=null;
		this.colspan=null;
		this.filterField=null;
		this.align=null;
		this.cssClass=null;
		super.release();
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setOrdField(String ordField) {
		this.ordField = ordField;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public void setFilterField(String filterField) {
		this.filterField = filterField;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

}
