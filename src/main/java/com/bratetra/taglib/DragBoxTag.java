/*
 * Wraps exactly two prebuilt tables into one three-cell row: the left table, a middle toolbar with
 * two buttons, and the right table. Because doStartTag includes the body, nested table tags run
 * first, and each passes its finished HTML and width to addTable. The first table added becomes
 * the left one. isRight tells a nested table whether a table was already added. doEndTag writes
 * the outer markup with defaults for submitType and mode, prints it, and then calls release to
 * clear the state.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.CollectionUtil;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.DragTableBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 双箱选择器 </br>
 * 包含基本表格和工具栏
 */
public class DragBoxTag extends TagSupport {

	private static final long serialVersionUID = 201212121258l;
	private final Log logger = LogFactory.getLog(DragBoxTag.class);

	/**
	 * 双箱选择器ID
	 */
	private String id;

	/**
	 * layoutH属性
	 */
	private String layoutH;

	/**
	 * 左表工具栏按钮名 
	 */
	private String toLeftBtnName;

	/**
	 * 右表工具栏按钮名
	 */
	private String toRightBtnName;

	/**
	 * 双箱选择器类型 （默认both）
	 */
	private String mode;

	/**
	 * 提交数据类型
	 */
	private String submitType;

	/**
	 * 提交时的数据KEY
	 */
	private String submitData;

	private StringBuffer sbResult = null;

	/**
	 * 存在两张表格
	 */
	private List<DragTableBean> tableList;

	/**
	 * 添加表格信息
	 * @param table
	 */
	public void addTable(DragTableBean table) {
		if (tableList == null) {
			tableList = new ArrayList<DragTableBean>();
		}
		tableList.add(table);
	}

	@Override
	public int doEndTag() throws JspException
	{
		// Exactly two tables are required; zero, one or three tables all raise JspException.
		if (CollectionUtil.isEmpty(tableList) || tableList.size() != 2) {
			throw new JspException("table define error");
		}
		sbResult = new StringBuffer("");
		sbResult.append("<table class='dragBox'");
		// Written even when unset, so a missing value renders as the text null.
		sbResult.append(" submitData='" + submitData + "'");
		if(StringUtil.hasText(submitType)){
			sbResult.append(" submitType='" + submitType+"'");
		}else{
			sbResult.append(" submitType='keys'");
		}
		if(StringUtil.hasText(id)){
			sbResult.append(" id='" + id + "' ");
		}
		if (StringUtil.hasText(layoutH)){
			sbResult.append(" layoutH='" + layoutH + "' ");
		}
		if(StringUtil.hasText(mode)){
			sbResult.append(" mode='" + mode + "' ");
		}else{
			sbResult.append(" mode='both' ");
		}
		sbResult.append(">\n");
		sbResult.append("<tr>\n");
		DragTableBean leftTable=tableList.get(0);
		DragTableBean rightTable=tableList.get(1);
		// 左边
		String leftWidth=leftTable.getParentWidth();
		// The cell width is the table's own width plus 20, as computed by the table tag.
		sbResult.append("<td class='left' width='" + leftWidth + "px' nowrap>\n");
		sbResult.append(leftTable.getHtml());
		sbResult.append("</td>\n");
		
		// 中间按钮
		sbResult.append("<td class='toolBar' width='50px' align='center'>\n");
		sbResult.append(getToolBarHTML());
		sbResult.append("</td>\n");
		// 右边表格
		String rightWidth=rightTable.getParentWidth();
		sbResult.append("<td class='right' width='" + rightWidth + "px' nowrap>\n");
		sbResult.append(rightTable.getHtml());
		sbResult.append("</td>\n");
		
		sbResult.append("</tr>\n");
		sbResult.append("</table>");
		try
		{
			logger.debug(sbResult.toString());
			pageContext.getOut().print(sbResult.toString());
		}
		catch (IOException e)
		{
			throw new JspException(e);
		}
		// Clearing the fields and the table list means the next use of this instance starts with
		// no tables. mode is not reset by release.
		this.release();
		return super.doEndTag();
	}

	@Override
	public int doStartTag() throws JspException
	{
		return Tag.EVAL_BODY_INCLUDE;
	}

	@Override
	public void release() {
		this.id=null;
		this.layoutH=null;
		this.toLeftBtnName=null;
		this.toRightBtnName=null;
		this.submitData=null;
		this.submitType=null;
		this.sbResult=null;
		tableList=null;
		super.release();
	}
	
	/**
	 * 工具栏HTML
	 * @return
	 */
	private String getToolBarHTML(){
		StringBuffer sb=new StringBuffer("");
		// Missing or blank names fall back to the arrow text and are stored back into the fields,
		// which release clears again.
		if(!StringUtil.hasText(toLeftBtnName)){
			toLeftBtnName="<<";
		}
		if(!StringUtil.hasText(toRightBtnName)){
			toRightBtnName=">>";
		}
		sb.append("<table border='0' cellpadding='0' cellspacing='5' align='center'>\n");
		sb.append("<tr><td><button type='button' class='toLeft'>"+toLeftBtnName+"</button></td></tr>\n");
		sb.append("<tr><td>&nbsp;</td></tr>\n");
		sb.append("<tr><td><button type='button' class='toRight'>"+toRightBtnName+"</button></td></tr>\n");
		sb.append("</table>\n");
		return sb.toString();
	}
	

	public void setId(String id) {
		this.id = id;
	}

	public void setLayoutH(String layoutH) {
		this.layoutH = layoutH;
	}

	public void setToLeftBtnName(String toLeftBtnName) {
		this.toLeftBtnName = toLeftBtnName;
	}

	public void setToRightBtnName(String toRightBtnName) {
		this.toRightBtnName = toRightBtnName;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setSubmitData(String submitData) {
		this.submitData = submitData;
	}

	public void setSubmitType(String submitType) {
		this.submitType = submitType;
	}

	public String getMode() {
		return mode;
	}

	/**
	 * True once any table has been added. When the first nested table ends, the list is still
	 * empty, so it sees false; the second table sees true.
	 */
	public boolean isRight(){
		return CollectionUtil.isNotEmpty(tableList);
	}
	
}
