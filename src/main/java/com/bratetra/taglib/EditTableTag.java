/*
 * Renders an HTML edit table as a JSP tag with a body. doStartTag clears the head rows and column
 * names and lets the body run. Meanwhile addHeadRow creates the column arrays, so it must run
 * before setcolName and setcolCss fill them, and addHide queues hidden inputs. doEndTag builds the
 * whole markup in one buffer in this order: optional form wrapper, table tag with data attributes,
 * hidden inputs, optional hidden link, thead, tbody rows read from a request attribute, and
 * closing tags. It then writes the markup and calls release, which clears every field except id
 * and layoutH.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.ObjectUtil;
import com.bratetra.taglib.bean.TEditHideBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 同列表，但包含增加的编辑行的表格
 */
public class EditTableTag extends TagSupport
{
	private static final long serialVersionUID = -961720691852798261L;
	private final Log log = LogFactory.getLog(EditTableTag.class);

	/**
	 * 同列表主键
	 */
	private String id;

	/**
	 * 宽度
	 */
	private String width;

	/**
	 * 高度
	 */
	private String height;

	/**
	 * 列表数据的取值名称
	 */
	private String dataName;

	/**
	 * 复合对象名称
	 */
	private String objName;

	/**
	 * 复合对象中的关键字
	 */
	private String objKeyName;

	/**
	 * 增加按钮名称
	 */
	private String addButton;

	/**
	 * 保存编辑，如果不设置该值，编辑按钮将不显示
	 */
	private String editUrl;

	/**
	 * 删除
	 */
	private String dltUrl;

	/**
	 * 事件URL，会增加一个隐藏的超链接
	 */
	private String eventUrl;

	/**
	 * 直接设置要加载的事件js名称，用于页面直接调用
	 */
	private String eventFunc;

	/**
	 * 同列表:高度设定
	 */
	private String layoutH;

	/**
	 * 隐藏变量
	 */
	private List<TEditHideBean> lstHide;

	/**
	 * 表头
	 */
	private List<String> lstHeadRow;

	/**
	 * 各列的成员名称
	 */
	private String[] arrayColName;

	/**
	 * 各列的CSS名称
	 */
	private String[] arrayColCss;

	public String getObjName()
	{
		return objName;
	}

	public void setObjName(String objName)
	{
		this.objName = objName;
	}

	public String getObjKeyName()
	{
		return objKeyName;
	}

	public void setObjKeyName(String objKeyName)
	{
		this.objKeyName = objKeyName;
	}

	public String getAddButton()
	{
		return addButton;
	}

	public void setAddButton(String addButton)
	{
		this.addButton = addButton;
	}

	public String getEditUrl()
	{
		return editUrl;
	}

	public void setEditUrl(String editUrl)
	{
		this.editUrl = editUrl;
	}

	public String getDltUrl()
	{
		return dltUrl;
	}

	public void setDltUrl(String dltUrl)
	{
		this.dltUrl = dltUrl;
	}

	public String[] getArrayColName()
	{
		return arrayColName;
	}

	public void setArrayColName(String[] arrayColName)
	{
		this.arrayColName = arrayColName;
	}

	/**
	 * Hidden inputs are written in the order added, each taking its name and value from the bean.
	 */
	public void addHide(TEditHideBean cs)
	{
		if (lstHide == null)
			lstHide = new ArrayList<TEditHideBean>();
		lstHide.add(cs);
	}

	/**
	 * 设置列的属性名
	 * @param name
	 * @param ind
	 */
	public void setcolName(String name, int ind)
	{
		// Keeps the first name given for a column, so setcolName("a", 0) followed by
		// setcolName("b", 0) leaves "a". The array exists only after addHeadRow, and ind must be
		// below the colNum passed to that first call.
		if (arrayColName[ind] == null)
		{
			arrayColName[ind] = name;
		}
	}

	/**
	 * 设置列的CSS
	 * @param css
	 * @param ind
	 */
	public void setcolCss(String css, int ind)
	{
		// Same first-wins rule as setcolName, applied to the column CSS class.
		if (arrayColCss[ind] == null)
		{
			arrayColCss[ind] = css;
		}
	}

	/**
	 * 设置标题行
	 */
	public void addHeadRow(String strRow, int colNum)
	{
		// Only the first call sizes the column arrays, so the colNum of later head rows is
		// ignored. Each row string is stored as given and later wrapped in a tr by doEndTag.
		if (lstHeadRow == null)
			lstHeadRow = new ArrayList<String>();
		if (arrayColName == null)
			arrayColName = new String[colNum];
		if (arrayColCss == null)
			arrayColCss = new String[colNum];
		lstHeadRow.add(strRow);
	}

	public String getDataName()
	{
		return dataName;
	}

	public void setDataName(String dataName)
	{
		this.dataName = dataName;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getWidth()
	{
		return width;
	}

	public void setWidth(String width)
	{
		this.width = width;
	}

	public String getHeight()
	{
		return height;
	}

	public void setHeight(String height)
	{
		this.height = height;
	}

	public String getLayoutH()
	{
		return layoutH;
	}

	public void setLayoutH(String layoutH)
	{
		this.layoutH = layoutH;
	}

	@Override
	public int doStartTag() throws JspException
	{
		// Dropping head rows and column names here lets the body rebuild them, and the next
		// addHeadRow reallocates arrayColName at its own size.
		lstHeadRow = null;
		arrayColName = null;
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.servlet.jsp.tagext.TagSupport#doEndTag()
	 */
	@Override
	public int doEndTag() throws JspException
	{
		StringBuffer sbResult = new StringBuffer();
		HttpServletRequest request = (HttpServletRequest) pageContext
				.getRequest();//得到request对象
		String contextPath = request.getContextPath();
		// A form wrapper is opened only when editUrl has text. Without it the add button is
		// dropped, so a table without editUrl never gets a non-empty addButton attribute.
		if (editUrl != null && editUrl.trim().length() > 0)
		{
			sbResult.append("<div class=\"pageFormContent\">\n");
			sbResult.append("\t<form action=\"" + contextPath + "/" + editUrl
					+ "\">\n");
		} else
		{
			addButton = null;
		}
		if (addButton != null)
		{
			sbResult.append("\t<table class=\"editTable\" ");
			sbResult.append(" addButton='" + addButton + "' ");// 操作部分按钮标签
		} else
		{
			sbResult.append("\t<table class=\"editTable noadd\" ");
			// With editUrl but no add button, the table gets the noadd class plus an empty
			// addButton attribute.
			if (editUrl != null && editUrl.trim().length() > 0)
			{
				// 操作部分按钮标签
				sbResult.append(" addButton='' ");
			}
		}
		// The delete URL is made absolute by prefixing the context path, e.g. /app + / +
		// user/del.do gives /app/user/del.do.
		if (dltUrl != null && dltUrl.trim().length() > 0)
		{
			sbResult.append("\tdelUrl=\"" + contextPath + "/" + dltUrl + "\" ");
		}
		if (objName != null && objName.trim().length() > 0)
		{
			sbResult.append("\tdetailname=\"" + objName + "\" ");
		}
		if (objKeyName != null && objKeyName.trim().length() > 0)
		{
			sbResult.append("\tkeyName=\"" + objKeyName + "\" ");
		}
		// eventUrl takes precedence over eventFunc, and e_select matches the id of the hidden link
		// built further down.
		if (eventUrl != null && eventUrl.trim().length() > 0)
		{
			// 在定义超链接的时候设置事件
			sbResult.append("\tevent=\"e_select\" ");
		} else if (eventFunc != null && eventFunc.trim().length() > 0)
		{
			sbResult.append("\tevent=\"" + eventFunc + "\" ");
		}
		sbResult.append(" >\n");
		if (lstHide != null)
		{
			for (TEditHideBean bean : lstHide)
			{
				sbResult.append("\t\t<input type='hidden' name='" + bean.getName()
						+ "' value='" + bean.getVal() + "'>\n");
			}
		}
		// 点击超链接进行跳转
		if (eventUrl != null && eventUrl.trim().length() > 0)
		{
			String path = contextPath + "/" + eventUrl;
			// Picks ? or & depending on whether the URL already has a query. With context /app,
			// eventUrl user/view.do, objName user and objKeyName id, the link is
			// /app/user/view.do?user.id. With user/view.do?a=1 it becomes
			// /app/user/view.do?a=1&user.id.
			if (path.indexOf("?") > 0)
			{
				path += "&";
			} else
			{
				path += "?";
			}
			if (objName != null)
			{
				path += objName + ".";
			}
			path += objKeyName;
			// 创建一个超链接
			sbResult
					.append("\t  <a id=\"e_select\" style=\"display:none\"  href=\""
							+ path
							+ "\" target=\"dialog\"><span>详细信息</span></a>\n");
		}
		// 创建thead
		sbResult.append("\t<thead>\n");
		// The operation header is added only to the first head row. It spans all head rows (two
		// rows give rowspan='2') and appears only when editUrl or dltUrl has text. A table without
		// head rows gets an empty thead.
		for (int i = 0; lstHeadRow != null && i < lstHeadRow.size(); i++)
		{
			sbResult.append("\t\t<tr>\n");
			sbResult.append(lstHeadRow.get(i));
			if (i == 0
					&& ((editUrl != null && editUrl.trim().length() > 0) || (dltUrl != null && dltUrl
							.trim().length() > 0)))
			{
				sbResult.append("<th align='center' rowspan='"
						+ lstHeadRow.size() + "' width='80' nowrap>操作</th>\n");
			}
			sbResult.append("\t\t</tr>\n");
		}
		sbResult.append("\t</thead>\n");
		sbResult.append("\t<tbody>\n");
		// 数据信息取值
		Object objList = request.getAttribute(dataName);
		List datalist = null;
		if (objList instanceof List)
		{
			datalist = (List) objList;
		} else
		{
			try
			{
				Object rel = ObjectUtil.resetValue(objName, objList);
				if (rel instanceof List)
					datalist = (List) rel;
			} catch (Exception e1)
			{
				e1.printStackTrace();
			}
		}
		if (datalist != null)
		{
			for (int i = 0; i < datalist.size(); i++)
			{
				Object rel = null;
				try
				{
					// The row's rel attribute holds the trimmed, escaped key read through
					// objKeyName. If that read throws, the row opens without rel.
					rel = ObjectUtil.resetValue(objKeyName, datalist.get(i));
					sbResult.append("   <tr rel=\"" + escapeHtml(String.valueOf(rel).trim())
							+ "\"> ");
				} catch (Exception e1)
				{
					e1.printStackTrace();
					sbResult.append("<tr>\n");
				}
				// Columns whose name was never set get no cell at all, nor do rows of a table without
				// head rows. Null values print as the text "null", and a failed read gives an empty cell.
				for (int j = 0; arrayColName != null && j < arrayColName.length; j++)
				{
					String fName = arrayColName[j];
					if (fName == null)
						continue;
					sbResult.append("\t\t<td");
					if (arrayColCss[j] != null)
						sbResult.append(" class='" + arrayColCss[j] + "' ");
					try
					{
						sbResult.append(">"
								+ escapeHtml(String.valueOf(ObjectUtil.resetValue(
										fName, datalist.get(i)))));
					} catch (Exception e1)
					{
						e1.printStackTrace();
						sbResult.append(">");
					}
					sbResult.append("</td>\n");
				}
				sbResult.append("\t\t</tr>\n");
			}
		}
		sbResult.append("\t</tbody>\n");
		sbResult.append("\t</table>\n");
		if (editUrl != null && editUrl.trim().length() > 0)
		{
			sbResult.append("\t</form>\n");
			sbResult.append("</div>\n");
		}
		try
		{
			// An IOException from the writer is rethrown wrapped in JspException, and release is
			// then not reached.
			pageContext.getOut().print(sbResult.toString());//输出html
		} catch (IOException e)
		{
			throw new JspException(e);
		}
		sbResult.setLength(0);
		// Fields are cleared right after output. super.doEndTag then returns EVAL_PAGE, so the
		// rest of the page is processed.
		this.release();
		return super.doEndTag();//结束标签
	}

	/**
	 * Replaces & < > " and ' with entities, so "a<b" becomes "a&lt;b". Null input returns null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuilder out = new StringBuilder(s.length());
		for (int k = 0; k < s.length(); k++)
		{
			char c = s.charAt(k);
			switch (c)
			{
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#39;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	@Override
	public void release()
	{
		// Clears every attribute and the lists built during the body, except id and layoutH, which
		// keep their values for the next use.
		width = null;
		height = null;
		dataName = null;
		objName = null;
		objKeyName = null;
		addButton = null;
		editUrl = null;
		dltUrl = null;
		lstHide = null;
		lstHeadRow = null;
		arrayColName = null;
		arrayColCss = null;
		eventUrl = null;
		eventFunc = null;
		super.release();
	}

	public String getEventUrl()
	{
		return eventUrl;
	}

	public void setEventUrl(String eventUrl)
	{
		this.eventUrl = eventUrl;
	}

	public String getEventFunc()
	{
		return eventFunc;
	}

	public void setEventFunc(String eventFunc)
	{
		this.eventFunc = eventFunc;
	}
}
