/*
 * Turns one tab's name, URL and evaluated body into a TabPageBean and adds it to the enclosing
 * TabTag; any other parent raises a JspException.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TabPageBean;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * @category tabpage标签
 */

public class TabPageTag extends BodyTagSupport {

	private static final long serialVersionUID = -961720691852798263L;
	private String key;
	private String tabNames;//标签页的名字
	private String url;//当前url请求链接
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

    @Override 
	public int doEndTag() throws JspException {
		Tag tag =  this.getParent();
		if(tag instanceof TabTag){
			TabTag p = (TabTag)tag;
			TabPageBean page = new TabPageBean();
			page.setTabNames(tabNames);
			page.setUrl(url);				
			// The bean is added before its body is set, which works because the parent holds the
			// same object that is filled in just after.
			p.addSubPage(page);
			if(bodyContent!=null){
				body=bodyContent.getString();
				page.setBody(body);
			}
			// Dropping the body content keeps a reused handler from seeing this call's buffered
			// text.
			this.setBodyContent(null);	
		}else{
			throw new JspException("not correct position");			
		}
    	return super.doEndTag();
	}

    public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getBody() {
		// A null body reads as the empty string.
		if(body!=null){
			return  body;
		}else{
			return "";
		}
	}
}
