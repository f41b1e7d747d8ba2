/*
 * Wires a mock servlet context, a request with context path "/app" and a UTF-8 response into one
 * MockPageContext that every tag in a test shares. The helpers drive each tag through its
 * lifecycle in container order, and output() hands back only the text written since it was last
 * called. row and list build the request data that tags read.
 */
package com.bratetra.taglib;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs tags against a mock page the way a JSP container joins them: page context and parent
 * first, then the start tag, the children, the end tag.
 */
public abstract class TagTestSupport {

	protected final MockServletContext servletContext = new MockServletContext();
	protected final MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
	protected final MockHttpServletResponse response = new MockHttpServletResponse();
	protected final MockPageContext pageContext;

	protected TagTestSupport() {
		// Tree links are asserted to carry this "/app" prefix.
		request.setContextPath("/app");
		response.setCharacterEncoding("UTF-8");
		// The page context is built only after the request and response are configured, so it
		// wraps them as they are.
		pageContext = new MockPageContext(servletContext, request, response);
	}

	/**
	 * Page context and parent are set before doStartTag because a child may need both at start;
	 * the tag comes back started but not ended, so the caller adds children and then calls
	 * doEndTag.
	 */
	protected <T extends Tag> T open(T tag, Tag parent) throws JspException {
		tag.setPageContext(pageContext);
		tag.setParent(parent);
		tag.doStartTag();
		return tag;
	}

	/** Start and end of a tag without children. */
	protected <T extends Tag> T run(T tag, Tag parent) throws JspException {
		open(tag, parent).doEndTag();
		return tag;
	}

	/** Start, a buffered body with the given text, and end. */
	protected <T extends BodyTag> T runWithBody(T tag, Tag parent, String body) throws JspException {
		open(tag, parent);
		tag.setBodyContent(new MockBodyContent(body, response));
		tag.doEndTag();
		return tag;
	}

	/**
	 * Length of response text already returned by output().
	 */
	private int taken;

	/** What the tags wrote since the last call. */
	protected String output() throws IOException {
		// The page writer may buffer, and without this flush the response string could miss the
		// latest writes.
		pageContext.getOut().flush();
		String all = response.getContentAsString();
		// For example, if the previous call saw 120 characters and the response now holds 200,
		// taken is 120 and the last 80 are returned.
		String added = all.substring(taken);
		taken = all.length();
		return added;
	}

	/** A data row: keys and values alternate. */
	protected static Map<String, Object> row(Object... keysAndValues) {
		Map<String, Object> row = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			// Keys must be Strings or the cast fails, an odd argument count throws an index error
			// on the last key, and a repeated key keeps its later value.
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	/** A LinkedList, since tags take any List of rows. */
	protected static <T> List<T> list(T... items) {
		// Arrays.asList gives a fixed-size view, so copying it yields a list that can grow.
		return new java.util.LinkedList<T>(Arrays.asList(items));
	}
}
