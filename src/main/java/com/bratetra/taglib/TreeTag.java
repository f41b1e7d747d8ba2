/*
 * Renders a tree across the start and end tag. doStartTag writes the opening ul with class names
 * and options, then returns EVAL_BODY_INCLUDE so the body is output inside it. doEndTag writes the
 * collected right-click anchors, the tree items and the closing ul. Right-click entries arrive
 * through addRightfunc between the two calls and are cleared once written. Tree data is a
 * List<TreeInfo> read from the request attribute named by dateName. createTree renders each node
 * in one of three modes: check items, lookup items that call $.bringBack, or navigation links.
 */
package com.bratetra.taglib;

import com.bratetra.common.model.TreeInfo;
import com.bratetra.taglib.bean.TabFuncBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能：添加右键菜单
 */
public class TreeTag extends BodyTagSupport {
    private static final long serialVersionUID = 1L;
    private final Log log = LogFactory.getLog(TreeTag.class);
    /**
     * Declares its own id, so getId and setId here use this field instead of the one inherited
     * from TagSupport.
     */
    private String id;
    private String name;
    private String treeFolder;
    private String treeCheck;
    private String onCheck;
    private String defaultView;
    private String dateName;
    private String target;
    private String keyName;
    private String rel;
    private String url;
    private String nodeKey;//给关联的URL做一次规则配置再补上nodekey
    //右键集合
    private List<TabFuncBean> rightFuncList;
    private String focusIndex;
    private String folderCollClass;
    private String folderExpClass;
    private String fileClass;
    
    public void setRightList(List rightList) {
        rightFuncList = null;
    }
    
    /**
     * Creates the list on first use and keeps entries in call order, duplicates included; doEndTag
     * sets it back to null after writing them.
     */
    public void addRightfunc(TabFuncBean funcbean) {
        if (rightFuncList == null) {
            rightFuncList = new ArrayList<TabFuncBean>();
        }
        rightFuncList.add(funcbean);
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getTreeCheck() {
        return treeCheck;
    }
    
    public void setTreeCheck(String treeCheck) {
        this.treeCheck = treeCheck;
    }
    
    public String getOnCheck() {
        return onCheck;
    }
    
    public void setOnCheck(String onCheck) {
        this.onCheck = onCheck;
    }
    
    public String getDateName() {
        return dateName;
    }
    
    public void setDateName(String dateName) {
        this.dateName = dateName;
    }
    
    public String getTarget() {
        return target;
    }
    
    public void setTarget(String target) {
        this.target = target;
    }
    
    public String getKeyName() {
        return keyName;
    }
    
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
    
    public String getRel() {
        return rel;
    }
    
    public void setRel(String rel) {
        this.rel = rel;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    public String getNodeKey() {
        return nodeKey;
    }
    
    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }
    
    public String getFocusIndex() {
        return focusIndex;
    }
    
    public void setFocusIndex(String focusIndex) {
        this.focusIndex = focusIndex;
    }
    /*开始标签*/
    @Override
    public int doStartTag() throws JspException {
        // Example: treeFolder "TRUE", with treeCheck and defaultView absent, gives the classes
        // tree treeFolder expand. Both flags match only "true", ignoring case.
        StringBuffer sbResult = new StringBuffer();
        sbResult.append("        <ul class=\"tree   ");
        if (treeFolder != null) {
            if (treeFolder.equalsIgnoreCase("true")) {
                sbResult.append("   treeFolder     ");
            }
        }
        if (treeCheck != null) {
            if (treeCheck.equalsIgnoreCase("true")) {
                sbResult.append("   treeCheck     ");
            }
        }
        if (defaultView != null) {
            sbResult.append("   " + defaultView + "     ");
        } else {
            sbResult.append("    expand   ");
        }
        // Closes the class attribute; each optional attribute below is added only when set.
        sbResult.append(" \"");
        if (onCheck != null) {
            sbResult.append(" oncheck=\"" + onCheck + "\"");
        }
        if (focusIndex != null) {
            sbResult.append("  focusIndex=\"" + focusIndex + "\" ");
        }
        if (folderCollClass != null) {
            sbResult.append("  folderCollClass=\"" + folderCollClass + "\" ");
        }
        if (folderExpClass != null) {
            sbResult.append("  folderExpClass=\"" + folderExpClass + "\" ");
        }
        if (fileClass != null) {
            sbResult.append("  fileClass=\"" + fileClass + "\" ");
        }
        sbResult.append(" > \n ");
        try {
            this.pageContext.getOut().write(sbResult.toString());
            // Body content is written straight to the page, between this ul opening and the markup
            // from doEndTag.
            return EVAL_BODY_INCLUDE;
        } catch (IOException e) {
            throw new JspException(e);
        }
    }
    /**结束标签*/
    @Override
    public int doEndTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
        // Lookup mode is chosen by the request attribute lookup. keyId and keyName come from
        // request parameters, and this local keyName hides the keyName field within the method.
        String lookup = (String) request.getAttribute("lookup");
        String keyId = request.getParameter("keyId");
        String keyName = request.getParameter("keyName");
        StringBuffer sbResult = new StringBuffer();
        //把右键集合封装到a里
        if (rightFuncList != null) {
            // These anchors are emitted only when at least one entry was added; each is hidden and
            // identified by its functype.
            sbResult.append("\n<input type=hidden id='treeKey'/>");
            for (TabFuncBean func : rightFuncList) {
                String key = func.getKey();
                String url = func.getUrl();
                // When a key is set, the URL gets a key={treeKey} parameter, joined with & if it
                // already has a query: "edit.do?a=1" with key "id" becomes
                // "edit.do?a=1&id={treeKey}". The URL must be non-null in that case.
                if (key != null) {
                    if (url.indexOf("?") > 0) {
                        url += "&" + key + "={treeKey}"; //将key属于哪个参数里的key用大括号括起来，解析树菜单时将key的值替换到大括号的地方
                    } else {
                        url += "?" + key + "={treeKey}";
                    }
                }
                sbResult.append("<a  id='" + func.getFunctype() + "' style=\"display:none\"  href=\"" + url
                        + "\" target=\"" + func.getTarget() + "\" rel ='" + func.getRel() + "'");
                if (func.getCallback() != null) {
                    sbResult.append(" callback=\"" + func.getCallback() + "\"");
                }
                sbResult.append(" ><span></span></a>\n");
            }
            // Cleared so a reused instance does not repeat these anchors at its next end tag.
            rightFuncList = null;
        }
        //重新装配Tree;
        if (dateName != null) {
            // Each top-level node is rendered on its own; a missing list writes no items, but the
            // ul is still closed.
            List<TreeInfo> childs = (List<TreeInfo>) request.getAttribute(dateName);
            if (childs != null) {
                for (TreeInfo node : childs) {
                    sbResult.append(createTree(node, lookup, keyId, keyName));
                }
            }
        }
        // Closes the ul opened in doStartTag, so both methods must run for the markup to be
        // complete.
        sbResult.append("       </ul> \n ");
        log.debug(sbResult);
        try {
            this.pageContext.getOut().write(sbResult.toString());
        } catch (IOException e) {
            throw new JspException(e);
        }
        sbResult.setLength(0);
        
        return super.doEndTag();
    }
    /**递归构成树*/
    public String createTree(TreeInfo tv, String lookup, String keyId, String keyName) {
        // Uses a fresh local buffer and returns only this node's markup, so callers append the
        // result themselves.
        StringBuffer sb = new StringBuffer();
        if (tv != null) {
            sb.append("            <li><a ");
            if (tv.getValue() != null) {
                sb.append(" tvalue=\"" + tv.getValue() + "\"");
            }
            //高级查找处理树，合并查找，查询树，非查询树3种情况
            if (treeCheck != null && treeCheck.equalsIgnoreCase("true")) {
                // The tname value is this tag's name attribute, the same for every node; checked
                // is added only when checkstate is 1.
                sb.append(" tname=\"" + name + "\"");
                if (tv.getCheckstate() == 1) {
                    sb.append(" checked=\"true\"");
                }
            } else {
                // Example: keyId deptId, keyName deptName, node id 5 and text HR give
                // onclick="$.bringBack({'deptId':'5','deptName':'HR' })". Each part goes through
                // jsAttr first.
                if (StringUtils.isNotBlank(lookup)) {
                    sb.append(" onclick=\"$.bringBack({");
                    sb.append("'" + jsAttr(keyId) + "':'" + jsAttr(tv.getId()) + "'").append(",'" + jsAttr(keyName) + "':'" + jsAttr(tv.getText()) + "'");
                    sb.append(" })\"");
                }
                // Without lookup, the url attribute takes precedence over the node's own href and
                // gets nodeKey plus the node id: url "list.do", nodeKey pid and id 7 give href
                // list.do?pid=7.
                if (StringUtils.isBlank(lookup)) {
                    if (this.url != null) {
                        String url = this.url;
                        if (url.indexOf("?") > 0) {
                            url += "&" + nodeKey + "=" + tv.getId();
                        } else {
                            url += "?" + nodeKey + "=" + tv.getId();
                        }
                        sb.append(" href=\"" + url + "\"");
                    } else {
                        if (tv.getHref() != null) {
                            sb.append(" href=\"" + tv.getHref() + "\"");
                        }
                    }
                }
                // target is written in both lookup and navigation mode.
                sb.append("  target=\"" + target + "\" ");
                if (tv.getRel() != null) {
                    sb.append("rel=\"" + tv.getRel() + "\" ");
                }
            }
            sb.append(" > ");
            sb.append(tv.getText() + "</a>");
            // A nested ul is written only for a non-empty child list, so a node with an empty list
            // renders like a leaf.
            if (tv.getChildNodes() != null && tv.getChildNodes().size() > 0) {
                List<TreeInfo> ls = tv.getChildNodes();
                sb.append("          <ul> \n");
                for (int i = 0; i < ls.size(); i++) {
                    TreeInfo te = ls.get(i);
                    sb.append(createTree(te, lookup, keyId, keyName));
                }
                sb.append("       </ul> \n");
            }
            sb.append(" </li> \n");
        }
        return sb.toString();
    }
    
    /**
     * Escapes for a JavaScript string first and for HTML second, because the value sits in a
     * single-quoted JS string inside a double-quoted attribute. String.valueOf turns a null value
     * into the text null.
     */
    private static String jsAttr(Object value) {
        return StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(String.valueOf(value)));
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getTreeFolder() {
        return treeFolder;
    }
    
    public void setTreeFolder(String treeFolder) {
        this.treeFolder = treeFolder;
    }
    
    public String getDefaultView() {
        return defaultView;
    }
    
    public void setDefaultView(String defaultView) {
        this.defaultView = defaultView;
    }
    
    @Override
    public void release() {
    }
    
    public String getFolderCollClass() {
        return folderCollClass;
    }
    
    public void setFolderCollClass(String folderCollClass) {
        this.folderCollClass = folderCollClass;
    }
    
    public String getFolderExpClass() {
        return folderExpClass;
    }
    
    public void setFolderExpClass(String folderExpClass) {
        this.folderExpClass = folderExpClass;
    }
    
    public String getFileClass() {
        return fileClass;
    }
    
    public void setFileClass(String fileClass) {
        this.fileClass = fileClass;
    }
    
}
