/*
 * Renders, when the tag ends, one button link whose onclick calls alertMsg.error, info, warn or
 * correct, chosen by btype. The link shows tipinfo, or a fixed default message when tipinfo is
 * null. The markup is built in a per-instance buffer, written to the page output, and then
 * cleared. An IOException from the writer becomes a JspException.
 */
package com.bratetra.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AltMsgTag extends TagSupport {
    private final Log log = LogFactory.getLog(AltMsgTag.class);

    private String id;

    private String btype;

    private String tipinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBtype() {
        return btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getTipinfo() {
        return tipinfo;
    }

    public void setTipinfo(String tipinfo) {
        this.tipinfo = tipinfo;
    }

    /**
     * Reused across invocations of the same tag instance. doEndTag empties it after writing, so a
     * pooled instance does not repeat earlier output.
     */
    StringBuffer sbResult = new StringBuffer();

    @Override
    public int doEndTag() throws JspException {
        // btype must be set, because each check calls equalsIgnoreCase on it. The four checks are
        // separate ifs, but the values differ, so at most one matches. An unrecognised btype
        // writes an empty string.
        if (btype.equalsIgnoreCase("error")) {
            if (tipinfo != null) {
                // tipinfo is escaped because it lands inside a single-quoted JavaScript string
                // within an HTML attribute. A fullwidth exclamation mark is appended after it.
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.error('" + escapeJsString(tipinfo)
                        + "！')\" ><span>错误提示</span></a>  \n ");
            } else {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.error('您提交的数据有误，请检查后重新提交！')\" ><span>错误提示</span></a>  \n ");
            }
        }
        if (btype.equalsIgnoreCase("info")) {
            if (tipinfo != null) {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.info('" + escapeJsString(tipinfo)
                        + "！')\" ><span>信息提示</span></a>  \n ");
            } else {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.info('您提交的数据有误，请检查后重新提交！')\" ><span>信息提示</span></a>  \n ");
            }
        }
        if (btype.equalsIgnoreCase("warn")) {
            if (tipinfo != null) {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.warn('" + escapeJsString(tipinfo)
                        + "！')\" ><span>警告提示</span></a> \n  ");
            } else {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.warn('您提交的数据有误，请检查后重新提交！')\" ><span>警告提示</span></a>  \n ");
            }
        }
        if (btype.equalsIgnoreCase("correct")) {
            if (tipinfo != null) {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.correct('" + escapeJsString(tipinfo)
                        + "！')\" ><span>成功提示</span></a> \n  ");
            } else {
                sbResult.append("   <a class=\"button\" href=\"javascript:;\" onclick=\"alertMsg.correct('您的数据提交成功！')\" ><span>成功提示</span></a>  \n ");
            }
        }
        try {
            pageContext.getOut().write(sbResult.toString());
        } catch (IOException e) {
            throw new JspException(e);
        }
        sbResult.setLength(0);
        return super.doEndTag();
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c < 0x20
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
