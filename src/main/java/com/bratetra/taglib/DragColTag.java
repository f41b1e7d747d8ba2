/*
 * Turns one column tag's attributes into a DragColBean and passes it to the directly enclosing
 * DoubleBoxTag or DragTableTag, then clears its own attributes.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.DragColBean;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 列表头对象
 */
public class DragColTag extends BodyTagSupport {

	private static final long serialVersionUID = 201212121315l;
	private String label;
	private String valueName;
	private String width;
	private String align;
	private String nowrap;
	/**
	 * DragTableTag reads this value: a value starting with false hides the column.
	 */
	private String visible;
	
	@Override
	public int doEndTag() throws JspException
	{
		// getParent() is the immediate enclosing tag, so this tag must sit directly inside
		// DragTableTag or DoubleBoxTag or it throws.
		Tag tag = getParent();
		// Any other parent, or no parent, raises JspException and the column is not registered.
		if(tag instanceof DragTableTag || tag instanceof DoubleBoxTag){
			DragColBean col=new DragColBean();
			col.setLabel(label);
			col.setValueName(valueName);
			col.setAlign(align);
			col.setWidth(width);
			col.setNowrap(nowrap);
			col.setVisible(visible);
			if(tag instanceof DoubleBoxTag)
				((DoubleBoxTag)tag).addBoxCol(col);
			else
				((DragTableTag)tag).addColumn(col);
			// Attributes are cleared only after a successful hand-off, so a reused instance starts
			// blank.
			release();
		}else{
			throw new JspException("no columns");
		}
		return super.doEndTag();
	}

	@Override
	public void release() {
		this.label=null;
		this.valueName=null;
		this.width=null;
		this.align=null;
		this.nowrap=null;
		this.visible=null;
		super.release();
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNowrap(String nowrap) {
		this.nowrap = nowrap;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

}
