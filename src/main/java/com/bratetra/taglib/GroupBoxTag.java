/*
 * Wraps the tag body in an HTML fieldset with a legend. doStartTag writes the opening fieldset and
 * its legend, the body is written directly, and doEndTag closes the fieldset. The inline style
 * starts with a fixed margin, adds a zero-width border rule for each side whose flag is false,
 * then adds width and height when given. The class attribute joins cssClass with coolfieldset when
 * collapsible is true.
 */
package com.bratetra.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class GroupBoxTag extends BodyTagSupport 
{
	private static final long serialVersionUID = -961720691852798263L;

	private String id;
	private String title;
	private String width;
	private String height;
	private String cssClass;
	private String collapsible;
	/**
	 * All four border flags start as true, so a side loses its border only when the page sets that
	 * flag to false.
	 */
	private Boolean hasBorderTop = true;
	private Boolean hasBorderBottom = true;
	private Boolean hasBorderLeft = true;
	private Boolean hasBorderRight = true;  
	
	/**
	 * Instance buffer reused across invocations; doStartTag and doEndTag clear it.
	 */
	StringBuffer sbResult = new StringBuffer();
	
	@Override
	public int doStartTag() throws JspException 
	{
		sbResult.setLength(0);
		sbResult.append("   <fieldset   style=\"margin: 5 5 5 5; ");
		
		StringBuffer borderStyle = new StringBuffer();
		
		if(!hasBorderTop)
		{
			borderStyle.append("border-top:0px solid #bababa;");
		}
		if(!hasBorderBottom)
		{
			borderStyle.append("border-bottom:0px solid #bababa;");
		}
		if(!hasBorderLeft)
		{
			borderStyle.append("border-left:0px solid #bababa;");
		}
		if(!hasBorderRight)
		{
			borderStyle.append("border-right:0px solid #bababa;");
		}
		
		// With hasBorderTop false and width "300px", the style reads the margin, then
		// "border-top:0px solid #bababa;", then " width:300px; ".
		if(borderStyle.length() > 0)
		{
			 sbResult.append(borderStyle.toString());
		}
		
		
		if(width != null){
			 sbResult.append(" width:"+width+"; ");
		}
		if(height != null){
			 sbResult.append(" height:"+height+";  ");
		}
		
		// This closes the style attribute, so id and class below are written as separate
		// attributes of the fieldset.
		sbResult.append(" \" \n");
		
		if(id != null){
			 sbResult.append(" id=\""+id+"\"");
		}
		
		// toLowerCase makes "TRUE" or "True" count as true; any other value, or null, leaves the
		// fieldset without coolfieldset.
		if(collapsible != null && "true".equals(collapsible.toLowerCase()))
		{
			if(cssClass != null)
			{
				sbResult.append(" class=\""+cssClass+" coolfieldset\" ");
			}else
			{
				sbResult.append(" class=\"coolfieldset\" ");
			}
		}else
		{
			// If the fieldset is not collapsible and cssClass is null, no class attribute is
			// written at all.
			if(cssClass != null)
			{
				sbResult.append(" class=\""+cssClass+"\" ");
			}
		}
		
		sbResult.append(" align=\"center\"> \n");
		
		// A missing title still writes a legend with the fixed text groupbox1; a given title is
		// padded with two non-breaking spaces on each side.
		if(title != null)
		{
			sbResult.append(" <legend class=\"groupboxTitle\">&nbsp;&nbsp;"+title+"&nbsp;&nbsp;</legend>\n");
		}else
		{
			sbResult.append(" <legend class=\"groupboxTitle\">groupbox1</legend>\n"); 
		}		
		 
		try 
		{ 
			pageContext.getOut().write(sbResult.toString());		
		}
		catch (IOException e)
		{
			throw new JspException(e);
		} 
		
		return Tag.EVAL_BODY_INCLUDE;
	}
	
	@Override
	public int doEndTag() throws JspException
	{
		try 
		{
			pageContext.getOut().write("</fieldset>\n");
		} catch (IOException e)
		{
			throw new JspException(e);
		} 
		
		sbResult.setLength(0); 
		return Tag.EVAL_PAGE;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getCollapsible() {
		return collapsible;
	}

	public void setCollapsible(String collapsible) {
		this.collapsible = collapsible;
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	public Boolean getHasBorderTop() {
		return hasBorderTop;
	}

	public void setHasBorderTop(Boolean hasBorderTop) {
		this.hasBorderTop = hasBorderTop;
	}

	public Boolean getHasBorderBottom() {
		return hasBorderBottom;
	}

	public void setHasBorderBottom(Boolean hasBorderBottom) {
		this.hasBorderBottom = hasBorderBottom;
	}

	public Boolean getHasBorderLeft() {
		return hasBorderLeft;
	}

	public void setHasBorderLeft(Boolean hasBorderLeft) {
		this.hasBorderLeft = hasBorderLeft;
	}

	public Boolean getHasBorderRight() {
		return hasBorderRight;
	}

	public void setHasBorderRight(Boolean hasBorderRight) {
		this.hasBorderRight = hasBorderRight;
	} 
	 
}
