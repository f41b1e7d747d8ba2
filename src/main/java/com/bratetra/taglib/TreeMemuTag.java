/*
 * Writes a tree menu when the end tag is reached. doEndTag opens a fixed-size scrolling div and a
 * ul of class tree. It then reads a List<TreeInfo> from the request attribute named by contentId,
 * wraps it under a synthetic root node and renders it through createTree. createTree recurses over
 * the nodes, appending to the instance buffer sb and returning the whole buffer, so doEndTag
 * clears sb before and after each use.
 */
package com.bratetra.taglib;

import com.bratetra.common.model.TreeInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能:树菜单标签
 */
public class TreeMemuTag extends TagSupport {
    private static final long serialVersionUID = 1L;
    private final Log log = LogFactory.getLog(TreeMemuTag.class);
    /**
     * Declares its own id, so these accessors use this field rather than the id inherited from
     * TagSupport.
     */
    private String id;
    private String contentId;
    private String width;
    private String height;
    private String treeFolder;
    private String defaultView;
    private String treeType;
    
    @Override
    public int doEndTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
        
        StringBuffer sbResult = new StringBuffer();
        // Cleared first because createTree returns everything in sb, not just the new part;
        // leftover markup from an earlier use of the same instance would otherwise be written
        // again.
        sb.setLength(0);
        sbResult.append("  <div id=\"resultBox\"></div> \n");
        sbResult.append("   <div style=\" float:left; display:block; margin:10px; overflow:auto; ");
        // Sizes are inserted verbatim before "px": width "300" gives width:300px;. Absent values
        // fall back to 260 by 320.
        if (width != null) {
            sbResult.append("  width:" + width + "px;");
        } else {
            sbResult.append("  width:260px;");
        }
        if (height != null) {
            sbResult.append("   height:" + height + "px;");
        } else {
            sbResult.append("   height:320px;");
        }
        sbResult.append("   border:solid 1px #CCC; line-height:21px; background:#FFF; \"> \n");
        sbResult.append("        <ul class=\"tree   ");
        
        // Only "checked", in any case, adds treeCheck; any other value leaves the plain tree
        // class.
        if (treeType != null && !treeType.equals("")) {
            if (treeType.equalsIgnoreCase("checked")) {
                sbResult.append("   treeCheck     ");
            }
        }
        if (defaultView != null) {
            sbResult.append("   " + defaultView + "     ");
        } else {
            sbResult.append("    expand   ");
        }
        sbResult.append("         \" oncheck=\"kkk\" > \n ");
        
        TreeInfo treebean = new TreeInfo();
        if (contentId != null) {
            // The attribute must hold a List<TreeInfo>, or this cast fails with
            // ClassCastException. A missing or empty list skips the root entirely, leaving an
            // empty ul.
            List<TreeInfo> childs = (List<TreeInfo>) request.getAttribute(contentId);
            if (childs != null && childs.size() > 0) {
                // The root has a non-null child list, so createTree renders it as a branch with
                // tvalue 0 and the root text, followed by its children in a nested ul.
                treebean.setId("mid");
                treebean.setText("根节点");
                treebean.setValue("0");
                treebean.setShowcheck(true);
                treebean.setCheckstate(1);
                treebean.setHasChildren(true);
                treebean.setRel("1");
                treebean.setComplete(true);
                treebean.setChildNodes(childs);
                // Appended once, since sb now holds the root and all its descendants.
                sbResult.append(createTree(treebean));
            }
        }
        
        sbResult.append("       </ul> \n ");
        sbResult.append("   </div> \n ");
        
        log.debug(sbResult);
        try {
            this.pageContext.getOut().write(sbResult.toString());
        } catch (IOException e) {
            throw new JspException(e);
        }
        // Both buffers are emptied so a reused instance starts its next end tag clean.
        sbResult.setLength(0);
        sb.setLength(0);
        
        return super.doEndTag();
    }
    
    /**
     * Accumulator shared by every recursive createTree call; its content persists until doEndTag
     * clears it.
     */
    StringBuffer sb = new StringBuffer();
    
    /**
     * 递归算法
     */
    public String createTree(TreeInfo tv) {
        // A null node adds nothing and returns the buffer as it stands. Only a null child list
        // makes a leaf; an empty list still produces a branch with an empty ul.
        if (tv != null) {
            if (tv.getChildNodes() == null) {
                sb.append("            <li><a ");
                // In checked mode a leaf carries tname and tvalue from the node, plus
                // checked="true" only when checkstate is 1.
                if (treeType != null && treeType.equalsIgnoreCase("checked")) {
                    if (tv.getText() != null) {
                        sb.append(" tname=\"" + tv.getText() + "\"");
                    }
                    if (tv.getValue() != null) {
                        sb.append(" tvalue=\"" + tv.getValue() + "\"");
                    }
                    
                    if (tv.getCheckstate() == 1) {
                        sb.append(" checked=\"true\"");
                    }
                    sb.append(" > ");
                    if (tv.getText() != null) {
                        sb.append(" " + tv.getText() + " ");
                    }
                    sb.append(" </a> ");
                } else {
                    if (tv.getHref() != null) {
                        sb.append(" href=\"" + tv.getHref() + "\"");
                    }
                    sb.append("  target=\"navTab\" ");
                    if (tv.getRel() != null) {
                        sb.append("rel=\"" + tv.getRel() + "\" ");
                    }
                    sb.append(" > ");
                    
                    sb.append(" " + tv.getText() + " ");
                    sb.append(" </a> ");
                }
                
                sb.append(" </li> \n");
            } else {
                List<TreeInfo> ls = tv.getChildNodes();
                
                sb.append("      <li><a ");
                if (tv.getValue() != null) {
                    sb.append(" tvalue=\"" + tv.getValue() + "\"");
                }
                
                sb.append(" >" + tv.getText() + "");
                sb.append("</a> \n  ");
                sb.append("          <ul> \n");
                // Return values of the recursive calls are ignored because each call writes
                // straight into sb.
                for (int i = 0; i < ls.size(); i++) {
                    TreeInfo te = ls.get(i);
                    createTree(te);
                }
                sb.append("       </ul> \n");
                sb.append(" </li>\n ");
            }
        }
        // Example: a root R with leaves A and B yields the li for R, then a ul holding the li for
        // A and then B, then the closing tags, all in one string.
        return sb.toString();
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getContentId() {
        return contentId;
    }
    
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    
    public String getWidth() {
        return width;
    }
    
    public void setWidth(String width) {
        this.width = width;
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
    
    public String getTreeType() {
        return treeType;
    }
    
    public void setTreeType(String treeType) {
        this.treeType = treeType;
    }
    
    public String getHeight() {
        return height;
    }
    
    public void setHeight(String height) {
        this.height = height;
    }
    
}
