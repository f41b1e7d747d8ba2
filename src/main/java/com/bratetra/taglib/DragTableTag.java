/*
 * Builds the HTML for one pane of the two-pane selector inside a fieldset and passes it, with its
 * outer width, to the enclosing DragBoxTag. Nested column tags call addColumn first. doEndTag then
 * writes the header from those columns and, where the mode allows, one body row for each item of
 * the request list named by dataName. Whether this pane is the left or the right one comes from
 * DragBoxTag.isRight, which is read before this table is added. release runs in a finally block,
 * so cleanup happens even when rendering throws.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.CollectionUtil;
import com.bratetra.common.util.ObjectUtil;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.DragColBean;
import com.bratetra.taglib.bean.DragTableBean;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * 双箱选择器表格标签
 */
public class DragTableTag extends BodyTagSupport {
	private static final long serialVersionUID = 201212121309l;

	private String id;

	private String label;

	private String width;

	private String keyName;

	private String dataName;

	private String layoutH;

	private List<DragColBean> colList;

	private StringBuffer sbResult = null;

	public void addColumn(DragColBean col) {
		if (colList == null) {
			colList = new ArrayList<DragColBean>();
		}
		colList.add(col);
	}

	@Override
	public int doEndTag() throws JspException {
		Tag tag = getParent();
		try {
			// Outside a DragBoxTag nothing is rendered, but the finally block still clears the
			// fields.
			if (tag instanceof DragBoxTag) {
				DragTableBean table = new DragTableBean();

				DragBoxTag box = (DragBoxTag) tag;
				String mode = box.getMode();
				if (!StringUtil.hasText(mode)) {
					mode = "both";
				}
				// Read before addTable below, so the first table to end sees false and the second
				// sees true.
				boolean isRight = box.isRight();
				sbResult = new StringBuffer();
				sbResult.append("<fieldset>\n");
				sbResult.append("<legend class='groupbox_title'>" + label + "</legend>\n");
				// The default 300 is written back into the field, which makes parentWidth below
				// 320. A non-numeric width makes Integer.parseInt throw, and release still runs.
				if (!StringUtil.hasText(width))
					width = "300";

				sbResult.append("<div style='float:left; display:block; margin:1px 2px; overflow:auto; width:"
						+ width + "px; "
						+ "border:solid 1px #CCC; line-height:21px; background:#FFF;'>\n");
				sbResult.append("<table ");
				if (StringUtil.hasText(id)) {
					sbResult.append(" id='" + id + "'");
				}
				// The default layoutH here is 100, while DoubleBoxTag uses 130.
				if (!StringUtil.hasText(layoutH)) {
					layoutH = "100";
				}

				sbResult.append("class='table' width='" + width + "px' layoutH='" + layoutH + "'>\n");

				sbResult.append(getTableHeader());
				sbResult.append(getTableBody(isRight, mode));
				sbResult.append("</table>\n");
				sbResult.append("</div>\n");
				sbResult.append("</fieldset>\n");
				String parentWidth = (Integer.parseInt(width) + 20) + "";
				table.setHtml(sbResult.toString());
				table.setParentWidth(parentWidth);
				box.addTable(table);
			}
		} finally {
			release();
		}
		return super.doEndTag();
	}

	private String getHeaderCol(DragColBean col) {
		StringBuffer sb = new StringBuffer("");
		sb.append("<th");
		if (StringUtil.hasText(col.getWidth())) {
			sb.append(" width='" + col.getWidth() + "'");
		}
		if (isNoWrap(col)) {
			sb.append(" nowrap ");
		}
		if (StringUtil.hasText(col.getAlign())) {
			sb.append(" align='" + col.getAlign() + "'");
		} else {
			sb.append(" align='center'");
		}
		if (isHidden(col)) {
			sb.append(" class='hide'");
		}
		sb.append(" valueName='" + col.getValueName() + "'");
		sb.append(">");
		sb.append(col.getLabel());
		sb.append("</th>\n");
		return sb.toString();
	}

	/**
	 * 构造表格内容
	 * 
	 * @param isRight
	 * @param mode
	 * @return
	 */
	private String getTableBody(boolean isRight, String mode) {
		StringBuffer sb = new StringBuffer("");
		sb.append("<tbody>");
		// The left table always gets rows. The right table gets rows only when mode is "both";
		// with any other mode its body stays empty.
		if ("both".equals(mode) || !isRight) {
			// 表内容
			if (StringUtil.hasText(dataName)) {
				HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
				// The attribute must be a List or absent. An empty list gives an empty
				// tbody.
				List datalist = (List) request.getAttribute(dataName);
				if (!CollectionUtil.isEmpty(datalist)) {
					for (int i = 0; i < datalist.size(); i++) {
						// 设置keyName
						Object rel = null;
						try {
							rel = ObjectUtil.resetValue(keyName, datalist.get(i));
							// rel holds the trimmed key and the checkbox value holds the untrimmed
							// one. The checkbox name is keyName itself, which matches the field
							// attribute of the header checkbox.
							sb.append("<tr rel='" + escapeHtml(String.valueOf(rel).trim()) + "'>\n");
							sb.append("<td><input class='check' name='" + keyName + "' value='" + escapeHtml(rel)
									+ "' type='checkbox'></td>\n");
						} catch (Exception e1) {
							e1.printStackTrace();
							// If the key can't be read, the row still opens with an empty cell so
							// the later cells line up.
							sb.append("<tr>\n<td></td>\n");
						}
						// 设置其他栏
						if (colList != null)
						for (DragColBean col : colList) {
							rel = null;
							try {
								rel = ObjectUtil.resetValue(col.getValueName(), datalist.get(i));
								sb.append("<td");
								// The hide class goes on the same columns as in the header, which
								// keeps header and cells aligned.
								if (isHidden(col)) {
									sb.append(" class='hide'");
								}
								sb.append(">");
								sb.append(escapeHtml(rel) + "</td>\n");
							} catch (Exception e1) {
								// A failed column read leaves that cell out of the row.
								e1.printStackTrace();
							}
						}
						sb.append("</tr>\n");
					}
				}
			}
		}

		sb.append("</tbody>");
		return sb.toString();
	}

	public String getTableHeader() {
		StringBuffer sb = new StringBuffer("");
		sb.append("<thead>\n");
		sb.append("<tr>\n");
		// field carries keyName, the same name the row checkboxes use, which links the header
		// checkbox to them.
		sb.append("<th width='30px'><input type='checkbox' class='checkboxCtrl' field='" + keyName + "'></th>\n");
		if (!CollectionUtil.isEmpty(colList)) {
			for (DragColBean col : colList) {
				sb.append(getHeaderCol(col));
			}
		}
		sb.append("</tr>\n");
		sb.append("</thead>\n");
		return sb.toString();
	}

	private boolean isHidden(DragColBean col) {
		// A column is hidden when visible starts with false in any letter case, such as "False" or
		// "falseX"; a null or blank value keeps it shown.
		return StringUtil.hasText(col.getVisible()) && StringUtil.startsWithIgnoreCase(col.getVisible(), "false");
	}

	private boolean isNoWrap(DragColBean col) {
		// Uses the same prefix rule as isHidden, but with true; for example, "TRUE" or "trueish"
		// turns on nowrap.
		return StringUtil.hasText(col.getNowrap()) && StringUtil.startsWithIgnoreCase(col.getNowrap(), "true");
	}

	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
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

	@Override
	public void release() {
		this.id = null;
		this.label = null;
		this.width = null;
		this.keyName = null;
		this.dataName = null;
		this.colList = null;
		this.sbResult = null;
		super.release();
	}

	// set methods
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLayoutH(String layoutH) {
		this.layoutH = layoutH;
	}

	/**
	 * doEndTag replaces the buffer with a new one, so a value set here is never used for output.
	 */
	public void setSbResult(StringBuffer sbResult) {
		this.sbResult = sbResult;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
