/*
 * Renders a data table as one HTML string at the end of a JSP tag. Nested content runs first,
 * because doStartTag returns EVAL_BODY_INCLUDE, and feeds the tag through addheadrow, addfunc and
 * setPaginationStr. The last head row added also sets each body column's alignment and css through
 * lastColList. doEndTag then writes, in order, an optional panel bar with pagination and toolbar
 * links, a hidden double-click detail link, the table and its thead, a tbody built from the
 * request-scoped list named by dataName, and pagination below the table when pageTop is false. The
 * markup is buffered, printed in one call, and release then clears the per-use state.
 */
package com.bratetra.taglib;

import com.bratetra.common.UUIDGenerator;
import com.bratetra.common.util.ObjectUtil;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.TabFuncBean;
import com.bratetra.taglib.bean.TabHeadBean;
import com.bratetra.taglib.bean.TabHeadRowBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 根据标签提供的属性和数据列表生成表格
 */
public class TableTag extends TagSupport {

	private static final long serialVersionUID = -961720691852798261L;
	private final Log log = LogFactory.getLog(TableTag.class);
	
	private String id; // html 中的id属性
	private String name; // html 中的name属性
	private String width; // html 中的width属性
	private String height; // html 中的height属性
	private String targetType; // 打开方式
	private String nowrapTD; // 换行
	private String ifFilter; // 是否过滤
	/**
	 * Relative URL, joined to the context path, for row double-click; it adds both the hidden
	 * viewDetail link and the table's dbclick attribute.
	 */
	private String dbClickUrl;
	/**
	 * Only "true", in any case, shows a checkbox column; any other value gives a hidden index
	 * column in the same slot.
	 */
	private String checkFlag;
	/**
	 * Row property whose value, trimmed and escaped, becomes the rel attribute of each body row.
	 */
	private String idName;
	private String dataName; // 数据列表属性名称
	private String fieldNames; // 字段属性名称，格式为类似“attr1,attr2,attr3”
	private String isSimple;
	/**
	 * Target attribute of the body rows; null or empty falls back to slt_objId.
	 */
	private String targetId;
	private String needIndex;//必须有序号索引列

	private String focusIndex; //焦点列
	private String checkData; // 检查数据列表,检查存不存在
	/**
	 * Table layoutH; a trailing px is cut off, and null gives 150.
	 */
	private String layoutH;
	
	/**
	 * Size of the double-click dialog; when blank at render time these fields are set to 600 and
	 * 350 and keep those values, since release does not reset them.
	 */
	private String dialogWidth;
	private String dialogHeight;

	/**
	 * Written to the table as both rel and anchor, and used as the anchor of the detail link when
	 * dbClickTarget is set.
	 */
	private String rel;
	private String dbClickTarget;
	private String viewName;
	

	private String focusClick; //焦点点击事件
	private String onSelect; //选择事件
	
	/**
	 * Head rows in the order added; null when none were added, which leaves out the thead.
	 */
	private List theadrowList;
	/**
	 * TabFuncBean items in the order added; null means no toolbar is written.
	 */
	private List funcList; // 功能列表,用于列表顶端的按钮
	/**
	 * Prebuilt pagination markup, copied verbatim into a panel bar.
	 */
	private String paginationStr;

	public String getFocusIndex() {
		return focusIndex;
	}

	public void setFocusIndex(String focusIndex) {
		this.focusIndex = focusIndex;
	}

	public String getFocusClick() {
		return focusClick;
	}

	public void setFocusClick(String focusClick) {
		this.focusClick = focusClick;
	}

	/**
	 * True puts pagination in the top panel bar, false puts it below the table; release sets it
	 * back to true.
	 */
	private boolean pageTop = true;
    
	/**
	 * Columns of the head row added last; null until a head row is added in the current use.
	 */
	List<TabHeadBean> lastColList;
	
	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}
	
	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getIsSimple() {
		return isSimple;
	}

	public void setIsSimple(String isSimple) {
		this.isSimple = isSimple;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(String fieldNames) {
		this.fieldNames = fieldNames;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getNowrapTD() {
		return nowrapTD;
	}

	public void setNowrapTD(String nowrapTD) {
		this.nowrapTD = nowrapTD;
	}

	public String getIfFilter() {
		return ifFilter;
	}

	public void setIfFilter(String ifFilter) {
		this.ifFilter = ifFilter;
	}

	public String getDbClickUrl() {
		return dbClickUrl;
	}

	public void setDbClickUrl(String dbClickUrl) {
		this.dbClickUrl = dbClickUrl;
	}

	public void setfuncList(List list) {
		funcList = null;
	}

	public void settheadrowList(List list) {
		theadrowList = null;
	}

	public String getCheckData() {
		return checkData;
	}

	public void setCheckData(String checkData) {
		this.checkData = checkData;
	}

	public String getLayoutH() {
		return layoutH;
	}

	public void setLayoutH(String layoutH) {
		this.layoutH = layoutH;
	}

	public String getRel() {
		return rel;
	}

	public void setRel(String rel) {
		this.rel = rel;
	}

	/**
	 * Creates the list on first use. Each call replaces lastColList, so with two head rows only
	 * the second row's columns style the body cells.
	 */
	public void addheadrow(TabHeadRowBean cs) {
		if (theadrowList == null) {
			theadrowList = new ArrayList<TabHeadRowBean>();
		}
		theadrowList.add(cs); 
		lastColList =  cs.getTheadcolList(); 
	}

	/**
	 * Creates the list on first use; duplicates are kept and each is rendered.
	 */
	public void addfunc(TabFuncBean funcbean) {
		if (funcList == null) {
			funcList = new ArrayList();
		}
		funcList.add(funcbean);
	}

	public int doStartTag() throws JspException {
		// Clears head rows left from an earlier use of the same instance so they are not repeated;
		// funcList is cleared by release instead.
		theadrowList = null;
		lastColList = null;
		// Evaluating the body lets nested tags add head rows and functions before doEndTag
		// renders.
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		long begin = System.currentTimeMillis();
		StringBuffer sbResult = new StringBuffer();
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		String contextPath = request.getContextPath();
		// A non-empty lookup request attribute switches the toolbar to lookup links and adds a
		// select cell to each row.
		String lookup = (String) request.getAttribute("lookup");
		// The top panel bar is written when there are functions or when pagination goes on top;
		// with neither, nothing precedes the table.
		if (funcList != null || (paginationStr != null && pageTop)) {
			sbResult.append(" <div class=\"panelBar\"> \n"); 
			if (paginationStr != null && pageTop) { 
				sbResult.append(paginationStr);
			}
			
			if (funcList != null) { 
				sbResult.append("  <div style=\"float:right\"> "); 
				sbResult.append("  <ul class=\"toolBar\">\n");
				for (Object func : funcList) {
					TabFuncBean fun = (TabFuncBean) func;
					String tname = fun.getName();
					String target = fun.getTarget();
					String css = "";
					String title = "";
					String rel = null;
					// In lookup mode only functions whose functype is "lookup" are written, as a
					// plain icon link to their URL; every other function is dropped.
					if (lookup != null && !lookup.equals("")) {
						if (fun != null && fun.getFunctype() != null
								&& fun.getFunctype().equals("lookup"))
							sbResult
									.append("\t<li><a class=\"icon\" href=\""
											+ fun.getUrl()
											+ "\" ><span>"
											+ fun.getName()
											+ "</span></a></li> \n");
					} else {
						// Each known funclass fills in only a blank name or target; a target given
						// on the bean is kept. For example, funclass "delete" with no name and no
						// target renders "删除" with target ajaxTodo.
						if (fun.getFunclass().equals("add")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "添加";
							css = "add";
							if (target == null || target.trim().length() == 0)
								target = "dialog";
						} else if (fun.getFunclass().equals("delete")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "删除";
							css = "delete";
							if (target == null || target.trim().length() == 0)
								target = "ajaxTodo";
							// With selectedTodo the link gets rel orderIndexs, the same name given
							// to each row's checkbox or hidden input.
							if (target.equals("selectedTodo"))
								rel = "orderIndexs";
						} else if (fun.getFunclass().equals("edit")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "修改";
							if (target == null || target.trim().length() == 0)
								target = "dialog";
							css = "edit";
						} else if (fun.getFunclass().equals("export-xls")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "导出EXCEL";
							if (target == null || target.trim().length() == 0)
								target = "dwzExport";
							css = "icon";
						} else if (fun.getFunclass().equals("export-pdf")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "导出PDF";
							if (target == null || target.trim().length() == 0)
								target = "dwzExport";
							css = "icon";
						} else if (fun.getFunclass() == null
								|| fun.getFunclass().equals("none")) {
							if (tname == null || tname.trim().length() == 0)
								tname = "功能";
							if (target == null || target.trim().length() == 0)
								target = "dialog";
							css = "icon";
						} else {
							// Any other funclass is used as the css class itself, e.g. "print"
							// gives class="print".
							if (fun.getFunclass() != null)
								css = fun.getFunclass();
						}
						if (css == null || css.length() == 0)
							css = "icon";

						sbResult.append(" <li><a");
						if (fun.getId() != null)
                           sbResult.append(" id='"+fun.getId()+"'");
						// With an onClick handler the href runs that script, and clearing target
						// also skips the dialog size and rel attributes below.
						if (fun.getOnClick() != null){
						   target = ""; //点击事件和弹窗属于两个类型
						   sbResult.append(" class=\"icon\" href=\"javascript:"+ fun.getOnClick()+"\"");
						} else {
						   sbResult.append(" class=\"" + css + "\" href=\"" + fun.getUrl()
								+ "\"");
						}
						if (target != null && target.length() > 0) {
							sbResult.append(" target='" + target + "'");
							// Dialog sizes drop a trailing px in any case, e.g. "400PX" becomes
							// 400; a null size is left out.
							if ("dialog".equals(target)){								
								String dialogHeight = fun.getDialogHeight();
								String dialogWidth = fun.getDialogWidth();
								if (dialogHeight != null){
									if (dialogHeight.toUpperCase().endsWith("PX"))
										dialogHeight = dialogHeight.substring(0, dialogHeight.toUpperCase().lastIndexOf("PX"));
									sbResult.append(" height='" + dialogHeight+ "' ");
								}	
								if (dialogWidth != null){
									if (dialogWidth.toUpperCase().endsWith("PX"))
										dialogWidth = dialogWidth.substring(0, dialogWidth.toUpperCase().lastIndexOf("PX"));
									sbResult.append(" width='" +dialogWidth+ "' ");
								}	
							}
							if(rel != null)
								sbResult.append(" rel='" + rel + "'");
						}
						// Delete links carry a confirmation title.
						if (fun.getFunclass().equals("delete"))
							sbResult.append(" title=\"您确定要删除吗?\"");
						if (fun.getRel()!= null && fun.getRel().length() > 0)
						    sbResult.append(" rel='" + fun.getRel() + "'");
						if (fun.getCallback()!= null)
						    sbResult.append(" callback=\"" + fun.getCallback() + "\"");
						// Only a hidden value of "true", in any case, hides the link.
						if(fun.getHidden()!=null&&fun.getHidden().equalsIgnoreCase("true")){
							sbResult.append(" style=\"display:none\" ");
						}
						// With an image the span gets it as a left-centred background, and the
						// loop moves on to the next function, skipping the plain span below.
						if (fun.getImg() != null){
							sbResult.append(" ><span style=\"background:url('" + fun.getImg()+"') no-repeat;background-position: left center;>\">"+ tname + "</span></a></li> \n");
							continue;
						}
						sbResult.append(" ><span>" + tname + "</span></a></li> \n");
					}
				}
				sbResult.append("\t</ul>\n");
				sbResult.append("  </div> \n");
			}
			sbResult.append(" </div> \n");
		}
		

		// Local label for the detail link; the field stays null when unset, so the table's
		// viewName attribute further down is written only when a name was given.
		String viewName = this.viewName != null ? this.viewName : "查看详细"; // 未指定时使用默认名称
		if (dbClickUrl != null) {
			// e.g. context path /app and dbClickUrl user/view.do give /app/user/view.do.
			String dburl = contextPath + "/" + dbClickUrl;
			if(StringUtil.isBlank(this.dialogWidth)){
				this.dialogWidth = "600";
			}
			if(StringUtil.isBlank(this.dialogHeight)){
				this.dialogHeight= "350";
			}			
			// Three forms of the hidden link: a URL containing "inner" past its first character
			// opens by ajax with rel dataName_view; otherwise a set dbClickTarget is used as
			// target with a freshly generated rel and the tag's rel as anchor; otherwise it opens
			// in a dialog.
			if (dbClickUrl.indexOf("inner") > 0) {
				sbResult.append("<a class=\"viewDetail\" style=\"display:none\" height=\""+this.dialogHeight+"\" width=\""+this.dialogWidth+"\"  href=\"" + dburl + "\" target=\"ajax\" rel ='" + dataName + "_view'><span>"
						+ viewName + "</span></a>\n");
			} else if(StringUtil.isNotBlank(dbClickTarget)){
				String anchor = this.rel;
				String rel  = UUIDGenerator.generate(new Date());
				  sbResult.append("\t  <a class=\"viewDetail\" height=\""+this.dialogHeight+"\" width=\""+this.dialogWidth+"\" anchor=\""+anchor+"\" rel=\""+rel+"\" style=\"display:none\"  href=\""
						+ dburl + "\" target=\""+dbClickTarget+"\" rel=\""+rel+"\"><span>" + viewName + "</span></a>\n");
			} else {
				  sbResult.append("\t  <a class=\"viewDetail\" height=\""+this.dialogHeight+"\" width=\""+this.dialogWidth+"\" style=\"display:none\"  href=\""
					   + dburl + "\" target=\"dialog\"><span>" + viewName + "</span></a>\n");
			}
		}
		

		sbResult.append("   <table    ");
	
		// e.g. layoutH "200px" becomes layoutH='200'.
		if (layoutH != null) {	
			String lHeight = this.layoutH;
			if(lHeight.toUpperCase().endsWith("PX"))
			   lHeight = lHeight.substring(0, lHeight.toUpperCase().lastIndexOf("PX"));		
			sbResult.append(" layoutH='" +lHeight + "' ");
		}
		else 
			sbResult.append(" layoutH='150' ");
		
		// Null or empty targetType gives navTab.
		if (targetType != null && !targetType.equals(""))
			sbResult.append("  targetType=\"" + targetType + "\" ");
		else
			sbResult.append("  targetType=\"navTab\" ");
		if (this.rel != null){
			sbResult.append(" rel=\"" + this.rel + "\"");
			sbResult.append(" anchor ='" + this.rel + "'");
		}
		if (id != null) {
			sbResult.append("   id=\"" + id + "\"  ");
		}
		if (name != null) {
			sbResult.append("   name=\"" + name + "\"");
		}
		// Width defaults to 100%; height has no default and is left out when null.
		if (width != null)
			sbResult.append("   width=\"" + width + "\" ");
		else
			sbResult.append("  width=\"100%\" ");

		if (height != null)
			sbResult.append("  height=\"" + height + "\" ");
		// Any non-null isSimple other than exactly "false" gives class list, e.g. "no" still does.
		if (isSimple != null && !"false".equals(isSimple))
			sbResult.append("  class=\"list\" ");
		else
			sbResult.append("  class=\"table\" ");

		if (dbClickUrl != null) {
			String dbUrl = contextPath + "/" + dbClickUrl;
			sbResult.append("  dbclick=\"" + dbUrl + "\" ");
		}
		// nowrapTD defaults to "true"; ifFilter and the focus and select handlers are written only
		// when set.
		if (nowrapTD != null)
			sbResult.append("  nowrapTD=\"" + nowrapTD + "\" ");
		else
			sbResult.append("  nowrapTD=\"true\" ");
		if (ifFilter != null)
			sbResult.append("  ifFilter=\"" + ifFilter + "\" ");
		// 焦点行相关属性
		if (focusIndex != null)
			sbResult.append("  focusIndex=\"" + focusIndex + "\" ");
		if (focusClick != null)
			sbResult.append("  focusClick=\"" + focusClick + "\" ");
		if (onSelect != null)
			sbResult.append("  onSelect=\"" + onSelect + "\" ");

		if (this.viewName != null)
			sbResult.append("  viewName=\"" + viewName + "\" ");
		sbResult.append("> \n");
		if (theadrowList != null) { // 明细数据表头
			sbResult.append("  <thead>\n");

			// Each head row gets the same leading cells as the body rows: an index header when
			// needIndex is true, then either a checkbox header or a hidden empty header. This
			// keeps the columns in line with the checkbox or hidden cell that each body row
			// writes.
			for (int i = 0; i < theadrowList.size(); i++) {
				sbResult.append(" <tr>\n");
				if(needIndex!=null&&needIndex.equalsIgnoreCase("true")){//需要索引一个排序index列
					sbResult.append("    <th style=\"text-align: center;\" width=\"40px\"  align=center>序号</th>\n");
				}
				if (checkFlag != null && checkFlag.equalsIgnoreCase("true")) {// 需要显示checkbox列
					
					sbResult
							.append("    <th style=\"text-align: left;\" width=\"30px\" > <input type=\"checkbox\"  group=\"orderIndexs\" class=\"checkboxCtrl\" /></th>\n");
				} else {
					sbResult.append("    <th style=\"text-align: left;display:none;\"></th>\n");
				}
				TabHeadRowBean tr = (TabHeadRowBean) theadrowList.get(i);
				// The row's own header cells come prebuilt from the bean.
				sbResult.append(tr.getSb());
				sbResult.append("   </tr> \n");
			}
			sbResult.append("  </thead>\n");
		}

		// A null attribute yields an empty tbody. A value that is not a List fails the cast.
		List datalist = (List) request.getAttribute(dataName);// 数据列表
		// Starts as an empty list so the match loops below run zero times when checkData is unset
		// or its attribute is missing.
		List<Map<String, Object>> checkDataList = new ArrayList<Map<String, Object>>();// 检查数组
		if (checkData != null) {
			Object dataObj = request.getAttribute(checkData);
			if (dataObj != null)
				checkDataList = (List<Map<String, Object>>) dataObj;
		}
		sbResult.append("    <tbody> \n");

		// fieldNames must be set. Each entry is either a plain property name or a link entry
		// name(url{key}); "a,b" gives two cells per row.
		String[] fields = fieldNames.split(",");

		if (datalist != null && datalist.size() > 0) { // 不为空时才循环输出
			for (int i = 0; i < datalist.size(); i++) {
				Object rel = null;
				
				try {
					// The row rel comes from the idName property. On failure, the stack trace is
					// printed and the row is written without rel.
					rel = ObjectUtil.resetValue(idName, datalist.get(i));
               	 sbResult.append("   <tr rel=\"" + escapeHtml(String.valueOf(rel).trim()) + "\" ");
				} catch (Exception e1) {
					e1.printStackTrace();
					sbResult.append("   <tr ");
				}
				
				if (targetId!=null && !targetId.equals(""))
	       				sbResult.append("  target=\""+targetId+"\">");
				else
         				sbResult.append("  target=\"slt_objId\">");
                 
				// The index column counts from 1 for the first row.
				if(needIndex!=null&&needIndex.equalsIgnoreCase("true")){
					// 序号列
					sbResult.append("    <td align=center style=\"text-align: center;\">" + (i+1) + "</td>\n");
				}
				if (checkFlag != null && checkFlag.equalsIgnoreCase("true")) {// 需要显示checkbox列
					sbResult
							.append("    <td ><input type=\"checkbox\" name=\"orderIndexs\"  value=\"{");
					StringBuffer tmp = new StringBuffer();
					boolean existData = false;
					for (String str : fields) {
						Object value = keyValue(str, datalist.get(i));
						for (Map<String, Object> data : checkDataList) {
							if (data.containsKey(str)) {
								if (data.get(str).equals(value)) {
									existData = true;
									// The break leaves only the map loop; the remaining fields are
									// still appended to the value.
									break;
								}
							}
						}
						tmp.append(",").append(str).append(":").append("'")
								.append(escapeHtml(escapeJs(value))).append("'");
					}
					tmp.append("}\"");
					if (existData) {
						tmp.append(" checked ");
					}
					tmp.append("/></td>");
					// substring(1) drops the comma written before the first field, so the value
					// starts {id: and not {,id:.
					sbResult.append(tmp.substring(1));

				} else {// 记录index值得hidden列，方便查找id字段
					sbResult
							.append("    <td style='display:none;'><input type=\"hidden\" name=\"orderIndexs\"  value=\"{");
					StringBuffer tmp = new StringBuffer();
					// Without a checkbox a match records the row position instead, e.g. a match in
					// the third row writes selectedIndex='2'.
					Integer selIndex = null;
					for (String str : fields) {
						Object value = keyValue(str, datalist.get(i));
						for (Map<String, Object> data : checkDataList) {
							if (data.containsKey(str)) {
								if (data.get(str).equals(value)) {
									selIndex = i;
									break;
								}
							}
						}
						tmp.append(",").append(str).append(":").append("'")
								.append(escapeHtml(escapeJs(value))).append("'");
					}
					tmp.append("}\"");
					if (selIndex != null) {
						tmp.append(" selectedIndex='" + selIndex + "' ");
					}
					tmp.append("/></td>");
					sbResult.append(tmp.substring(1));

				}

				// One cell per field, in fieldNames order.
				for (int j = 0; j < fields.length; j++){
					String f = fields[j];
					sbResult.append("    <td");
					// Cell alignment and css come from lastColList by field position. A field past
					// the last head row's columns, or a table without head rows, gets neither.
					TabHeadBean tb = lastColList != null && j < lastColList.size() ? lastColList.get(j) : new TabHeadBean();
					if (tb.getAlign() != null) {
                        sbResult.append(" align='" + tb.getAlign() + "' style=\"text-align:  " + tb.getAlign() + "\" ");
					}
	               if(tb.getCssClass() != null){
	                   sbResult.append(" class='" + tb.getCssClass() + "' ");
	               }
	               sbResult.append(">");
					// Link entries are recognised by a parenthesised part; the pattern is lazy, so
					// the first closing parenthesis ends it.
					Pattern pa = Pattern.compile("[(].+?[)]");
					Pattern pb = Pattern.compile("[{].+?[}]");
					Matcher ma = pa.matcher(f);
					String tdname = "";
					// Example: f = title(view.do?id={objId}) gives tdname title, url view.do?id=
					// and keyval objId. An objId of 7 yields href contextPath/view.do?id=7, opened
					// in a dialog, with the row's title as the link text.
					if (ma.find()) {
						String strf = "";
						String stru = "";
						String keyval = "";
						stru = ma.group();
						int thisLen = stru.length();
						tdname = f.substring(0, (f.length() - thisLen));
						String url = stru.substring(1, stru.length() - 1);
						Matcher mb = pb.matcher(url);
						// Without braces keyval stays empty and the whole parenthesised text is
						// the URL prefix.
						if (mb.find()) {
							strf = mb.group();
							int sLen = strf.length();
							keyval = strf.substring(1, strf.length() - 1);
							url = url.substring(0, (url.length() - sLen));
						}

						try {
							Object tkey = ObjectUtil.resetValue(keyval,
									datalist.get(i));
							String href = url + escapeHtml(tkey);
							sbResult.append("<a href=\"" + contextPath
									+ "/" + href + "\"");
	                        sbResult.append(" target=\"dialog\"");

							sbResult.append(" >");
						} catch (Exception e1) {
							e1.printStackTrace();
							sbResult.append("<a>");
						}
	               if (tdname != null) {
	                  try {
	                        Object tdobj = ObjectUtil.resetValue(tdname,
								datalist.get(i));

	                        sbResult.append("" + escapeHtml(tdobj) + "");
	                        sbResult.append(" </a>");
	               } catch (Exception e) {
	                      e.printStackTrace();
	               }

					}
				} else {
					// 普通字段直接取值输出
					try {
						// A plain field that cannot be read aborts the whole tag. Nothing has been
						// printed yet, because output is buffered until the end, and release is
						// not reached.
						Object value = ObjectUtil.resetValue(f, datalist.get(i));
						sbResult.append(escapeHtml(value));
					} catch (Exception e) {
						throw new JspException("check=:" + f + "====>"
								+ datalist.get(i) + "");
					}
				}
				sbResult.append("    </td>");
              }
              // In lookup mode each row gets a select link that passes every field to $.bringBack,
              // escaped the same way as the checkbox value.
              if (lookup != null && lookup.trim().length() > 0) {
                  sbResult.append(" <td> <a class=\"btnSelect\" href=\"javascript:$.bringBack({ "); 
                  try {
					StringBuffer tmp = new StringBuffer();
					
					for(String str: fields){
						Object value = ObjectUtil.resetValue(str,
								datalist.get(i));					
						tmp.append(",").append(str).append(":").append("'")
								.append(escapeHtml(escapeJs(value))).append("'");
					}
					// substring(1) again drops the leading comma.
					sbResult.append(tmp.substring(1));
                     sbResult.append(" })\" title=\"查找带回\">选择</a></td>"); 
				} catch (Exception e) {
					e.printStackTrace();
				}
              }

				sbResult.append("   </tr >\n");
			}
		}
		sbResult.append("    </tbody>\n");
		sbResult.append("  </table> \n");
		// Pagination goes below the table only when pageTop is false; when it is on top, the top
		// panel bar has already written it.
		if(paginationStr != null &&  !pageTop) {// 分页标签
			sbResult.append(" <div class=\"panelBar\"> \n");
			if(paginationStr != null) {
				sbResult.append(paginationStr);
			}
			sbResult.append(" </div>\n"); 
		}

		try {
			log.debug(sbResult.toString());
			// The whole table is written in a single print.
			pageContext.getOut().print(sbResult.toString());

		} catch (IOException e) {
			throw new JspException(e);
		}
		// release empties head rows, functions and pagination and puts pagination back on top, so
		// the next use starts clean. Other attributes are kept.
		sbResult.setLength(0);
		release();

		long end = System.currentTimeMillis();
		// Logs the render time in milliseconds at info level.
		log.info("Jsp tag cast : " + (end - begin) + "ms");

		// TagSupport's doEndTag returns EVAL_PAGE, so the rest of the page is processed.
		return super.doEndTag();
	}

	/**
	 * A row's value for the key list of its checkbox or hidden input. A link entry such as
	 * name(url{key}) is no property of a bean row, so a failed read gives null here; the field
	 * cell reports a plain field that cannot be read.
	 */
	private Object keyValue(String field, Object row) {
		try {
			return ObjectUtil.resetValue(field, row);
		} catch (Exception e) {
			// The failure is logged at debug level only, as for a link entry read as a property.
			log.debug(e.getMessage());
			return null;
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a<b becomes a&lt;b. A null
	 * value becomes the text "null", as String.valueOf gives.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			// Single quotes are escaped too, since several attributes here are single-quoted.
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	private static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<'
					|| c == '>' || c == '&' || c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Also invoked by the JSP container when it frees the instance; lastColList is cleared by
	 * doStartTag instead.
	 */
	public void release() {
		theadrowList = null;
		funcList = null;
        paginationStr = null;
		pageTop = true;
		super.release();
	}

	public void setPaginationStr(String paginationStr) {
		this.paginationStr = paginationStr;
	}

	public String getPaginationStr() {
		return paginationStr;
	}

	public void setNeedIndex(String needIndex) {
		this.needIndex = needIndex;
	}

	public String getNeedIndex() {
		return needIndex;
	}	
	
	public void setOnSelect(String  onSelect)
	{
		this.onSelect = onSelect;
	}

	public String getOnSelect()
	{
		return onSelect;
	}

	public void setPageTop(boolean pageTop)
	{
		this.pageTop = pageTop;
	}
	
	public boolean getPageTop()
	{
		return pageTop;
	}

	public String getDbClickTarget() {
		return dbClickTarget;
	}

	public void setDbClickTarget(String dbClickTarget) {
		this.dbClickTarget = dbClickTarget;
	}
	
	public String getViewName(){
		return viewName;
	}

	public void setViewName(String viewName){
		this.viewName = viewName;
	}

	public String getDialogWidth() {
		return dialogWidth;
	}

	public void setDialogWidth(String dialogWidth) {
		this.dialogWidth = dialogWidth;
	}

	public String getDialogHeight() {
		return dialogHeight;
	}

	public void setDialogHeight(String dialogHeight) {
		this.dialogHeight = dialogHeight;
	}
}
