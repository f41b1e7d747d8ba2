/*
 * Wraps the tag body in a collapsible panel. doStartTag writes an optional width wrapper, the
 * panel div with its class and height attributes, an optional h1 title and an inner div, and it
 * then lets the body be written directly. doEndTag closes the same number of divs.
 */
package com.bratetra.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 面板标签
 */
public class PanelTag extends BodyTagSupport {

	private final Log log = LogFactory.getLog(PanelTag.class);

	private String title;
	private String width;
	private String height;
	private String collapse;
	private String close;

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

	public String getCollapse() {
		return collapse;
	}

	public void setCollapse(String collapse) {
		this.collapse = collapse;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	/**
	 * Emptied, filled and written in doStartTag, then logged and emptied in doEndTag.
	 */
	StringBuffer sbResult = new StringBuffer();

	public int doStartTag() throws JspException {
		sbResult.setLength(0);
		if (width != null) {
			sbResult.append(" <div  style=\"width:" + width + "\"> \n");
		}

		// A close value of "true", in any case, takes precedence over collapse; otherwise only
		// collapse="false" gives a plain panel, and null or any other value gives a collapsible
		// one.
		if (close != null && close.equalsIgnoreCase("true")) {

			sbResult.append("  <div class=\"panel collapse close\" ");
		} else {
			if (collapse != null && collapse.equalsIgnoreCase("false")) {
				sbResult.append("  <div class=\"panel\" ");
			} else {
				sbResult.append("  <div class=\"panel collapse\" ");
			}
		}

		if (height != null) {
			// When px or PX appears after the first character, the last two characters are
			// dropped: "200px" gives defH="200" minH="200". The field itself is overwritten with
			// the trimmed value, and with no height both attributes are 100.
			if (height.indexOf("px") > 0 || height.indexOf("PX") > 0) {
				height = height.substring(0, height.length() - 2);
			}
			sbResult.append(" defH=\"" + height + "\" minH=\"" + height
					+ "\"> \n");
		} else {
			sbResult.append(" defH=\"100\" minH=\"100\"> \n");
		}
		if (title != null) {
			sbResult.append(" <h1  style=\"cursor: move;\">" + title
					+ "</h1> \n");
		}
		sbResult.append("<div>\n");

		try {
			pageContext.getOut().write(sbResult.toString());
		} catch (IOException e) {
			throw new JspException(e);
		}

		return BodyTagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {

		StringBuffer endStr = new StringBuffer();
		endStr.append("</div></div>");
		// This extra closing div matches the width wrapper that doStartTag opens under the same
		// null test.
		if (width != null) {
			endStr.append(" </div>");
		}
		endStr.append("\n");

		log.debug(sbResult);
		try {
			pageContext.getOut().write(endStr.toString());
		} catch (IOException e) {
			throw new JspException(e);
		}

		sbResult.delete(0, sbResult.length());

		return BodyTagSupport.EVAL_PAGE;
	}
}
