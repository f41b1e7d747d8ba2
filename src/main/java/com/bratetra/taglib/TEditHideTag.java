/*
 * Turns one hidden-input tag into a bean for its table: at the end tag the attributes are copied
 * into a new bean, passed on, and then cleared from the tag.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TEditHideBean;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 编辑表格的隐藏域
 */
public class TEditHideTag extends BodyTagSupport {

	private static final long serialVersionUID = 201212121317l;
	private String name;
	private String val;

	@Override
	public int doEndTag() throws JspException
	{
		// Hands the hidden input to the edit table or editable table that directly encloses it.
		Tag tag = getParent();
		// A new bean each time, so clearing or reusing this tag never changes inputs already
		// handed over.
		TEditHideBean hide=new TEditHideBean();
		hide.setName(name);
		hide.setVal(val);
		if(tag instanceof EditTableTag){
			((EditTableTag)tag).addHide(hide);
		}else if(tag instanceof EditableTableTag){
			((EditableTableTag)tag).addHideArea(hide);
		}else{
			// A tag between this one and the table counts as no table, since only the direct
			// parent is checked.
			throw new JspException("no edit table");
		}
		release();
		return super.doEndTag();
	}

	@Override
	public void release() {
		this.name=null;
		this.val=null;
		super.release();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVal(String val) {
		this.val = val;
	}

}
