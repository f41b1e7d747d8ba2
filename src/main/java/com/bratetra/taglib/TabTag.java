/*
 * Renders a tab container from the TabPageBeans that nested page tags add through addSubPage.
 * doStartTag clears the list and includes the body, so those child tags run and register first.
 * doEndTag then writes a header list of links and a content area with one div per page in the same
 * order, so the n-th header entry matches the n-th body. Height defaults to 150px, and height and
 * width may be given with or without a px suffix.
 */
package com.bratetra.taglib;

import com.bratetra.taglib.bean.TabPageBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TabTag extends TagSupport {
	
	protected static Log logger = LogFactory.getLog(TabTag.class);
	
	private static final long serialVersionUID = -961720691852798261L;
	
	private String currentIndex;//当前tab页index
	private String width;
	private String height;
	private String eventType;
	
	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(String currentIndex) {
		this.currentIndex = currentIndex;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	private List<TabPageBean> itemList;
	
	/**
	 * The argument is ignored; this only clears the list.
	 */
	public void setItemList(List list){
		itemList=null;
	}

	public void addSubPage(TabPageBean item) {
		if(itemList==null){
			itemList=new ArrayList<TabPageBean>();
		}
		itemList.add(item);
	}

	@Override
	public int doStartTag() throws JspException {
		// Clearing here keeps pages from an earlier use of a reused handler out of this one.
		itemList=null;
	    return EVAL_BODY_INCLUDE;
    }

	@Override
	public int doEndTag() throws JspException {
		StringBuffer sbResult =new  StringBuffer();
		// eventType is written only alongside an explicit currentIndex, and appears as "null"
		// there if unset; without currentIndex the index is "0".
		if(currentIndex!=null){
			sbResult.append("   <div class=\"tabs\" currentIndex=\""+currentIndex+"\" eventType=\""+eventType+"\" > \n");
		}else{
			sbResult.append("   <div class=\"tabs\" currentIndex=\"0\" > \n");
		}
		sbResult.append("            <div class=\"tabsHeader\" > \n");
		sbResult.append("                 <div class=\"tabsHeaderContent\"> \n");
		sbResult.append("      <ul> \n");
		// Without sub-pages, the header stays empty and the content and footer are skipped.
		if(itemList!=null){
			for(TabPageBean page:itemList){
				// A page with a URL gets a j-ajax link targeting _parent; otherwise it gets an
				// inert javascript:; link.
				if(page.getUrl()!=null&&!page.getUrl().equals("")){
					sbResult.append( "               <li><a href=\""+page.getUrl()+"\"  class=\"j-ajax\" target=\"_parent\"><span>"+page.getTabNames()+"</span></a></li>  \n");
				}else{
					sbResult.append( "              <li><a href=\"javascript:;\"><span>"+page.getTabNames()+"</span></a></li> \n");
				}
			}
		}
		sbResult.append("      </ul> \n");
		sbResult.append("     </div> \n");
		sbResult.append("  </div>  \n");
		if(itemList!=null){
			
			sbResult.append("  <div class=\"tabsContent\" style=\"");
			
			// px 不用写
			if (height != null) {
				String sHeight = height;
				// The suffix test ignores case, so "200PX" and "200px" both become "200" and are
				// written as height:200px;, while "200" simply gets px appended.
				if (sHeight.toUpperCase().endsWith("PX")) {
					sHeight = sHeight.substring(0, sHeight.toUpperCase()
							.lastIndexOf("PX"));
				}
				sbResult.append("height:" + sHeight + "px;");
			} else {
				sbResult.append("height:150px;");
			}
			
			// px 不用写
			if (width != null) {
				String sWidth = width;
				if (sWidth.toUpperCase().endsWith("PX")) {
					sWidth = sWidth.substring(0, sWidth.toUpperCase().lastIndexOf("PX"));
				}
				// Without a width, no width rule is written at all.
				sbResult.append(" width:" + sWidth + "px;");

			}
			sbResult.append("\" >\n");
			for(TabPageBean page:itemList){
				// A null body still produces an empty div, so body positions keep matching the
				// header entries.
				if(page.getBody()!=null){
					sbResult.append("  <div>"+page.getBody()+"");
					sbResult.append( "  </div> \n");
				}else{
					sbResult.append( "  <div> </div>\n");
				}
			}
			sbResult.append("  </div> \n");
			sbResult.append("  <div class=\"tabsFooter\"> \n");
			sbResult.append("  <div class=\"tabsFooterContent\"> \n");
			sbResult.append("  </div> \n");
			sbResult.append("  </div> \n");
		}
		sbResult.append("</div>\n");
		try {
			logger.debug(sbResult.toString());
	        // The whole markup is logged at debug level and then printed; a write failure is
	        // rethrown as a JspException.
	        pageContext.getOut().print(sbResult.toString());
        } catch (IOException e) {
	        throw new JspException(e);
        }
		
		sbResult.setLength(0);
		return EVAL_PAGE;
		
	}
	
	@Override
	public void release() {
		// Only the page list is cleared here.
		itemList=null;
	}
}
