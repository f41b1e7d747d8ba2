/*
 * Builds an editable HTML table, with an optional toolbar and pagination bar, as a string returned
 * from printTagEnd, while printTagStart returns null. doStartTag clears head rows and column names
 * and lets the body run. addHeadRow must come before setColName and setColCss, because it creates
 * the arrays they fill. addFunction, addHideArea and addFieldMapValue collect toolbar buttons,
 * hidden inputs and label-to-value maps. printTagEnd joins, in fixed order, the toolbar, the
 * opening form and table tags, hidden inputs, thead, tbody, the form close and the bottom
 * pagination bar.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.CollectionUtil;
import com.bratetra.common.util.ObjectUtil;
import com.bratetra.common.util.StringUtil;
import com.bratetra.taglib.bean.TEditableFuncBean;
import com.bratetra.taglib.bean.TEditableHideBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 该标签将创建出编辑列表
 */
public class EditableTableTag extends AbstractBodyTag {

    private static final long serialVersionUID = 20121205160520L;

    private final Log log = LogFactory.getLog(EditableTableTag.class);

    /**
     * id:列表主键
     */
    private String id;

    /**
     * width:宽度
     */
    private String width;

    /**
     * height:高度
     */
    private String height;

    /**
     * dataname:列表数据的取值名称
     */
    private String dataName;

    /**
     * objName:复合对象名称
     */
    private String objName;

    /**
     * objKeyName:复合对象中的关键字
     */
    private String objKeyName;

    /**
     * addbuttonname:增加按钮名称
     */
    private String addBtnName;

    /**
     * subbuttonname:提交按钮名称
     */
    private String subBtnName;

    /**
     * submiturl:保存编辑，如果不设置该值，编辑按钮将不显示
     */
    private String submitUrl;

    /**
     *隐藏变量
     */
    private List<TEditableHideBean> lstHide;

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

    /**
     * 分页信息
     */
    private String paginationStr;

    /**
     * 分页信息是否在页面顶部,true在顶部，false-在页面底部
     */
    private boolean pageTop = true;

    /**
     * 功能列表,工具栏中的按钮，如：添加，删除等按钮
     */
    private List<TEditableFuncBean> funcList;

    /**
     * submitData:提交时的数据串
     */
    private String submitData;

    /**
     * 标签输出的html内容
     */
    private StringBuffer sbResult = null;


    /**
     * 字段值映射，用于把数据值显示为对应的名称
     */
    private Map<String, Map<String, String>> fieldMapValues = null;

    /**
     * 添加工具栏中的功能按钮
     */
    public void addFunction(TEditableFuncBean funcbean) {
        // Buttons render in the order added. If setFuncList supplied a list, later additions go
        // into that same list object.
        if (funcList == null) {
            funcList = new ArrayList<TEditableFuncBean>();
        }
        funcList.add(funcbean);
    }

    /**
     * 添加字段值映射
     */
    public void addFieldMapValue(String key, Map<String, String> fieldMapValue) {
        // The key is a column member name, matched against arrayColName entries in
        // getTableContent, and each inner map goes from display label to raw value. Adding the
        // same key again replaces the earlier map.
        if (fieldMapValues == null) {
            fieldMapValues = new HashMap<String, Map<String, String>>();
        }
        fieldMapValues.put(key, fieldMapValue);
    }

    /**
     * 添加标题行
     */
    public void addHeadRow(String rowStr, int index) {
        // index is the column count. Only the first call sizes arrayColName and arrayColCss, and
        // later values are ignored. Row strings are kept as given and wrapped in a tr by
        // getTableTheadHtml.
        if (lstHeadRow == null)
            lstHeadRow = new ArrayList<String>();
        if (arrayColName == null)
            arrayColName = new String[index];
        if (arrayColCss == null)
            arrayColCss = new String[index];
        lstHeadRow.add(rowStr);
    }

    /**
     * 在页面中创建隐藏域
     */
    public void addHideArea(TEditableHideBean hideBean) {
        // Hidden inputs are written in insertion order by getTableHiddenArea, with bean values
        // inserted as given.
        if (lstHide == null) {
            lstHide = new ArrayList<TEditableHideBean>();
        }
        lstHide.add(hideBean);
    }

    @Override
    protected void doRelease() {
        // Resets every attribute, including id, and puts pageTop back to its default of true.
        // sbResult is left as is, because printTagEnd replaces it on each call.
        id = null;
        width = null;
        height = null;
        dataName = null;
        objName = null;
        objKeyName = null;
        addBtnName = null;
        subBtnName = null;
        submitUrl = null;
        lstHide = null;
        lstHeadRow = null;
        arrayColName = null;
        arrayColCss = null;
        paginationStr = null;
        funcList = null;
        pageTop = true;
        submitData = null;
        fieldMapValues = null;
    }

    /**
     * 该标签初始化方法
     */
    @Override
    public int doStartTag() throws JspException {
        // Head rows and column names set before this point are dropped here, and the body's
        // addHeadRow calls rebuild them.
        lstHeadRow = null;
        arrayColName = null;
        return EVAL_BODY_INCLUDE;
    }


    /**
     *表单结束部分
     */
    private String getEventUrlFooter() {
        StringBuffer sb = new StringBuffer("");
        // Closes the div and form that getTableHeader opens under the same submitUrl test, so the
        // two stay balanced.
        if (StringUtil.hasText(submitUrl)) {
            sb.append("	</form>\n");
            sb.append("</div>\n");
        }
        return sb.toString();
    }


    /**
     *创建表格内容
     */
    @SuppressWarnings("unchecked")
    private Object getTableContent(HttpServletRequest request) {
        StringBuffer sb = new StringBuffer("");
        // 创建tbody
        sb.append("	<tbody>\n");
        // 数据信息取值
        Object objList = request.getAttribute(dataName);
        List datalist = null;
        if (objList instanceof List) {
            datalist = (List) objList;
        } else {
            try {
                Object rel = ObjectUtil.resetValue(objName, objList);
                if (rel instanceof List)
                    datalist = (List) rel;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // 生成数据行
        if (!CollectionUtil.isEmpty(datalist)) {
            for (int i = 0; i < datalist.size(); i++) {
                Object rel = null;
                try {
                    // rel carries the trimmed, escaped key read through objKeyName. A failed read
                    // opens the row without rel.
                    rel = ObjectUtil.resetValue(objKeyName, datalist.get(i));
                    sb.append("	<tr rel=\"" + escapeHtml(String.valueOf(rel).trim()) + "\"> \n");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    sb.append("	<tr>\n");
                }
                // Columns with no member name get no cell, nor do rows of a table without head
                // rows. Null values print as "null", and a failed read leaves the cell empty.
                for (int j = 0; arrayColName != null && j < arrayColName.length; j++) {
                    String fName = arrayColName[j];
                    if (fName == null)
                        continue;
                    sb.append("		<td");
                    if (arrayColCss[j] != null)
                        sb.append(" class='" + arrayColCss[j] + "' ");
                    try {
                        // dataValue stays unescaped so it can be compared with the mapped raw
                        // values. value holds the escaped text that is shown when no mapping
                        // matches.
                        String dataValue = String.valueOf(ObjectUtil.resetValue(fName, datalist.get(i)));
                        String value = escapeHtml(dataValue);
                        // When the column has a mapping, the cell shows the mapping key whose
                        // value equals the raw data value. With {"启用":"1","停用":"0"} and data
                        // "1", the cell shows 启用. If several keys match, the last one in map
                        // iteration order wins. Without a match, the escaped value is kept.
                        if (!CollectionUtil.isEmpty(fieldMapValues)) {
                            if (fieldMapValues.containsKey(fName)) {
                                Map<String, String> fieldMapValue = fieldMapValues.get(fName);
                                Set<String> keySet = fieldMapValue.keySet();
                                for (String key : keySet) {
                                    String keyValue = fieldMapValue.get(key);
                                    if (keyValue.equals(dataValue)) {
                                        value = key;
                                    }
                                }
                            }
                        }
                        sb.append(">" + value);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        sb.append(">");
                    }
                    sb.append("</td>\n");
                }
                sb.append("\t</tr>\n");
            }
        }
        sb.append("	</tbody>\n");
        // The table is closed here rather than in a footer method, so getEventUrlFooter only has
        // to close the form wrapper.
        sb.append("	</table>\n");
        return sb.toString();
    }

    private static String escapeHtml(String s) {
        if (s == null)
            return null;
        StringBuilder out = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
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

    /**
     * 创建table头
     */
    private String getTableHeader(String contextPath) {
        StringBuffer sb = new StringBuffer("");
        // The form opens only when submitUrl has text. Otherwise addBtnName is cleared, which
        // affects the table tag and later steps. The toolbar is not affected, because printTagEnd
        // builds it first and it sees the original name.
        if (StringUtil.hasText(submitUrl)) {
            sb.append("<div class=\"pageFormContent\">\n");
            sb.append("	<form action=\"" + contextPath + "/" + submitUrl + "\">\n");
        } else {
            addBtnName = null;
        }
        if (addBtnName != null) {
            sb.append("	<table class=\"editableTable\" ");
            sb.append(" addBtnName='" + addBtnName + "' ");// 操作部分按钮标签
        } else {
            // Without an add button the table gets the noadd class. When there is still a submit
            // URL, it also gets an empty addBtnName attribute.
            sb.append("	<table class=\"editableTable noadd\" ");
            if (StringUtil.hasText(submitUrl)) {
                // 操作部分按钮标签
                sb.append(" addBtnName='' ");
            }
        }
        // Each optional attribute is written only when its value has text, in the order id,
        // height, width, submitData, detailname, keyName, subBtnName.
        if (StringUtil.hasText(id))
            sb.append(" id=\"" + id + "\" ");
        if (StringUtil.hasText(height))
            sb.append(" height=\"" + height + "\" ");
        if (StringUtil.hasText(width))
            sb.append(" width=\"" + width + "\" ");
        if (StringUtil.hasText(submitData))
            sb.append(" submitData=\"" + submitData + "\" ");
        if (StringUtil.hasText(objName))
            sb.append(" detailname=\"" + objName + "\" ");
        if (StringUtil.hasText(objKeyName))
            sb.append(" keyName=\"" + objKeyName + "\" ");
        if (StringUtil.hasText(subBtnName))
            sb.append(" subBtnName=\"" + subBtnName + "\" ");
        sb.append(" >\n");
        return sb.toString();
    }

    /**
     *table中隐藏域的添加
     */
    private Object getTableHiddenArea() {
        StringBuffer sb = new StringBuffer("");
        if (lstHide != null) {
            for (TEditableHideBean bean : lstHide) {
                sb.append("		<input type='hidden' name='" + bean.getName() + "' value='" + bean.getVal() + "'>\n");
            }
        }
        return sb.toString();
    }

    /**
     * 创建header
     */
    private Object getTableTheadHtml() {
        StringBuffer sb = new StringBuffer();
        sb.append("	<thead>\n");
        // The operation header is added only to the first head row. Its rowspan equals the number
        // of head rows. A table without head rows gets an empty thead.
        for (int i = 0; lstHeadRow != null && i < lstHeadRow.size(); i++) {
            sb.append("		<tr>\n");
            sb.append(lstHeadRow.get(i));
            // Unlike the operation header in EditTableTag, this one is added whether or not
            // submitUrl is set.
            if (i == 0)
                sb.append("		<th align='center' rowspan='" + lstHeadRow.size() + "' width='80' nowrap>操作</th>\n");
            sb.append("		</tr>\n");
        }
        sb.append("	</thead>\n");
        return sb.toString();
    }

    /**
     * 创建页脚,底部的分页信息
     */
    private Object getToolBarFooter() {
        StringBuffer sb = new StringBuffer();
        // The bottom bar needs pagination text and pageTop false. The toolbar header shows
        // pagination only when pageTop is true, so pagination never appears in both places.
        if (paginationStr != null && !pageTop) {
            sb.append(" <div class=\"panelBar\"> \n");
            if (paginationStr != null)
                sb.append(paginationStr);
            sb.append(" </div>\n");
        }
        return sb.toString();
    }

    /**
     *创建页眉
     */
    private String getToolBarHeader(String lookup) {
        StringBuffer sb = new StringBuffer("");
        // && binds tighter than ||, so the bar appears when addBtnName has text, or when
        // pagination has text and pageTop is true. Buttons in funcList with no addBtnName and no
        // top pagination are therefore not shown.
        if (StringUtil.hasText(addBtnName) || StringUtil.hasText(paginationStr) && pageTop) {
            sb.append("<div class=\"panelBar\"> \n");
            // 分页信息
            if (paginationStr != null && pageTop) {
                sb.append(paginationStr);
            }
            sb.append(" <div style=\"float:right\"> \n");
            sb.append("  <ul class=\"toolBar\">\n");
            if (!CollectionUtil.isEmpty(funcList)) {
                for (TEditableFuncBean fun : funcList) {
                    String target = fun.getTarget();
                    String css = "";
                    //非lookup模式下显示全部功能按钮，lookup模式下只显示lookup类型的按钮
                    if (lookup == null || lookup.equals("")) {
                        if (StringUtil.hasText(fun.getFunclass()))
                            css = fun.getFunclass();
                        else
                            css = "icon";
                        sb.append("   <li><a");
                        //设置id
                        if (StringUtil.hasText(fun.getId())) {
                            sb.append(" id='" + fun.getId() + "'");
                        }
                        // An onClick handler replaces the URL with a javascript: href and forces
                        // the icon class. It also clears target, so no target or dialog size is
                        // written.
                        if (StringUtil.hasText(fun.getOnClick())) {
                            target = "";
                            sb.append(" class=\"icon\" href=\"javascript:" + fun.getOnClick() + "\"");
                        } else {
                            sb.append(" class=\"" + css + "\" href=\"" + fun.getUrl() + "\"");
                        }
                        if (StringUtil.hasText(target)) {
                            sb.append(" target='" + target + "'");
                            if ("dialog".equals(target)) {
                                String dialogHeight = fun.getDialogHeight();
                                String dialogWidth = fun.getDialogWidth();
                                if (StringUtil.hasText(dialogHeight)) {
                                    // A trailing px is stripped whatever its case, so 600px and
                                    // 600PX both give 600. Other units are kept unchanged.
                                    if (dialogHeight.toUpperCase().endsWith("PX")) {
                                        dialogHeight = dialogHeight.substring(0,
                                                dialogHeight.toUpperCase()
                                                        .lastIndexOf("PX"));
                                    }
                                    sb.append(" height='" + dialogHeight + "' ");
                                }
                                if (StringUtil.hasText(dialogWidth)) {
                                    if (dialogWidth.toUpperCase().endsWith("PX")) {
                                        dialogWidth = dialogWidth.substring(0, dialogWidth.toUpperCase().lastIndexOf("PX"));
                                    }
                                    sb.append(" width='" + dialogWidth + "' ");
                                }
                            }
                        }
                        if (StringUtil.hasText(fun.getRel())) {
                            sb.append(" rel='" + fun.getRel() + "'");
                        }
                        if (StringUtil.hasText(fun.getCallback())) {
                            sb.append(" callback=" + fun.getCallback());
                        }
                        // A button is hidden when its hidden value starts with true, ignoring
                        // case, so TRUE and truex both count.
                        if (StringUtil.hasText(fun.getHidden())
                                && StringUtil.startsWithIgnoreCase(fun.getHidden(), "true")) {
                            sb.append("style=\"display:none\" ");
                        }
                        // With an image, the name is shown in a span that uses that image as a
                        // non-repeating background at the left center.
                        if (StringUtil.hasText(fun.getImg())) {
                            sb.append(" ><span style=\"background:url(\'" +
                                    fun.getImg() + "') " +
                                    "no-repeat;background-position: left center;>\">" + fun.getName() + "</span></a></li> \n");
                        } else {
                            sb.append(" ><span>" + fun.getName() + "</span></a></li> \n");
                        }
                    } else {
                        // In lookup mode a button appears only when its functype starts with
                        // lookup, ignoring case. It gets only the icon class, its URL and its
                        // name, with no id, target, rel or callback.
                        if (fun != null && StringUtil.hasText(fun.getFunctype())) {
                            if (StringUtil.startsWithIgnoreCase(fun.getFunctype(), "lookup")) {
                                sb.append("   <li><a class=\"icon\" href=\"" + fun.getUrl() + "\" ><span>" + fun.getName() + "</span></a></li> \n");
                            }
                        }
                    }
                }
            }

            sb.append("  </ul>\n");
            sb.append(" </div> \n");
            sb.append("</div> \n");
        }
        return sb.toString();
    }

    /**
     生成标签结束时输出的html
     */
    @Override
    public String printTagEnd() {
        // A fresh buffer is made on each call, so markup from an earlier use of the tag never
        // carries over.
        sbResult = new StringBuffer();
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();// 得到request对象
        String contextPath = request.getContextPath();
        // The lookup request attribute must be a String or absent, otherwise this cast throws
        // ClassCastException.
        String lookup = (String) request.getAttribute("lookup");
        sbResult.append(getToolBarHeader(lookup));
        sbResult.append(getTableHeader(contextPath));
        sbResult.append(getTableHiddenArea());
        sbResult.append(getTableTheadHtml());
        sbResult.append(getTableContent(request));
        sbResult.append(getEventUrlFooter());
        sbResult.append(getToolBarFooter());
        // The complete markup is logged at debug level before it is returned.
        log.debug(sbResult.toString());
        return sbResult.toString();
    }

    //标签开始时不输出内容
    @Override
    public String printTagStart() {
        return null;
    }

    //增加按钮名称
    public void setAddBtnName(String addBtnName) {
        this.addBtnName = addBtnName;
    }

    /**
     *各列的CSS名称
     */
    public void setArrayColCss(String[] arrayColCss) {
        this.arrayColCss = arrayColCss;
    }

    /**
     *各列的成员名称
     */
    public void setArrayColName(String[] arrayColName) {
        this.arrayColName = arrayColName;
    }

    /**
     *设置列的属性名
     */
    public void setColName(String colName, int index) {
        // Keeps the first name given for a column, so setColName("a", 0) followed by
        // setColName("b", 0) leaves "a". addHeadRow or setArrayColName must have created the array
        // first, and index must be below its length.
        if (arrayColName[index] == null) {
            arrayColName[index] = colName;
        }
    }

    /**
     *设置列的CSS
     */
    public void setColCss(String colCss, int index) {
        // Same first-wins rule as setColName, applied to CSS classes.
        if (arrayColCss[index] == null) {
            arrayColCss[index] = colCss;
        }
    }

    /**
     * 列表数据的取值名称
     */
    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    /**
     *提交地址
     */
    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    /**
     *功能列表
     */
    public void setFuncList(List<TEditableFuncBean> funcList) {
        this.funcList = funcList;
    }

    /**
     *字段值映射
     */
    public void setFieldMapValues(Map<String, Map<String, String>> fieldMapValues) {
        this.fieldMapValues = fieldMapValues;
    }

    /**
     *页面高度
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     *id
     */
    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     *页头
     */
    public void setLstHeadRow(List<String> lstHeadRow) {
        this.lstHeadRow = lstHeadRow;
    }

    /**
     *页面隐藏域
     */
    public void setLstHide(List<TEditableHideBean> lstHide) {
        this.lstHide = lstHide;
    }

    /**
     *复合类型对象中的关键字
     */
    public void setObjKeyName(String objKeyName) {
        this.objKeyName = objKeyName;
    }

    /**
     *复合类型对象的名称
     */
    public void setObjName(String objName) {
        this.objName = objName;
    }

    /**
     *分页信息是否在顶部
     */
    public void setPageTop(boolean pageTop) {
        // true places the pagination in the toolbar header, and false places it in the bottom bar
        // built by getToolBarFooter.
        this.pageTop = pageTop;
    }

    /**
     *添加分页
     */
    public void setPaginationStr(String paginationStr) {
        // The pagination string is inserted into the markup as raw HTML, without escaping.
        this.paginationStr = paginationStr;
    }

    /**
     *提交时的数据串
     */
    public void setSubmitData(String submitData) {
        this.submitData = submitData;
    }

    /**
     *页宽
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     *提交按钮名
     */
    public void setSubBtnName(String subBtnName) {
        this.subBtnName = subBtnName;
    }
}
