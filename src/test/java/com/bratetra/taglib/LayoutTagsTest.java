/*
 * Checks the layout tags: tabs with their pages, the fieldset group box, the panel and the navtab.
 * A tab tag is opened, its pages run inside it, and its end writes headers and contents in the
 * order the pages were added; the wrapping tags are opened, given body text through the page
 * writer, and ended. Some tag instances are run again with changed settings to check defaults and
 * that nothing is kept from the earlier run.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.jsp.JspException;

import org.junit.Test;

public class LayoutTagsTest extends TagTestSupport {

	/**
	 * A page with a body runs it through runWithBody, and one without runs bare, giving an empty
	 * content div.
	 */
	private void page(TabTag tab, String name, String url, String body) throws JspException {
		TabPageTag page = new TabPageTag();
		page.setTabNames(name);
		page.setUrl(url);
		if (body == null)
			run(page, tab);
		else
			runWithBody(page, tab, body);
	}

	@Test
	public void tabsPairEachHeaderWithItsPageInOrder() throws Exception {
		TabTag tab = new TabTag();
		// The unit is written in lower case, as height:200px.
		tab.setHeight("200PX");
		open(tab, null);
		page(tab, "Profile", null, "<p>me</p>");
		page(tab, "Orders", "order/list.do", null);
		page(tab, "Notes", null, "<p>notes</p>");
		tab.doEndTag();

		String html = output();
		assertTrue(html.startsWith("   <div class=\"tabs\" currentIndex=\"0\" > \n"));
		// A page without a URL links to javascript:;, while one with a URL gets the j-ajax class
		// and target _parent; headers stay in the order the pages ran.
		assertTrue(html.contains("<li><a href=\"javascript:;\"><span>Profile</span></a></li> \n"
				+ "               <li><a href=\"order/list.do\"  class=\"j-ajax\" target=\"_parent\"><span>Orders</span></a></li>  \n"
				+ "              <li><a href=\"javascript:;\"><span>Notes</span></a></li>"));
		assertTrue(html.contains("<div class=\"tabsContent\" style=\"height:200px;\" >\n  <div><p>me</p>  </div> \n  <div> </div>\n  <div><p>notes</p>  </div>"));
		assertTrue(html.endsWith("<div class=\"tabsFooterContent\"> \n  </div> \n  </div> \n</div>\n"));
		// Running the same tab again with no pages gives an empty list, so pages from the earlier
		// run are not kept.
		run(tab, null);
		String empty = output();
		assertTrue(empty.contains("<ul> \n      </ul>"));
		// Equal piece counts mean every opening div has a closing tag.
		assertEquals(empty.split("<div").length, empty.split("</div>").length);
	}

	@Test(expected = JspException.class)
	public void tabPageOutsideTabsFails() throws Exception {
		// A page outside any tab throws.
		run(new TabPageTag(), null);
	}

	@Test
	public void groupBoxWrapsItsBodyInAFieldset() throws Exception {
		GroupBoxTag box = new GroupBoxTag();
		box.setTitle("Address");
		// "TRUE" is accepted in any case and adds coolfieldset after the given class; hasBorderTop
		// false writes border-top:0px.
		box.setCollapsible("TRUE");
		box.setCssClass("wide");
		box.setHasBorderTop(false);
		box.setWidth("400px");
		open(box, null);
		// Whatever is written between start and end appears inside the fieldset, after the legend.
		pageContext.getOut().write("<p>body</p>");
		box.doEndTag();
		assertEquals("   <fieldset   style=\"margin: 5 5 5 5; border-top:0px solid #bababa; width:400px;  \" \n"
				+ " class=\"wide coolfieldset\"  align=\"center\"> \n"
				+ " <legend class=\"groupboxTitle\">&nbsp;&nbsp;Address&nbsp;&nbsp;</legend>\n<p>body</p></fieldset>\n", output());
	}

	@Test
	public void panelWrapsItsBody() throws Exception {
		PanelTag panel = new PanelTag();
		panel.setTitle("Notes");
		// The height becomes both defH and minH as 120; the width goes on the outer div.
		panel.setHeight("120px");
		panel.setWidth("50%");
		open(panel, null);
		pageContext.getOut().write("<p>body</p>");
		panel.doEndTag();
		assertEquals(" <div  style=\"width:50%\"> \n  <div class=\"panel collapse\"  defH=\"120\" minH=\"120\"> \n"
				+ " <h1  style=\"cursor: move;\">Notes</h1> \n<div>\n<p>body</p></div></div> </div>\n", output());
		// close true adds the close class; with no height the panel falls back to 100.
		panel.setClose("true");
		panel.setHeight(null);
		run(panel, null);
		assertTrue(output().contains("<div class=\"panel collapse close\"  defH=\"100\" minH=\"100\">"));
	}

	@Test
	public void navtabWritesTheHomeTab() throws Exception {
		NavtabTag navtab = new NavtabTag();
		navtab.setLeftright("all");
		open(navtab, null);
		pageContext.getOut().write("<p>body</p>");
		navtab.doEndTag();
		String html = output();
		assertTrue(html.contains("<div class=\"tabsPageHeaderMargin\">"));
		assertTrue(html.contains("<li tabid=\"mainId\" class=\"main\"><a href=\"javascript:;\"><span><span class=\"home_icon\">My Home</span>"));
		// The body ends up after the home tab header, inside the closing div.
		assertTrue(html.endsWith("</div>\n<p>body</p> </div>\n"));
	}
}
