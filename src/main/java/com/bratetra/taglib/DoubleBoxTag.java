/*
 * Renders a two-pane selector as one HTML table: a left list of unselected rows, a middle cell
 * with two buttons, and a right list of selected rows. Because doStartTag includes the body,
 * nested column tags call addBoxCol before doEndTag runs. doEndTag then uses the collected columns
 * for both panes' headers and cells. Each pane's rows come from the request attribute named by
 * unselDataName or selDataName, and each row's checkbox value is read through keyName. The markup
 * is built in one buffer, printed at the end, and the column list is then cleared.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.ObjectUtil;
import com.bratetra.taglib.bean.BoxColBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 双箱选择器标签
 */
public class DoubleBoxTag extends TagSupport
{
	private static final long serialVersionUID = -961720691852798262L;
	private final Log log = LogFactory.getLog(DoubleBoxTag.class);
	private String id;
	private String leftLable = "未选择的行";
	private String rightLable = "已选择的行";
	private String selName;
	private String unSelName;
	private String boxWidth;
	private String layoutH;
	private String keyName;
	private String unselDataName;
	private String selDataName;
	/**
	 * Filled by addBoxCol in body order. The same list sets the header and cell order of both
	 * panes, and it is set back to null after each doEndTag.
	 */
	private List<BoxColBean> colLists;

	/**
	 * 获取id属性
	 * @return
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * 设置id属性
	 * @param id
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * 获取已选择的数据名字
	 * @return
	 */
	public String getSelName()
	{
		return selName;
	}

	/**
	 * 设置已选择的数据名字
	 * @param selName
	 */
	public void setSelName(String selName)
	{
		this.selName = selName;
	}

	/**
	 * 获取未选择的数据名字
	 * @return
	 */
	public String getUnSelName()
	{
		return unSelName;
	}

	/**
	 * 设置未选择的数据名字
	 * @param unSelName
	 */
	public void setUnSelName(String unSelName)
	{
		this.unSelName = unSelName;
	}

	/**
	 * 获取选中框的宽度
	 * @return
	 */
	public String getBoxWidth()
	{
		return boxWidth;
	}

	/**
	 * 设置选中框的宽度
	 * @param boxWidth
	 */
	public void setBoxWidth(String boxWidth)
	{
		this.boxWidth = boxWidth;
	}

	/**
	 * 获取layoutH属性值
	 * @return
	 */
	public String getLayoutH()
	{
		return layoutH;
	}

	/**
	 * 设置layoutH属性值
	 * @param layoutH
	 */
	public void setLayoutH(String layoutH)
	{
		this.layoutH = layoutH;
	}

	/**
	 * 获取内容栏主键字段
	 * @return
	 */
	public String getKeyName()
	{
		return keyName;
	}

	/**
	 * 设置内容栏主键字段
	 * @param keyName
	 */
	public void setKeyName(String keyName)
	{
		this.keyName = keyName;
	}

	/**
	 * 获取未选中数据集合变量名
	 * @return
	 */
	public String getUnselDataName()
	{
		return unselDataName;
	}

	/**
	 * 设置未选中数据集合变量名
	 * @param unselDataName
	 */
	public void setUnselDataName(String unselDataName)
	{
		this.unselDataName = unselDataName;
	}

	/**
	 * 获取已选中数据集合变量名
	 * @return
	 */
	public String getSelDataName()
	{
		return selDataName;
	}

	/**
	 * 设置已选中数据集合变量名
	 * @param selDataName
	 */
	public void setSelDataName(String selDataName)
	{
		this.selDataName = selDataName;
	}

	/**
	 * 添加内容栏的字段对象
	 * @param boxColTag
	 */
	public void addBoxCol(BoxColBean boxColTag)
	{
		// Created lazily, so null means no column has been added yet; doEndTag treats null and
		// empty alike.
		if (colLists == null)
		{
			colLists = new ArrayList<BoxColBean>();
		}
		colLists.add(boxColTag);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
	 */
	public int doStartTag() throws JspException
	{
		// Including the body lets nested column tags register their columns before doEndTag
		// renders anything.
		return Tag.EVAL_BODY_INCLUDE;
	}

	
	/*
	* (non-Javadoc)
	* @see javax.servlet.jsp.tagext.TagSupport#doEndTag()
	*/
	public int doEndTag() throws JspException
	{
		StringBuffer sbResult = new StringBuffer();
		List<String> contentAttrList = new ArrayList<String>();
		contentAttrList.add(this.keyName);
		// With no columns the tag fails before any markup is built or written.
		if (colLists == null || colLists.size() == 0)
		{
			throw new JspException(" now box col error");
		}
		sbResult.append("<table class=\"doublebox\"");
		if (id != null)
			sbResult.append(" id='" + id + "' ");
		if (selName != null)
			sbResult.append(" selName='" + selName + "' ");
		if (unSelName != null)
			sbResult.append(" unSelName='" + unSelName + "' ");
		int tdWidth = 0;
		// A missing, zero or negative width falls back to 300, and the default is written back
		// into the field. Non-numeric text makes Integer.parseInt throw NumberFormatException out
		// of the tag.
		if ((boxWidth == null) || Integer.parseInt(boxWidth) <= 0)
			boxWidth = "300";
		// The outer cell is 20px wider than the scrolling box. For example, a width of 280 gives a
		// 300px cell, and the default gives 320px.
		tdWidth = Integer.parseInt(boxWidth) + 20;
		sbResult.append("><tr><td width='" + tdWidth + "px' nowrap>\n");
		// 左边
		sbResult.append("<fieldset><legend class=\"groupbox_title\">" + this.leftLable + "</legend>\n");
		sbResult.append("<div style=\"float:left; display:block; margin:1px 2px; overflow:auto; width:" + boxWidth + "px;  border:solid 1px #CCC; line-height:21px; background:#FFF;\">\n");
		// The default is stored in the field like boxWidth, so the right pane below uses the same
		// layoutH value.
		if (layoutH == null)
			layoutH = "130";
		sbResult.append("<table  class=\"table\" width=\"" + boxWidth + "px\" layoutH=\"" + layoutH + "\">\n");
		// 表头
		sbResult.append("\t\t<thead><tr><th width=\"30px\"><input type=\"checkbox\" group=\"ids\" class=\"checkboxCtrl\"></th>\n");
		for (BoxColBean col : colLists)
		{
			sbResult.append("<th ");
			if (col.getWidth() != null)
				sbResult.append(" width='" + col.getWidth() + "'");
			if (col.getAlign() != null)
				sbResult.append(" align='" + col.getAlign() + "'");
			else
				sbResult.append(" align='center' ");
			// Only the text true, in any letter case, turns on nowrap; every other value is
			// ignored.
			if (col.getNowrap() != null && col.getNowrap().equalsIgnoreCase("true"))
				sbResult.append(" nowrap ");
			sbResult.append(" >");
			sbResult.append(col.getLabel());
			sbResult.append("</th>\n");
		}
		sbResult.append("\t\t</tr></thead>\n");
		// 表内容
		sbResult.append("\t<tbody> ");
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		// The attribute must be a List or absent. A missing or empty list leaves this tbody
		// empty.
		List datalist = (List) request.getAttribute(unselDataName);
		if (datalist != null && datalist.size() > 0)
		{
			for (int i = 0; i < datalist.size(); i++)
			{
				// 设置keyName
				Object rel = null;
				try
				{
					// The key value fills the row's rel attribute trimmed and the checkbox value
					// untrimmed, so " 7 " gives rel "7" and value " 7 ".
					rel = ObjectUtil.resetValue(keyName, datalist.get(i));
					sbResult.append("   <tr rel=\"" + escapeHtml(String.valueOf(rel).trim()) + "\"> ");
					sbResult.append("   <td><input name=\"ids\" value=\"" + escapeHtml(rel) + "\" type=\"checkbox\"></td>\n");
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
					// If the key can't be read, the row still opens with an empty first cell so
					// the column cells that follow stay under their headers.
					sbResult.append("   <tr> <td></td>\n");
				}
				// 设置其他栏
				for (BoxColBean col : colLists)
				{
					rel = null;
					try
					{
						rel = ObjectUtil.resetValue(col.getValueName(), datalist.get(i));
						sbResult.append("   <td>" + escapeHtml(rel) + "</td>\n");
					}
					catch (Exception e1)
					{
						// A column whose value can't be read gets no cell in this row.
						e1.printStackTrace();
					}
				}
				sbResult.append("   </tr>");
			}
		}
		sbResult.append("\t</tbody></table></div></fieldset></td>\n ");
		// 中间按钮
		sbResult.append("\t<td width=\"50px\" align='center'> \n");
		sbResult.append("\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"5\" align=\"center\">\n");
		// This markup attaches no handlers to the buttons; they are identified only by the ids
		// selectLeft and removeRight.
		sbResult.append("\t\t<tr><td><button type=\"button\" id=\"selectLeft\" >>>选中</button></td></tr>");
		sbResult.append("\t\t<tr><td>&nbsp;</td></tr>\n");
		sbResult.append("\t\t<tr><td><button type=\"button\"  id=\"removeRight\" >移除<<</button></td></tr>\n");
		sbResult.append("\t</table>\n");
		sbResult.append("\t</td>\n");
		// 右边表格
		sbResult.append("<td width='" + tdWidth + "px' nowrap>\n");
		sbResult.append("<fieldset><legend class=\"groupbox_title\">" + this.rightLable + "</legend>\n");
		sbResult.append("<div style=\" float:left; display:block; margin:1px 2px; overflow:auto; width:" + boxWidth + "px;  border:solid 1px #CCC; line-height:21px; background:#FFF;\">\n");

		sbResult.append("<table  class=\"table\" width=\"" + boxWidth + "px\" layoutH=\"" + layoutH + "\" nowrapTD=\"false\">\n");
		// 表头
		sbResult.append("\t\t<thead><tr><th width=\"30px\" ><input type=\"checkbox\" group=\"ids1\" class=\"checkboxCtrl\"></th>\n");
		for (BoxColBean col : colLists)
		{
			sbResult.append("<th ");
			if (col.getWidth() != null)
				sbResult.append(" width='" + col.getWidth() + "'");
			if (col.getAlign() != null)
				sbResult.append(" align='" + col.getAlign() + "'");
			else
				sbResult.append(" align='center' ");
			if (col.getNowrap() != null && col.getNowrap().equalsIgnoreCase("true"))
				sbResult.append(" nowrap ");
			sbResult.append(" >");
			sbResult.append(col.getLabel());
			sbResult.append("</th>\n");
		}
		sbResult.append("\t\t</tr></thead>\n");
		// 表内容
		sbResult.append("\t<tbody> ");
		// The selected rows come from a separate request attribute. The same List-or-absent
		// rule applies.
		datalist = (List) request.getAttribute(selDataName);
		if (datalist != null && datalist.size() > 0)
		{
			for (int i = 0; i < datalist.size(); i++)
			{
				// 设置keyName
				Object rel = null;
				try
				{
					// The same row rules as the left pane apply; only the checkbox name differs.
					rel = ObjectUtil.resetValue(keyName, datalist.get(i));
					sbResult.append("   <tr rel=\"" + escapeHtml(String.valueOf(rel).trim()) + "\"> ");
					sbResult.append("   <td><input name=\"ids1\" value=\"" + escapeHtml(rel) + "\" type=\"checkbox\"></td>\n");
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
					sbResult.append("   <tr> <td></td>\n");
				}
				// 设置其他栏
				for (BoxColBean col : colLists)
				{
					rel = null;
					try
					{
						rel = ObjectUtil.resetValue(col.getValueName(), datalist.get(i));
						sbResult.append("   <td>" + escapeHtml(rel) + "</td>\n");
					}
					catch (Exception e1)
					{
						e1.printStackTrace();
					}
				}
				sbResult.append("   </tr>");
			}
		}
		sbResult.append("\t</tbody></table></div></fieldset></td>\n ");

		sbResult.append("\t</tr></table>\n ");
		try
		{
			log.debug(sbResult.toString());
			pageContext.getOut().print(sbResult.toString());
		}
		catch (IOException e)
		{
			// An output failure is rethrown wrapped in JspException, and the cleanup steps below
			// are then skipped.
			throw new JspException(e);
		}
		// 释放内存
		this.colLists = null;
		sbResult.setLength(0);
		// This reaches only TagSupport.release, because this class's release resets none of its
		// own fields.
		release();
		return super.doEndTag();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.TagSupport#release()
	 */
	public void release()
	{
		super.release();
	}

	public void setLeftLable(String leftLable)
	{
		this.leftLable = leftLable;
	}

	public String getLeftLable()
	{
		return leftLable;
	}

	public void setRightLable(String rightLable)
	{
		this.rightLable = rightLable;
	}

	public String getRightLable()
	{
		return rightLable;
	}

	/**
	 * Escapes the five characters that matter in text and in single- or double-quoted attributes,
	 * so the result is usable in both. For example, a<'b' becomes a&lt;&#39;b&#39;. A null value
	 * renders as "null".
	 */
	private static String escapeHtml(Object value)
	{
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray())
		{
			switch (c)
			{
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
}
