/*
 * Registers one function entry with an enclosing EditableTableTag, but only when the current
 * user's roles allow it. At the end tag it reads the role list from the session attribute
 * SESSION_USER_ROLE_LIST. It copies the tag attributes into a TEditableFuncBean, prefixing url and
 * img with the context path. The bean is added to the parent if validateAccess passes or if menu
 * and function codes are not both given.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TEditableFuncBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class TEditableFuncTag extends BodyTagSupport {
	
	private static final long serialVersionUID = 20121207133800L;
	
	private String name;
	private String url;
	private String funclass;
	private String menucode;
	private String funccode;
	private String rel;
	private String funcType;
	private String target;
	private String callback;
	private String dialogHeight;
	private String dialogWidth;
	private String img;
	private String onClick;
	private String id;
	
	
	public void setName(String name) {
		this.name = name;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setFunclass(String funclass) {
		this.funclass = funclass;
	}
	public void setMenucode(String menucode) {
		this.menucode = menucode;
	}
	public void setFunccode(String funccode) {
		this.funccode = funccode;
	}
	public void setRel(String rel) {
		this.rel = rel;
	}
	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setCallback(String callback) {
		this.callback = callback;
	}
	public void setDialogHeight(String dialogHeight) {
		this.dialogHeight = dialogHeight;
	}
	public void setDialogWidth(String dialogWidth) {
		this.dialogWidth = dialogWidth;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public int doEndTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
		String contextPath = request.getContextPath();
		List<Map<String, List<String>>> roleList = null;
		HttpSession session = this.pageContext.getSession();
		// A missing attribute gives an empty role list, so any function that has both codes is
		// denied.
		if (session.getAttribute("SESSION_USER_ROLE_LIST") != null) {
			roleList = (List<Map<String, List<String>>>) session.getAttribute("SESSION_USER_ROLE_LIST");
		} else {
			roleList = new ArrayList<Map<String, List<String>>>();
		}
		Tag tag = this.getParent();
		if(tag instanceof EditableTableTag){
			TEditableFuncBean func = new TEditableFuncBean();
			func.setName(this.name);
			if(url!=null){
				// e.g. context "/app" and url "user/edit.do" give "/app/user/edit.do"; the root
				// context "" gives "/user/edit.do".
				func.setUrl(contextPath+"/"+url);
			}
			func.setRel(this.rel);
			// A missing funclass becomes an empty string, never null.
			func.setFunclass(this.funclass==null?"":this.funclass);
			func.setFunccode(this.funccode);
			func.setMenucode(this.menucode);
			func.setFunctype(this.funcType);
			func.setTarget(this.target);
			func.setCallback(this.callback);
			func.setDialogHeight(this.dialogHeight);
			func.setDialogWidth(this.dialogWidth);
			if(img!=null){
				func.setImg(contextPath+"/"+img);
			}
			func.setOnClick(this.onClick);
			func.setId(this.id);
			// 判断是否有功能权限
			boolean canAccess = true;
			// The check runs only when both codes are present; if either is missing, the function
			// is added for every user.
			if (func.getMenucode() != null && func.getFunccode() != null) {
				canAccess = validateAccess(func.getMenucode(), func.getFunccode(), roleList);
			}
			// A denied function is simply left out, with no error and no output.
			if (canAccess) {
				((EditableTableTag)tag).addFunction(func);
			}
		}
		
		return super.doEndTag();
	}
	/**
	 * Grants access when any role map has the key SUPER_ADMIN, or maps menuCode to a list
	 * containing funcCode; e.g. {"M01"->["add","del"]} allows M01/del but not M01/export.
	 */
	private boolean validateAccess(String menuCode, String funcCode, List<Map<String, List<String>>> roleList) {
		boolean canAccess = false;
		for (Map<String, List<String>> roleMap : roleList) {
			if (roleMap.containsKey("SUPER_ADMIN")
					|| (roleMap.containsKey(menuCode) && roleMap.get(menuCode).contains(funcCode))) {
				canAccess = true;
				break;
			}
		}		
		return canAccess;
	}
	@Override
	public void release() {
		name = null;
		url = null;
		funclass = null;
		menucode = null;
		funccode = null;
		rel = null;
		funcType = null;
		target = null;
		callback = null;
		dialogHeight = null;
		dialogWidth = null;
		img = null;
		onClick = null;
		id = null;
		super.release();
	}	
	
}
