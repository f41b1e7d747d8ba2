/*
 * Renders a form control as HTML when the tag starts: a select element, or a group of radio
 * buttons or checkboxes when the type attribute asks for them. The choices come from a Map stored
 * as a request attribute under keyName. Each map key is the visible text and each map value is the
 * submitted value, and the order follows the map's iteration order. build picks the renderer, and
 * each renderer reads the map through buildItem. Attribute values and option texts go through
 * escapeHtml before being placed in markup. The preselected entry comes from val, falling back to
 * the first map value under each renderer's own rule.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class SelectTag extends TagSupport {

	private static final long serialVersionUID = 8360586906345090691L;
	/**
	 * build compares these against type ignoring case; any other value, including null, produces a
	 * select.
	 */
	public final static String SELECT_TAG_TYPE_SELECT = "select";
	public final static String SELECT_TAG_TYPE_RADIO = "radio";
	public final static String SELECT_TAG_TYPE_CHECKBOX = "checkbox";
	
    private String id;
    private String name;
    private String type;
    private String width;
    private String keyName; //保存在request: key-value中的key名称
    private String cssClass; 
    /**
     * The value "true", in any case, adds an empty first option; any non-empty value also stops
     * buildSelect from defaulting the selection to the first item.
     */
    private String withBlankOption;
    private String onChange;
    /**
     * The value to preselect; buildCheck treats it as a comma-separated list of values.
     */
    private String val;
    private String multiple;
    private String label;
    private String separator;
    /**
     * Any non-empty value that does not start with "false" (ignoring case) emits
     * enableReset="true" on the select.
     */
    private String enableReset;
    
    public String getEnableReset() {
		return enableReset;
	}

	public void setEnableReset(String enableReset) {
		this.enableReset = enableReset;
	}

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
    
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
    
    public void setWithBlankOption(String withBlankOption) {
        this.withBlankOption = withBlankOption;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }
    
    public String getKeyName() {
        return this.keyName;
    }
    
    public void setKeyName(String name) {
        this.keyName = name;
    }
    
    public String getSeparator() {
        return this.separator;
    }
    
    public void setSeparator(String separator) {
        this.separator = separator;
    }
    
    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public String getType() {
        return type;
    }
    
    public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCssClass() {
        return cssClass;
    }

    public String getWithBlankOption() {
        return withBlankOption;
    }

    public String getOnChange() {
        return onChange;
    }
    
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    @Override
    public int doStartTag() throws JspException {
        try {
            // The whole control is written before the body; TagSupport.doStartTag returns
            // SKIP_BODY, so the tag body is never evaluated.
            this.pageContext.getOut().write(build());
        } catch (IOException io) {
            // Wraps the writer failure so the container receives it as a JspException.
            throw new JspException(io);
        }
        return super.doStartTag();
    }
    
    @Override
    public void release(){
        super.release();
    }
    
    private String build() {
    	// Only these two types take the checkbox-style layout; everything else is rendered as a
    	// select.
    	if(this.type != null && (this.type.equalsIgnoreCase(SELECT_TAG_TYPE_RADIO) || 
    			this.type.equalsIgnoreCase(SELECT_TAG_TYPE_CHECKBOX))){//type为radio或checkbox
    		return buildCheck();
    	}else{
    		return buildSelect();
    	}
    }
    
    protected String buildSelect() {
        // A local copy, so defaulting the selection below never changes the attribute field
        // itself.
        String val = this.val;
        StringBuffer sb = new StringBuffer();

		// The label is written before the select; without a separator attribute it is followed by
		// TagConstant.SEPARATOR.
		if (label != null) {
			if (separator != null) {
				sb.append("<label>" + label + separator + "</label> ");
			} else {
				sb.append("<label>" + label + TagConstant.SEPARATOR + "</label> ");
			}
		}
        
        Map<String, String> items = buildItem();
        // With a missing or empty map only the label markup is returned, with no select element at
        // all.
        if (null == items || items.size() == 0) {
            return sb.toString();
        }
        
        List<String> keyList = new ArrayList<String>(items.keySet());
        List<String> valueList = new ArrayList<String>(items.values());
        // With no val and no withBlankOption, the first map value becomes the selection; e.g. map
        // {"Apple"->"01","Pear"->"02"} with no val gives val "01".
        if ((val == null || val.length() == 0) && (withBlankOption == null || withBlankOption.length() == 0) && null != items) {
            val = valueList.get(0);
        }
        
        sb.append("<select ");
        if(StringUtil.hasLength(enableReset)&&!StringUtil.startsWithIgnoreCase(enableReset, "false")){
        	sb.append(" enableReset=\"true\"");
        }
        
        if (id != null && !id.equalsIgnoreCase("")) {
            sb.append(" id=\"" + escapeHtml(id) + "\"");
        }
        if (name != null && !name.equalsIgnoreCase("")) {
            sb.append(" name=\"" + escapeHtml(name) + "\"");
        }
        if (label != null) {
            sb.append(" label=\"" + escapeHtml(label) + "\"");
		}
        if (cssClass != null && !cssClass.equalsIgnoreCase("")) {
            sb.append(" class=\"" + escapeHtml(cssClass) + "\"");
        }
        // The style attribute is always emitted, and is empty when width has no text; e.g. width
        // "120" gives style="width:120px".
        sb.append(" style=\"");
        if (width != null && !width.equalsIgnoreCase("")) {
            sb.append("width:" + escapeHtml(width) + "px");
        }
        sb.append("\"");
        if (onChange != null && !onChange.equalsIgnoreCase("")) {
            sb.append(" onchange=\"" + escapeHtml(onChange) + "\"");
        }
        
        // Only the literal "true", ignoring case, turns on multiple selection.
        if (multiple != null && multiple.equalsIgnoreCase("true")) {
        	 sb.append(" multiple=\"multiple\"");
        }
        sb.append(">\n");
        
        
        // The blank option appears only for "true"; other non-empty values such as "false" give
        // neither a blank option nor the defaulting above.
        if (withBlankOption != null && withBlankOption.equalsIgnoreCase("true")) {
            sb.append("    <option value=\"\">---请选择---</option>\n");
        }
        for (int i = 0; i < items.size(); i++) {
            sb.append("    <option value=\"" + escapeHtml(valueList.get(i)) + "\"");
            // Exact string match against the whole val, so even in multiple mode at most one
            // option is marked this way.
            if (val != null && val.equals(valueList.get(i))) {
                sb.append(" selected=\"selected\"");
            } else if ((withBlankOption == null || withBlankOption.equals("0") || withBlankOption.equals("false")) && val == null && i == 0) {
                sb.append(" selected=\"selected\"");
            }
            // The visible text comes from the map key, while the value attribute comes from the
            // map value.
            sb.append(">" + escapeHtml(keyList.get(i)) + "</option>\n");
        }
        sb.append("</select>");
        
        return sb.toString();
    }
    
    protected String buildCheck() {
        // A local copy, so the default chosen below does not stick to the field.
        String val = this.val;
        Map<String, String> items = buildItem();
        // Unlike buildSelect, an empty or missing map returns nothing, not even the label.
        if (null == items || items.size() == 0) {
        	return "";
        }
        
        List<String> keyList = new ArrayList<String>(items.keySet());
        List<String> valueList = new ArrayList<String>(items.values());
        // With no val the first value is checked, so the group always starts with at least one
        // entry checked.
        if ((val == null || val.length() == 0) && null != items) {
            val = valueList.get(0);
        }
        
        StringBuffer sb = new StringBuffer();
        
        sb.append("<div>");
        
        sb.append("<div style=\"float:left;\">");
        if (label != null) {
			if (separator != null) {
				sb.append("<label>" + label + separator + "</label> ");
			} else {
				sb.append("<label>" + label + TagConstant.SEPARATOR + "</label> ");
			}
		}
        sb.append("</div>");
        
        
        //设置每一项为div
        String style = "float:left;line-height: 21px;";
        // "true" in any case switches each item from a left float to a display:table box.
        if (multiple != null && "true".equals(multiple.toLowerCase())) {
        	 style = "display:table; position:relative;line-height: 20px;";
        }
        
        // e.g. val "01,03" checks the items whose values are "01" and "03"; parts are not trimmed,
        // so "01, 03" yields " 03", which matches nothing.
        List<String> valList = Arrays.asList(val.split(",")); //拆分成数组,判定checkbox是否选中
        
        sb.append("<div style=\"float:left;\">");
        for (int i = 0; i < items.size(); i++) {
        	String fieldVal = valueList.get(i);
        	String fieldValChNm = keyList.get(i);
        	
        	String checked = "";
        	//判定checkbox是否选中
        	if(valList.contains(fieldVal)){
        		checked = "checked=\"checked\"";
        	}
            
        	sb.append("<div style=\""+style+"\">");
        	
        	// Every input shares the same name so the browser submits them as one group; type is
        	// echoed as given, so radio or checkbox keeps the caller's casing.
        	sb.append("<input type=\""+escapeHtml(type)+"\" name=\""+escapeHtml(name)+"\" value=\""+escapeHtml(fieldVal)+"\"");
        	if (label != null) {
                sb.append(" label=\"" + escapeHtml(label) + "\"");
    		}
        	sb.append(checked).append(" ");
        	sb.append("/>");
        	
        	// The map key is shown as plain text right after its input.
        	sb.append(escapeHtml(fieldValChNm));
        	
        	sb.append("</div>");
		}
        sb.append("</div>");
        
        sb.append("</div>");
        
        return sb.toString();
    }

    private Map<String, String> buildItem() {
    	// The attribute must hold a Map<String,String>; any other object type fails the cast with
    	// a ClassCastException.
    	HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
    	@SuppressWarnings("unchecked")
		Map<String, String> map = (Map<String, String>)request.getAttribute(keyName);
        return map;
    }

    private static String escapeHtml(String s) {
        // Null is passed through, and the callers' string concatenation then writes it as the text
        // null.
        if (s == null) {
            return null;
        }
        // The extra 16 characters of capacity leave room for entity expansion.
        StringBuilder out = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Replaces the characters that are special in element content and in single- and
            // double-quoted attributes; e.g. a&"b becomes a&amp;&quot;b.
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
