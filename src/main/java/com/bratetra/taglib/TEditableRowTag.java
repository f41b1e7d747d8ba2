/*
 * Collects column beans for one editable row, with a fixed "op" column first, and at the end tag
 * pushes them into the enclosing EditableTableTag. The joined header HTML and the total colspan go
 * to addHeadRow. Each column's name, CSS class and field map values are then registered at the
 * column offset where that column starts. The list is cleared afterwards, so the next use of this
 * handler starts empty.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.CollectionUtil;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.TEditableColBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** 
 * 可编辑行标签
 */
public class TEditableRowTag extends BodyTagSupport {

	private static final long serialVersionUID = 20121205171020L;
	private List<TEditableColBean> theadColList;

	@Override
    public int doEndTag() throws JspException {
    	Tag tag =  this.getParent();
    	if(!(tag instanceof EditableTableTag)){
    		throw new JspException("not rows ");
    	}else{
    		EditableTableTag thead = (EditableTableTag)tag;
    		
    		int colNum=0;
    		StringBuffer sb=new StringBuffer();
    		if(theadColList!=null){
				for(TEditableColBean  column : theadColList){
					sb.append("\t\t" + column.getHtml()+"\n");
					colNum+=column.getColspan();
				}
				// The total is the sum of all colspans, so the default "op" column counts as one.
				thead.addHeadRow(sb.toString(),colNum);
				colNum=0;
    			for(TEditableColBean  column : theadColList){
					sb.append("\t\t" + column.getHtml()+"\n");
					if(StringUtil.hasText(column.getName())){
						thead.setColName(column.getName().trim(),colNum);
					}
					if(column.getCssClass()!=null){
						thead.setColCss(column.getCssClass().trim(),colNum);
					}
					if(!CollectionUtil.isEmpty(column.getFieldMapValue())){
						thead.addFieldMapValue(column.getName(), column.getFieldMapValue() );
					}
					// Each column is keyed by its starting offset. For example, "op" (span 1) gets
					// 0, a following column of span 2 gets 1, and the column after that gets 3.
					colNum+=column.getColspan();
				}
    			this.release();
    		}
    	}
        return super.doEndTag();
    }
	
	public void addEditableCols(TEditableColBean item){
		// The first item added creates the list with the "op" column, so that column sits at
		// offset 0 ahead of every added column.
		if(theadColList==null){//添加默认的操作列
			theadColList=new ArrayList<TEditableColBean>();
			theadColList.add(getInfoCol());
		}
		theadColList.add(item);
	}	
	
	@Override
	public void release() {
		theadColList=null;
		super.release();
	}
	
	private  TEditableColBean  getInfoCol(){
		TEditableColBean col=new TEditableColBean();
		col.setColspan(1);
		col.setRowspan(1);
		col.setName("op");
		String html="<th type=\"text\"  name=\"op\" width=\"10\"  readonly=\"readonly\" ></th>";
		col.setHtml(html);
		return col;
	}
}
