/*
 * Writes an HTML label whose text comes from Message.getText, called with the key, the val
 * attribute and the locale of the current ActionContext, followed by a separator. Everything is
 * done in doEndTag, and the tag has no body of its own.
 */
package com.bratetra.taglib;

import com.opensymphony.xwork2.ActionContext;
import com.bratetra.common.message.Message;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class LabelTag extends TagSupport
{
	private static final long serialVersionUID = 1L;

	private String id;
	
    private String key;
    
    private String val;
    
    private String separator;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
    
    
	public String getSeparator() 
	{
		return separator;
	}

	public void setSeparator(String separator) 
	{
		this.separator = separator;
	}

	@Override
	public int doEndTag() throws JspException
    { 
    	StringBuilder sbResult = new StringBuilder();
		
		if(id != null)
		{
			 sbResult.append("<label id=\""+id+"\">");
		}else
		{
			 sbResult.append("<label> ");
		}
		 
        Locale local = ActionContext.getContext().getLocale();
        // A null key is replaced in the field itself, so the empty key stays set on this instance
        // after the tag has run.
        if(key == null)
        	key = "";
        
        String outStr = Message.getText(key, val, local);  
        sbResult.append(outStr); 
        
        // With no separator attribute, TagConstant.SEPARATOR is appended inside the label, after
        // the text.
        if(separator != null)
        {
        	sbResult.append(separator);
        }else
        {
        	sbResult.append(TagConstant.SEPARATOR);
        } 
	       
        sbResult.append("</label>");
        
        try {
			pageContext.getOut().write(sbResult.toString());
		} catch (IOException e) {
			throw new JspException(e);
		} 
        
        sbResult.setLength(0); 
        return super.doEndTag();
    }
}
