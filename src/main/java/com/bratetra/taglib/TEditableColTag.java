/*
 * Turns one column definition into a header cell (th) for an enclosing row tag. The cell carries
 * the editor type, width and validation flags, and for select columns it also carries the option
 * list as a JSON-like attribute. doEndTag builds a TEditableColBean with span and CSS data via
 * getTagBean, then assembles the th markup and stores it on the bean. It passes the bean to the
 * parent through addheadcols or addEditableCols. doRelease then clears the attribute fields so a
 * reused handler does not carry values into the next column.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.TEditableColBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class TEditableColTag extends BodyTagSupport {
	
	private static final long serialVersionUID = 20121205171020L;
	
	/**
	 * The type constants are compared case-sensitively, unlike the required and readonly flags.
	 */
	private static final String TYPE_SELECT = "select";//下拉框
	private static final String TYPE_DATE = "date";//日期选择框
	/**
	 * getAttrHtml uses these widths when no width is given, chosen by type.
	 */
	private static final String WIDTH_DEFAULT = "90";//默认的宽度
	private static final String WIDTH_DEFAULT_SELECT = "100";//select类型默认的宽度
	private static final String WIDTH_DEFAULT_DATE = "120";//date类型的默认宽度
	private static final String REQUIRED_TRUE = "true";//是否必填
	private static final String READONLY_TRUE = "true";//是否只读
	private String label;//列名
	private String name;//列英文名字
	private String width;//列宽
	private String align;//对齐方式：right/left/center
	private String type;// 输入框的类型,select/date等
	private String validate;//校验方式
	private String required;//是否必填：true必填
	private String readonly;//是否只读:true只读
	private String dateformat;//日期格式化
	private String defaultVal;//默认值
	/**
	 * In the code this is the name of the request attribute that holds the option map for select
	 * columns.
	 */
	private String fieldEnNm;//js变量名字
	//下面是size，html使用
	private String size;
	
	private String colspan;//跨几个列：大于1有效
	private String rowspan;//跨几行：大于1有效
	private String cssClass;//额外css
	private String hidden;  //隐藏，true隐藏
	
	/**
	 * Rebuilt from scratch on each doEndTag.
	 */
	private StringBuffer sbResult;
	
	/**
	 * Clears only the attribute fields; sbResult is left as is until the next doEndTag replaces
	 * it.
	 */
	protected void doRelease() {
		label = null;
		name = null;
		width = null;
		align = null;
		type = null;
		validate = null;
		required = null;
		readonly = null;
		dateformat = null;
		defaultVal = null;
		fieldEnNm = null;
		size = null;
		colspan = null;
		rowspan = null;
		cssClass = null;
		hidden = null;
	}
	
	/**
	 * colspan and rowspan are parsed with Integer.parseInt, so non-numeric text throws
	 * NumberFormatException out of doEndTag; when they are blank, the bean keeps its own default.
	 */
	private TEditableColBean getTagBean(){
		TEditableColBean col = new TEditableColBean();
		col.setName(name);
		if(StringUtil.hasText(colspan)){
			col.setColspan(Integer.parseInt(colspan));
		}
		if(StringUtil.hasText(rowspan)){
			col.setRowspan(Integer.parseInt(rowspan));
		}
		if(StringUtil.hasText(cssClass)){
			col.setCssClass(cssClass);
		}
		return col;
	}
	
	/**
	 * Called only for named columns; the default width is written back into the field and stays
	 * there until doRelease, e.g. type "date" with no width gives width="120".
	 */
	private String getAttrHtml(){
		StringBuffer sb = new StringBuffer();
		if(!StringUtil.hasText(width)){//宽度为空，使用默认宽度
			if(TYPE_SELECT.equals(type)){
				width = WIDTH_DEFAULT_SELECT;
			}else if(TYPE_DATE.equals(type)){
				width = WIDTH_DEFAULT_DATE;
			}else{
				width = WIDTH_DEFAULT;
			}
		}
		sb.append(" width=\""+width+"\" ");
		if(StringUtil.hasText(size)){
			sb.append(" size=\""+size+"\" ");
		}
		if(required!=null&&required.equalsIgnoreCase(REQUIRED_TRUE)){
			sb.append(" required=\"required\" ");
		}
		if(readonly!=null&&readonly.equalsIgnoreCase(READONLY_TRUE)){
			sb.append(" readonly=\"readonly\" ");
		}
		if(StringUtil.hasText(defaultVal)){
			sb.append(" defaultVal=\""+defaultVal+"\" ");
		}
		if(StringUtil.hasText(dateformat)){
			sb.append(" format=\""+dateformat+"\" ");
		}
		// Any text starting with "true", ignoring case, hides the column.
		if(StringUtil.hasText(hidden)&&StringUtil.startsWithIgnoreCase(hidden, "true")){
			sb.append(" ishidden='true'");
		}
		return sb.toString();
	}
	
	/**
	 * Returns an empty string when the map is null, so the cell then has no selJson attribute.
	 */
	private String getSelectHtml( Map<String, String> fieldMapValue){
		StringBuffer sb = new StringBuffer();
		if (fieldMapValue != null) {
			StringBuffer sbJson = new StringBuffer();
			sbJson.append("[");
	        List<String> keyList = new ArrayList<String>(fieldMapValue.keySet());
	        List<String> valueList = new ArrayList<String>(fieldMapValue.values());
			// Each map value becomes value and each key becomes view, e.g. {"Mango"->"001"} gives
			// [{value:"001",view:"Mango"}]. Parts are JS-escaped, and the whole string is then
			// HTML-escaped because it sits in a single-quoted attribute.
			for (int i = 0; i < keyList.size(); i++) {//转换为下拉框需要的格式{value:"001",view:"芒果"}
				if(i>0){
					sbJson.append(",");
				}
				sbJson.append("{value:\"" + TabFyTag.escapeJs(valueList.get(i)) + "\",view:\"" + TabFyTag.escapeJs(keyList.get(i)) + "\"}");
			}
			sbJson.append("]");
			sb.append(" selJson='"+escapeHtml(sbJson.toString())+"' ");
		}
		return sb.toString();
	}
	
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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
	@Override
	public int doEndTag() throws JspException {
		
		Tag tag = this.getParent();
		// Only these two row tags can contain a column; any other parent raises JspException "not
		// cols ".
		if(tag instanceof TEditableRowTag || tag instanceof TEditRowTag){
			//未指定类型时默认为text
			if(!StringUtil.hasText(type)){
				// Defaults to "text"; the value is written into the field and cleared again by
				// doRelease.
				type="text";
			}
			TEditableColBean col = getTagBean();
			sbResult = new StringBuffer();
			sbResult.append("<th");
			if(StringUtil.hasText(align)){
				sbResult.append(" align=\""+align+"\" ");
			}
			// Span attributes are emitted only for values above 1.
			if(col.getColspan()>1){
				sbResult.append(" colspan=\""+col.getColspan()+"\" ");
			}
			if(col.getRowspan()>1){
				sbResult.append(" rowspan=\""+col.getRowspan()+"\" ");
			}
			sbResult.append(" type=\""+type+"\" ");
			// An unnamed column, such as a group heading, gets no options or input attributes,
			// only an explicit width if one was given.
			if(StringUtil.hasText(name)){
				sbResult.append(" name=\""+name+"\" ");
				if(TYPE_SELECT.equals(type)){//获取下拉选项json
					HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
					@SuppressWarnings("unchecked")
					Map<String, String> fieldMapValue = (Map<String, String>)request.getAttribute(fieldEnNm);
					sbResult.append(getSelectHtml(fieldMapValue));
					// The option map is also kept on the bean for the parent's later use.
					col.setFieldMapValue(fieldMapValue);
				}
				sbResult.append(getAttrHtml());//处理属性,width,, dateformat
			}else{
				if(width!=null){
					sbResult.append(" width=\""+width+"\" ");
				}
			}
			sbResult.append(">"+label);
			sbResult.append("</th>");
			col.setHtml(sbResult.toString());
			// The parent's type decides which collector receives the bean.
			if(tag instanceof TEditRowTag)
				((TEditRowTag)tag).addheadcols(col);
			else
				((TEditableRowTag)tag).addEditableCols(col);
			// Fields are cleared before returning so the next column tag starts clean.
			doRelease();
			release();
		}
		else{
			throw new JspException("not cols ");
		}
		return super.doEndTag();
	}
	
	public void setAlign(String align) {
		this.align = align;
	}
	public void setColspan(String colspan) {
		this.colspan = colspan;
	}
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}
	public void setDateformat(String dateformat) {
		this.dateformat = dateformat;
	}
	
	public void setDefaultVal(String defaultVal) {
		this.defaultVal = defaultVal;
	}
	
	public void setFieldEnNm(String fieldEnNm) {
		this.fieldEnNm = fieldEnNm;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}
	public void setRequired(String required) {
		this.required = required;
	}
	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setValidate(String validate) {
		this.validate = validate;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

}
