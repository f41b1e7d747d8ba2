/*
 * Builds pagination markup for an enclosing EditableTableTag. The markup is a page-size select
 * followed by a div whose attributes rel, totalCount, pageNumShown, numPerPage and currentPage
 * carry the paging state for client-side script. The result is stored on the parent through
 * setPaginationStr instead of being written to output. position "bottom" makes the tag call
 * setPageTop(false) on the parent.
 */
package com.bratetra.taglib;

import static com.bratetra.taglib.TabFyTag.escapeHtml;
import static com.bratetra.taglib.TabFyTag.escapeJs;

import com.bratetra.common.util.StringUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class TEditablePageTag extends BodyTagSupport {
	private static final long serialVersionUID = 20121207133500L;
	
	private String pageSizeList;
	private String currentSize;
	private String total;
	private String showNum;
	private String currentNum;
	private String position;
	private String rel;
	
	
	public void setPageSizeList(String pageSizeList) {
		this.pageSizeList = pageSizeList;
	}
	public void setCurrentSize(String currentSize) {
		this.currentSize = currentSize;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public void setShowNum(String showNum) {
		this.showNum = showNum;
	}
	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setRel(String rel) {
		this.rel = rel;
	}
	
	
	@Override
	public int doEndTag() throws JspException {
		StringBuffer sbResult = new StringBuffer();
		sbResult.append(" <div class=\"pages\"> \n");
		sbResult.append("  <span>显示</span> \n");
		if(StringUtil.hasText(rel)){
			// rel is escaped for a JS string, then for HTML, because it sits inside a quoted
			// onchange attribute.
			sbResult.append("  <select name=\"numPerPage\" onchange=\"pageBreak({numPerPage:this.value},'"+escapeHtml(escapeJs(rel))+"')\"  width='30px'");
		}else{
			// rel becomes empty here so the later rel attribute is written as empty, and the
			// select element itself is passed as a third argument.
			rel="";
			sbResult.append("  <select name=\"numPerPage\" onchange=\"pageBreak({numPerPage:this.value},'"+rel+"',this)\"  width='30px'");
		}
		if(currentSize!=null){
			sbResult.append(" tvalue='"+escapeHtml(currentSize)+"'");
		}
		sbResult.append("> \n ");
		if(pageSizeList==null){
			// The default size list is used when none is given.
			pageSizeList = "10,15,20,50";
		}
		String[] pages = pageSizeList.split(",");
		for(int i=0 ; i<pages.length;i++){
			// Sizes come from split without trimming, so currentSize must match exactly; "10, 15"
			// yields " 15", which "15" does not match.
			if(currentSize!=null&&currentSize.equals(pages[i])){
				sbResult.append("   <option value=\""+escapeHtml(pages[i])+"\"  selected >"+escapeHtml(pages[i])+"</option>\n");
			}else{
				sbResult.append("   <option value=\""+escapeHtml(pages[i])+"\">"+escapeHtml(pages[i])+"</option>\n");
			}
		}
		sbResult.append("  </select>\n");
		if(total!=null){
			sbResult.append("  <span>条，共"+escapeHtml(total)+"条</span>\n");
		}
		sbResult.append(" </div> \n");
		if(showNum!=null){
			sbResult.append(" <div class=\"pagination\" rel=\""+escapeHtml(rel)+"\" totalCount=\""+escapeHtml(total)+"\" pageNumShown=\""+escapeHtml(showNum)+"\"");
		}else{
			// Without showNum, pageNumShown is written as "0".
			sbResult.append(" <div class=\"pagination\" rel=\""+escapeHtml(rel)+"\" totalCount=\""+escapeHtml(total)+"\" pageNumShown=\"0\" ");
		}
		if(currentSize==null){
			// With no current size the first list entry is used, e.g. "10" with the default list.
			currentSize = pages[0];
		}
		sbResult.append(" numPerPage=\""+escapeHtml(currentSize)+"\"");
		if(currentNum!=null){
			sbResult.append(" currentPage=\""+escapeHtml(currentNum)+"\"");
		}else{
			// With no current page, page 1 is assumed.
			sbResult.append(" currentPage=\"1\"");
		}
		sbResult.append(" > </div>\n");
		
		Tag tag = this.getParent();
		// Outside an EditableTableTag the built markup is discarded.
		if(tag instanceof EditableTableTag){
			((EditableTableTag)tag).setPaginationStr(sbResult.toString());
			if(position!=null&&position.equalsIgnoreCase("bottom")){
				((EditableTableTag)tag).setPageTop(false);
			}
		}
		// Attribute fields are cleared here so the next use starts from the defaults.
		release();	
		return super.doEndTag();
	}
	@Override
	public void release() {
		pageSizeList = null;
		currentSize = null;
		total = null;
		showNum = null;
		currentNum = null;
		position = null;
		rel = null;	
		super.release();
	}	
	
}
