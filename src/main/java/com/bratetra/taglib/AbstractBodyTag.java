/*
 * Base class for body tags whose subclasses return markup as strings. doStartTag writes the result
 * of printTagStart to the page writer, and doEndTag writes the result of printTagEnd. A result
 * that StringUtil.isNotBlank rejects writes nothing. After each write, the subclass's doRelease
 * runs, then the superclass release, and then the standard BodyTagSupport return value is passed
 * back.
 */
package com.bratetra.taglib;

import com.bratetra.common.util.StringUtil;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractBodyTag extends BodyTagSupport {
    private static final long serialVersionUID = 201212101104L;

    protected static Log logger = LogFactory.getLog(AbstractBodyTag.class);

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 在标签起始时打印数据 
     * 
     * @return
     * @throws JspException
     */
    public abstract String printTagStart() throws JspException;

    /**
     * 在标签结束时打印数据 
     * 
     * @return
     * @throws JspException
     */
    public abstract String printTagEnd() throws JspException;

    protected abstract void doRelease();

    @Override
    public int doStartTag() throws JspException {
        String startResult = printTagStart();
        // An IOException from the writer ends the tag with a JspException.
        if (StringUtil.isNotBlank(startResult))
            try {
                this.pageContext.getOut().write(startResult);
            } catch (IOException e) {
                throw new JspException(e);
            }
        // 回收标签
        doRelease(); 
        super.release();
        // BodyTagSupport.doStartTag returns EVAL_BODY_BUFFERED, so the tag body is evaluated into
        // a buffer before doEndTag runs.
        return super.doStartTag();
    }

    @Override
    public int doEndTag() throws JspException {
        String endResult = printTagEnd();
        if (StringUtil.isNotBlank(endResult))
            try {
                this.pageContext.getOut().write(endResult);
            } catch (IOException e) {
                throw new JspException(e);
            }

        doRelease();// 回收标签
        super.release();
        // BodyTagSupport.doEndTag returns EVAL_PAGE, so the rest of the page is still processed
        // after the end markup.
        return super.doEndTag();
    }
}
