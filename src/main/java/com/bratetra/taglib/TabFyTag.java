/*
 * Renders a page-size selector and a pagination div as one HTML string and hands it to an
 * enclosing TableTag; nothing is written to the page here. Attribute values are HTML-escaped, and
 * the form id is also JavaScript-escaped where it lands inside the onchange handler. Missing
 * attributes fall back to defaults: page sizes "10,15,20,50", the first listed size as page size,
 * current page 1 and zero shown page numbers.
 */
package com.bratetra.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * @category table分页 标签类
 * 
 */
public class TabFyTag extends BodyTagSupport {
	
	private static final long serialVersionUID = -961720691852798263L;
	
	private String pageSizeList;//页面尺寸列表，例如10,20,30,50
	private String currentSize;//当前页面大小
	private String total;//记录总数
	private String showNum;//导航栏编号个数
	private String currentNum;//当前页号
	private String position;
	private String rel;//当前的formid
	
	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public String getPageSizeList() {
		return pageSizeList;
	}

	public void setPageSizeList(String pageSizeList) {
		this.pageSizeList = pageSizeList;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getShowNum() {
		return showNum;
	}

	public void setShowNum(String showNum) {
		this.showNum = showNum;
	}

	public String getCurrentNum() {
		return currentNum;
	}

	public void setCurrentSize(String currentSize) {
		this.currentSize = currentSize;
	}

	public String getCurrentSize() {
		return currentSize;
	}

	public String getRel() {
    	return rel;
    }

	public void setRel(String rel) {
    	this.rel = rel;
    }

	/**
	 * 写入标签值
	 */
	@Override
	public int doEndTag() throws JspException {
		StringBuffer sbResult = new StringBuffer();
		sbResult.append("    <div class=\"pages\"> \n");
		sbResult.append("    <span>显示</span> \n");
		// A non-empty rel names the form; otherwise rel becomes empty and the select element
		// itself is passed to pageBreak as a third argument.
		if(rel !=null && ! "".equals(rel)){//form id 为当前formid
			// JS escaping runs first, so decoding the HTML attribute gives back the JS-escaped
			// text. For example, a'b becomes a\'b and then a\&#39;b in the markup.
			sbResult.append("    <select name=\"numPerPage\" onchange=\"pageBreak({numPerPage:this.value},'"+escapeHtml(escapeJs(rel))+"')\"  width='30px'");
		}else{//form id 为table
			// Assigning the field means the empty rel is also what the pagination div receives
			// below.
			rel="";
			sbResult.append("    <select name=\"numPerPage\" onchange=\"pageBreak({numPerPage:this.value},'"+rel+"',this)\"  width='30px'");
		}
		if(currentSize!=null){
			sbResult.append(" tvalue='"+escapeHtml(currentSize)+"'");
		}
		sbResult.append("> \n ");
		// The default is stored in the field, so it stays set on this handler after the call.
		if(pageSizeList==null){
			pageSizeList="10,15,20,50";
		}
		String[] pages=pageSizeList.split(",");
		for(int i=0;i<pages.length;i++){
			// Matching is by exact string, so an entry "20 " with a space would not select a
			// current size of "20".
			if(currentSize!=null&&currentSize.equals(pages[i])){
				sbResult.append("   <option value=\""+escapeHtml(pages[i])+"\"  selected >"+escapeHtml(pages[i])+"</option>\n");
			}else{
				sbResult.append("   <option value=\""+escapeHtml(pages[i])+"\">"+escapeHtml(pages[i])+"</option>\n");
			}
		}
		sbResult.append("  </select>\n");
		if(total!=null){
			sbResult.append("<span>"+"条，共"+escapeHtml(total)+"条</span>\n");
		}
		sbResult.append(" </div> \n");

		if(showNum!=null){
			// escapeHtml starts from String.valueOf, so a null total is written as the text
			// "null".
			sbResult.append(" <div class=\"pagination\"  rel=\""+escapeHtml(rel)+"\" totalCount=\""+escapeHtml(total)+"\"  "+
			" pageNumShown=\""+escapeHtml(showNum)+"\"" );
		}else{
			sbResult.append(" <div class=\"pagination\" rel=\""+escapeHtml(rel)+"\" totalCount=\""+escapeHtml(total)+"\" "
					+ " pageNumShown=\""+0+"\" " );
		}
		String numPerPage = currentSize;
		// With the default list and no current size, numPerPage is "10".
		if(numPerPage==null){//若为null，则默认为pageSizeList第一个值.
			numPerPage = pages[0];
		}
		sbResult.append(" numPerPage=\""+escapeHtml(numPerPage)+"\"");

		if(currentNum!=null){
			sbResult.append(" currentPage=\""+escapeHtml(currentNum)+"\" >");
		}else{
			sbResult.append(" currentPage=\""+"1"+"\" >");
		}
		sbResult.append(" </div>\n ");
		
		// When the parent is not a TableTag, the built string is dropped and nothing is output.
		Tag tag =  this.getParent();
		if(tag instanceof TableTag){//父标签为table
			TableTag p = (TableTag)tag;	
			p.setPaginationStr(sbResult.toString());
			// Only "bottom", in any letter case, changes the parent's placement; other values
			// leave it alone.
			if(position!=null  && position.equalsIgnoreCase("bottom")){
				p.setPageTop(false);
			}
		}
		this.release();
		return super.doEndTag();
	}
	
	public void setPosition(String position) {
		this.position = position;
	}

	public String getPosition() {
		return position;
	}

	/**
	 * Replaces the five HTML-special characters with entities; a null input yields "null" rather
	 * than an exception.
	 */
	static String escapeHtml(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	static String escapeJs(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003c"); break;
				case '>': sb.append("\\u003e"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
