/*
 * Builds the th cells of one header row from column beans added through addheadcols and hands
 * them, with the bean list, to an enclosing TableTag as a TabHeadRowBean. A column with an order
 * field gets an orderField attribute. If the request's pageInfo sorts on that same field, its sort
 * direction becomes the cell's class. A non-blank "lookup" request attribute adds one trailing
 * lookup cell.
 */
package com.bratetra.taglib;

import com.bratetra.common.model.PageInfo;
import com.bratetra.taglib.bean.TabHeadBean;
import com.bratetra.taglib.bean.TabHeadRowBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 带列标题栏table
 */
public class TabHeadRowTag extends BodyTagSupport {
	private List<TabHeadBean> theadcolList;
	
	/**
	 * The argument is ignored; calling this only clears the collected columns.
	 */
	public void settheadcolList(List list){
		theadcolList=null;
	}

	public void addheadcols(TabHeadBean item) {
		if(theadcolList==null){
			theadcolList=new ArrayList<TabHeadBean>();
		}
		theadcolList.add(item);
	}	
	
	@Override
	public int doEndTag() throws JspException {
		StringBuffer sbResult =new  StringBuffer();
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		String lookup = (String)request.getAttribute("lookup");
		
		Tag tag =  this.getParent();
		// Outside a TableTag nothing is produced and no exception is raised; inside one, a row
		// with no columns is an error.
		if(tag instanceof TableTag){
			TableTag thead = (TableTag)tag;			
			if(theadcolList==null){
				throw new JspException("not rows ");		
			}else{				
				TabHeadRowBean bean =new TabHeadRowBean();
				for(TabHeadBean th : theadcolList){
    				sbResult.append( "     <th ");
    				if(th.getWidth()!=null&&!th.getWidth().equals("")){
        				sbResult.append( " width=\""+th.getWidth()+"\"");
    				}
    				if(th.getOrdField()!=null&&!th.getOrdField().equals("")){
						sbResult.append( " orderField=\""+th.getOrdField()+"\"");
						PageInfo pageInfo =(PageInfo)request.getAttribute("pageInfo");
						// Only the column whose order field equals the current sorter name gets
						// the class, and a null direction gives an empty class.
						if(pageInfo!=null&&pageInfo.getSorterName()!=null&&pageInfo.getSorterName().equals(th.getOrdField())){
							sbResult.append(" class=\""+(pageInfo.getSorterDirection()==null?"":pageInfo.getSorterDirection())+"\"");
						}
					}
    				if(th.getColspan()!=null&&!th.getColspan().equals("")){
    					sbResult.append("  colspan=\""+th.getColspan() +"\"");
			        }
    				if(th.getFilterField()!=null&&!th.getFilterField().equals("")){
    					sbResult.append(" filterField=\""+th.getFilterField() +"\"      ");
			        }
    				sbResult.append( " >");
    				sbResult.append(""+th.getLabel()+"");
    				sbResult.append( "   </th> \n");
    			}
				// The lookup cell is added to the markup only, not to theadcolList, so the stored
				// bean list has no entry for it.
				if(lookup!=null&&lookup.trim().length()>0){
    				sbResult.append( "     <th> ");
    				sbResult.append( "查找带回");
    				sbResult.append( "   </th> \n");
    			}
					
				bean.setSb(sbResult.toString());
				bean.setTheadcolList(theadcolList);
				
				thead.addheadrow(bean);
				// Clearing the field after handing the list over gives the next use an empty list,
				// while the bean keeps the reference already set.
				this.release();
			}
		}
		return super.doEndTag();
	}

	@Override
	public void release() {
		theadcolList=null;
	}
}
