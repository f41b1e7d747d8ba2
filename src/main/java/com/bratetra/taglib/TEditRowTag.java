/*
 * Collects header cell beans from nested column tags and, when its own end tag is reached, hands a
 * combined header row to an enclosing EditTableTag. addheadcols is called by each child column
 * during the body. doEndTag concatenates the columns' HTML and sums their colspans to get the row
 * width. It then registers each named column's name and CSS class at that column's starting index.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TEditableColBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class TEditRowTag extends  BodyTagSupport {
	private List<TEditableColBean> theadcolList;
	
	public void settheadcolList(List list){
		theadcolList =null;
	}
	public void addheadcols(TEditableColBean item){
		if(theadcolList==null){theadcolList=new ArrayList<TEditableColBean>();}
		theadcolList.add(item);
	}
	@Override
	public int doEndTag() throws JspException {
		
		Tag tag = getParent();
		if (tag instanceof EditTableTag) {
			EditTableTag thead = (EditTableTag) tag;
			
			if( theadcolList==null){
				// A row with no nested column tags is rejected.
				throw new JspException("not rows ");
			}
			int colNum=0;
			
			//处理分组头
			StringBuffer sb =new StringBuffer();
			
			 for (TEditableColBean th : theadcolList) {
				//处理html
				sb.append("\t\t"+th.getHtml()+"\n");
				// e.g. columns with colspans 1, 2 and 1 give a row width of 4.
				colNum+=th.getColspan();
			}
			thead.addHeadRow(sb.toString(),colNum);
			//处理单独列头
			colNum=0;
			 for (TEditableColBean th : theadcolList) {
				//处理html
				sb.append("\t\t"+th.getHtml()+"\n");
				//名字
				if(th.getName()!=null && th.getName().trim().length()>0){
					// colNum is the column's starting index; with colspans 1, 2 and 1 the starts
					// are 0, 1 and 3.
					thead.setcolName(th.getName().trim(), colNum);
				}
				if(th.getCssClass()!=null){
					thead.setcolCss(th.getCssClass().trim(), colNum);
				}
				colNum+=th.getColspan();
			}
						
			// The list is cleared so the next use of this handler starts with no columns.
			theadcolList = null;
			release();
		}

		
		return super.doEndTag();
	}
	
	public void release() {
		theadcolList = null;
		
	}	
	
}
