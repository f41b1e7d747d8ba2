/*
 * Writes an HTML form element around the tag body. doStartTag builds the opening tag in sbResult
 * and writes it, the container then writes the body straight to the page, and doEndTag writes the
 * closing tag. The action attribute is the request context path, a slash, and the result of
 * assemblyActionUrl, which adds callbackType and ajax parameters the page left out. If method,
 * formType or validate are absent, fixed defaults are used; absent id, rel and onSubmit are simply
 * left out.
 */
package com.bratetra.taglib;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class FormTag extends BodyTagSupport 
{
	
	private static final long serialVersionUID = 1L;
	
	private String id;

	private String name;
	
	private String action;
	
	private String method;
	
	private String formType;
	
	private String validate;	
	
	private String rel;
	
	private String onSubmit;
	 
	
	public String getRel() {
		return rel;
	}

	public void setRel(String rel) {
		this.rel = rel;
	}	

	public String getOnSubmit() {
		return onSubmit;
	}

	public void setOnSubmit(String onSubmit) {
		this.onSubmit = onSubmit;
	}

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
 
	public String getAction() {
		return action;
	}

	
	public void setAction(String action) {
		this.action = action;
	}
	
	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}	

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}
	
	
	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	/**
	 * Instance buffer reused across invocations. doStartTag and doEndTag clear it, so a pooled tag
	 * instance whose doEndTag was skipped starts empty.
	 */
	StringBuffer sbResult = new StringBuffer();
	
	@Override
	public int doStartTag() throws JspException 
	{	
		
		  HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		  String contextPath = request.getContextPath();
		
		 sbResult.setLength(0);
		 sbResult.append(" <form   ");
		 
		 if(id != null)
		 {
			 sbResult.append(" id=\""+id+"\" ");
		 }
		 if(rel != null)
		 {
			 sbResult.append(" rel=\""+rel+"\" "); 
		 }
		 if(method != null)
		 {
			 sbResult.append(" method=\""+method+"\"  "); 
		 }else
		 {
			 sbResult.append(" method=\"post\"  ");
		 }
		 
		 // With context path "/app" and action "user/save.do" this yields
		 // "/app/user/save.do?callbackType=closeCurrent&ajax=1".
		 String actionUrl = contextPath+"/"+assemblyActionUrl(action);
		 sbResult.append("   action=\""+ actionUrl+"\"  ");
		  
		 if(formType != null)
		 {
			 sbResult.append("   formType=\""+formType+" \"  ");
		 }else
		 {
			 sbResult.append("   formType=\"query \"  ");
		 }
		 
		 // An empty onSubmit counts as missing, so no empty onsubmit attribute is written.
		 if(onSubmit != null && !onSubmit.equalsIgnoreCase(""))
		 {			
			 sbResult.append("   onsubmit=\""+onSubmit+"\"  \n ");
		 }
		 
		 // Only "false", in any letter case, drops required-validate; null or any other text keeps
		 // the form validated.
		 if(validate != null && validate.equalsIgnoreCase("false"))
		 {
			 sbResult.append("   class=\"pagerForm  \" " );
		 }else
		 {
			 sbResult.append("   class=\"pagerForm required-validate \"  " );
		 }
		 
		 sbResult.append(" > \n  ");
		 
		 try 
		 { 
			pageContext.getOut().write(sbResult.toString()); 
		 } catch (IOException e)
		 {
			throw new JspException(e);
		 }
		 
		// EVAL_BODY_INCLUDE writes the body straight to the current output, so the opening tag has
		// to be written before this return.
		return Tag.EVAL_BODY_INCLUDE; 
	}
	
	@Override
	public int doEndTag() throws JspException 
	{
		try 
		{
			pageContext.getOut().write(" </form>  \n");
		} catch (IOException e) 
		{
			throw new JspException(e);
		}
		
		sbResult.setLength(0); 
		return Tag.EVAL_PAGE; 
	}
	
	/**
	 * Appends callbackType=closeCurrent and ajax=1 unless the URL already has those parameters.
	 * For example, "user/save.do" becomes "user/save.do?callbackType=closeCurrent&ajax=1",
	 * and "list.do?id=3&ajax=0" becomes "list.do?id=3&ajax=0&callbackType=closeCurrent". A null
	 * URL gives an empty string, so the action becomes the context path plus "/".
	 */
	private String assemblyActionUrl(String actionUrl)
	{
		
		StringBuffer sb = new StringBuffer();
		if(actionUrl == null)
			return sb.toString();
		
		// 未指定 callbackType 时默认追加 callbackType=closeCurrent
		if(!actionUrl.matches(".*[?&]callbackType=.*"))
		{
			sb.append("callbackType=closeCurrent");
		}
		
		// 未指定 ajax 时追加 ajax=1
		if(!actionUrl.matches(".*[?&]ajax=.*"))
		{
			if(sb.length() > 0)
			{
				sb.append("&");
			}
			sb.append("ajax=1");
		}
		
		// If both parameters were already present, sb stays empty and the URL is returned
		// unchanged; otherwise the separator depends on an existing query string, e.g.
		// "list.do?ajax=1" gets "&callbackType=closeCurrent".
		if(sb.length() > 0)
		{
			if(actionUrl.indexOf("?") != -1)
			{
				sb.insert(0, "&");
			}else
			{
				sb.insert(0, "?");
			}
		}
		
		
		sb.insert(0, actionUrl);
		
		
		return sb.toString();
	}
	

}
