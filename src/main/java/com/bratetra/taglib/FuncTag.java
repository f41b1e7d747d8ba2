/*
 * Turns each use of the tag into a TabFuncBean that describes one action, and hands it to the
 * directly enclosing TableTag or TreeTag. The tag writes nothing to the page itself. All the work
 * happens in doEndTag, after the container has set the attributes, so the parent receives the bean
 * only when this child tag closes.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TabFuncBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class FuncTag extends BodyTagSupport {

	private static final long serialVersionUID = -961720691852798263L;

	private String name;

	private String url;

	private String funclass;

	private String menucode;

	private String funccode;

	private String rel;
	
	private String funcType;
	
	private String target;
	
	private String callback;
	
	private String key;
	
	private String hidden;

	
	public String getHidden() {
		return hidden;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getFuncType() {
		return funcType;
	}

	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}

	@Override
	public int doEndTag() throws JspException
	{
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		String contextPath = request.getContextPath();

		// getParent returns only the immediate enclosing tag, so a func inside any other tag
		// within the table or tree reaches neither branch and is ignored.
		Tag tag = getParent();

		if (tag instanceof TableTag)
		{
			TabFuncBean func = new TabFuncBean();
			func.setName(name);
			// The url is joined to the context path with a slash, e.g. "user/edit.do" under "/app"
			// becomes "/app/user/edit.do".
			func.setUrl(contextPath + "/" + url);
			func.setRel(rel);
			func.setFunclass(funclass == null ? "none" : funclass); // the table reads a missing class as "none"
			func.setFunccode(funccode);
			func.setMenucode(menucode);
			func.setFunctype(funcType); 
			func.setTarget(target);
			func.setCallback(callback);
			func.setHidden(hidden);
			
			((TableTag) tag).addfunc(func);
			

		}
		
		// The tree branch differs from the table branch in three ways: it also sets key, it passes
		// funclass as given (null included), and it registers through addRightfunc.
		if (tag instanceof TreeTag)
		{
			TabFuncBean func = new TabFuncBean();
			func.setName(name);
			func.setUrl(contextPath + "/" + url);
			func.setRel(rel);
			func.setFunclass(funclass);
			func.setFunccode(funccode);
			func.setMenucode(menucode);
			func.setFunctype(funcType); 
			func.setTarget(target);
			func.setCallback(callback);
			func.setKey(key);
			func.setHidden(hidden);
			
			((TreeTag) tag).addRightfunc(func);
		}
		
		// BodyTagSupport.doEndTag returns EVAL_PAGE, so the rest of the page is processed after
		// the bean has been handed over.
		return super.doEndTag();
		
		
	} 

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFunclass() {
		return funclass;
	}

	public void setFunclass(String funclass) {
		this.funclass = funclass;
	}

	public String getMenucode() {
		return menucode;
	}

	public void setMenucode(String menucode) {
		this.menucode = menucode;
	}

	public String getFunccode() {
		return funccode;
	}

	public void setFunccode(String funccode) {
		this.funccode = funccode;
	}

	public String getRel() {
		return rel;
	}

	public void setRel(String rel) {
		this.rel = rel;
	}

	
	public void setCallback(String callback) {
		this.callback = callback;
	}

	public String getCallback() {
		return callback;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
	
}
