/*
 * Writes the frame of a tab bar around the tag body. doStartTag emits the navTab container and its
 * header with one home tab, and it leaves the container div open. The body is included as is, and
 * doEndTag then writes the closing tag of that container. Both methods stage their markup in the
 * shared sbResult buffer and empty it after writing.
 */
package com.bratetra.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 标签栏TAG
 */
public class NavtabTag extends TagSupport {
	private static final long serialVersionUID = 1L;
	private final Log log = LogFactory.getLog(NavtabTag.class);
	private String tabid;
	private String mainId;
	private String mainName;
	private String mainURL;
	private String leftright;

	public String getTabid() {
		return tabid;
	}

	public void setTabid(String tabid) {
		this.tabid = tabid;
	}

	public String getMainId() {
		return mainId;
	}

	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	public String getMainName() {
		return mainName;
	}

	public void setMainName(String mainName) {
		this.mainName = mainName;
	}

	public String getMainURL() {
		return mainURL;
	}

	public void setMainURL(String mainURL) {
		this.mainURL = mainURL;
	}

	public String getLeftright() {
		return leftright;
	}

	public void setLeftright(String leftright) {
		this.leftright = leftright;
	}

	/**
	 * Shared by both tag methods: each one appends, writes, then empties it after a successful
	 * write, so no markup is written twice.
	 */
	StringBuffer sbResult = new StringBuffer();

	/**
	 * Writes the header markup, so that the body follows inside the navTab div.
	 */
	public int doStartTag() throws JspException {

		sbResult.append("	<div id=\"navTab\" class=\"tabsPage\">\n");
		sbResult.append("	<div class=\"tabsPageHeader\">\n");

		// Only a leftright value equal to "all", in any letter case, selects the margin header;
		// null or any other value selects the content header.
		if (leftright != null && leftright.equalsIgnoreCase("all")) {

			sbResult.append("			<div class=\"tabsPageHeaderMargin\">\n");
		} else {

			sbResult.append("			<div class=\"tabsPageHeaderContent\">\n");

		}
		sbResult.append("			          <ul class=\"navTab-tab\">\n");

		// mainId and mainName are used only when both are non-null; if either is missing, the
		// fixed tab id mainId and the label My Home are written instead.
		if (mainId != null && mainName != null) {
			sbResult.append("			                <li tabid=\""
					+ mainId
					+ "\" class=\"main\"><a href=\"javascript:;\"><span><span class=\"home_icon\">"
					+ mainName + "</span></span></a></li> \n");
		} else {
			sbResult.append("			                <li tabid=\"mainId\" class=\"main\"><a href=\"javascript:;\"><span><span class=\"home_icon\">My Home</span></span></a></li> \n");
		}
		sbResult.append("			          </ul>\n");
		sbResult.append("			      </div>\n");

		// This closes the tabsPageHeader div, which leaves navTab open for the body until
		// doEndTag.
		sbResult.append("			     </div>\n");
		try {
			pageContext.getOut().write(sbResult.toString());
			sbResult.setLength(0);
		} catch (IOException e) {
			throw new JspException(e);
		}

		return TagSupport.EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		sbResult.append(" </div>\n");

		try {
			pageContext.getOut().write(sbResult.toString());
		} catch (IOException e) {

			throw new JspException(e);
		}
		sbResult.setLength(0);
		return super.doEndTag();
	}
}
