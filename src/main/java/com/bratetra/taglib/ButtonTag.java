/*
 * Writes, when the tag ends, either a button wrapped in two divs or, when linkurl is set, an
 * anchor containing a span, with val as the label. When menuCode and funcCode are both set, the
 * role list stored in the session under SESSION_USER_ROLE_LIST decides access through
 * validateAccess. A denied or explicitly disabled button gets the buttonDisabled wrapper and the
 * disabled attribute. The id, name, type, img, val and link URL values pass through escapeHtml.
 * The buffer is cleared after each successful write.
 */
package com.bratetra.taglib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ButtonTag extends TagSupport{
	private final Log log = LogFactory.getLog(ButtonTag.class);
	
	private String id; 
	private String name; 
	private String val; 
	private String type;
	private String disabled;
	private String linkurl;
	private String img;
	private String onClick;
	private String menuCode;
	private String funcCode;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVal() {
		return val;
	}
	
	public String getDisabled() {
		return disabled;
	}
	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}
	public void setVal(String val) {
		this.val = val;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getLinkurl() {
		return linkurl;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}
	public String getMenuCode() {
		return menuCode;
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	public String getFuncCode() {
		return funcCode;
	}
	public void setFuncCode(String funcCode) {
		this.funcCode = funcCode;
	}
	
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getOnClick() {
		return onClick;
	}
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	
	/**
	 * A per-instance buffer reused across invocations. It is emptied after writing so that a
	 * pooled tag does not repeat output.
	 */
	StringBuffer sbResult=new StringBuffer();
	@Override
	public int doEndTag() throws JspException{
		//访问权限验证
		HttpServletRequest request=(HttpServletRequest) pageContext.getRequest();
		String contextPath=request.getContextPath();
		HttpSession session=pageContext.getSession();
		// The default is an empty list, so when the session attribute is absent, validateAccess
		// finds no role and denies access.
		List<Map<String, List<String>>> roleList = new ArrayList<Map<String, List<String>>>();
		if(session.getAttribute("SESSION_USER_ROLE_LIST")!=null){
			// The session attribute must be a list of maps from menu code to the function codes
			// allowed under it.
			roleList = (List<Map<String, List<String>>>)session.getAttribute("SESSION_USER_ROLE_LIST");
		}
		boolean canAccess = true;
		// Access is checked only when both codes are given. For example, if menuCode is set but
		// funcCode is null, canAccess stays true.
		if(menuCode!=null&&funcCode!=null){
			canAccess = this.validateAccess(menuCode, funcCode, roleList);
		}
		// disabled="true", in any letter case, forces the disabled wrapper regardless of the
		// access result.
		if(this.disabled!=null&&this.disabled.equalsIgnoreCase("true")){
			sbResult.append("  <div class=\"buttonDisabled\"> \n");
		}else{
			if(canAccess){
				sbResult.append("  <div class=\"button\">  \n");	
			}else{
				sbResult.append("  <div class=\"buttonDisabled\"> \n");
			}
		}
		// The button branch. Only this branch keeps the wrapper div appended above.
		if(linkurl==null){
			sbResult.append("   <div class=\"buttonContent\">	\n");
			if(id!=null){
				sbResult.append("  <button id=\""+escapeHtml(id)+"\" 	");
			}else{
				sbResult.append("  <button 	");
			}
			if(this.disabled!=null&&this.disabled.equalsIgnoreCase("true")){
				sbResult.append("  disabled ");
			}else{//对没有权限设置的元素也禁用
				if(!canAccess){
					sbResult.append("  disabled ");
				}
			}
			// close, singleLookup, multipleLookup and clear, matched ignoring case, emit fixed
			// attributes. Any other type is written as the button's type, and a null type defaults
			// to type="button".
			if(type!=null){
				if(type.equalsIgnoreCase("close")){
					sbResult.append(" type=\"button\" class=\"close\"	");
				}else if(type.equalsIgnoreCase("singleLookup")){
					sbResult.append(" bringLookup=\"orderIndexs\" ");
				}else if(type.equalsIgnoreCase("multipleLookup")){
					sbResult.append(" multLookup=\"orderIndexs\" ");
				}else if("clear".equalsIgnoreCase(type)){
					sbResult.append(" clear=\"true\" ");
				}else{
					sbResult.append("  type=\""+escapeHtml(type)+"\" ");
				}
			}else{
				sbResult.append("  type=\"button\"	");
			}
			if(onClick!=null){
				sbResult.append(" onclick=\""+onClick+"\" ");
			}
			if(name!=null){
				sbResult.append("  name=\""+escapeHtml(name)+"\">");
			}else{
				sbResult.append(">");
			}
			if(img!=null){
				sbResult.append("  <img width=13px height=13px src=\""+escapeHtml(img)+"\">");
			}
			sbResult.append("  "+escapeHtml(val)+" </button> </div> \n </div>\n");
		}else{
			// For example, context path /app and linkurl user/list give /app/user/list.
			String url=contextPath+"/"+linkurl;
			// Discards the wrapper div appended above, so in link mode neither disabled nor the
			// access result affects the output.
			sbResult.delete(0,sbResult.length());
			if(type!=null){
				sbResult.append("  <a class=\""+escapeHtml(type)+"\"	href=\""+escapeHtml(url)+"\">\n ");
			}else{
				sbResult.append("  <a class=\"button\"	href=\""+escapeHtml(url)+"\">\n");
			}
			if(id!=null){
				sbResult.append(" <span id=\""+escapeHtml(id)+"\" ");
			}else{
				sbResult.append(" <span ");
			}
			if(name!=null){
				sbResult.append(" name=\""+escapeHtml(name)+"\" ");
			}
			if(onClick!=null){
				sbResult.append(" onclick=\""+onClick+"\" ");
			}
			sbResult.append(" >");
			sbResult.append(" "+escapeHtml(val)+" ");
			sbResult.append(" </span> </a>\n");
		}
		
		try{
			pageContext.getOut().write(sbResult.toString());
		}catch(IOException e){
			throw new JspException(e);
		}
		sbResult.setLength(0) ; 
		return super.doEndTag();
	}
	
	/**
	 * Example: a"b becomes a&quot;b. Null input returns null.
	 */
	private static String escapeHtml(String s){
		if(s==null){
			return null;
		}
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			switch(c){
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Grants access when any role map has a SUPER_ADMIN key, or maps menuCode to a list containing
	 * funcCode. For example, {M1:[add, edit]} allows M1/edit but not M1/delete. An empty list
	 * returns false.
	 */
	private boolean validateAccess(String menuCode, String funcCode, List<Map<String, List<String>>> roleList){
		for(Map<String, List<String>> roleMap:roleList){
			if(roleMap.containsKey("SUPER_ADMIN")||(roleMap.containsKey(menuCode)&&roleMap.get(menuCode).contains(funcCode))){
				return true;
			}
		}
		return false;
	}
}
