/*
 * Tests the DoubleBoxTag and DragBoxTag selector tags by running them with DragColTag and
 * DragTableTag children against two request lists: "free" with two rows and "chosen" with one.
 * Each test opens the parent tag, runs its children with that parent, ends the parent, and then
 * matches fragments of the written HTML. The order matters because the columns and tables must
 * join the parent before its end tag writes anything.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Before;
import org.junit.Test;

public class SelectorsTest extends TagTestSupport {

	/**
	 * Runs before each test so both lists exist as request attributes; each row is a map with
	 * string values under "id" and "name".
	 */
	@Before
	public void users() {
		request.setAttribute("free", list(row("id", "1", "name", "Alice"), row("id", "2", "name", "Bob")));
		request.setAttribute("chosen", list(row("id", "3", "name", "Carol")));
	}

	/**
	 * Runs one column as a finished child of parent, with nowrap always "true"; a null visible
	 * leaves it unset, while "false" is asserted below to give the column the class 'hide'.
	 */
	private void col(Tag parent, String label, String valueName, String visible) throws JspException {
		DragColTag col = new DragColTag();
		col.setLabel(label);
		col.setValueName(valueName);
		col.setVisible(visible);
		col.setNowrap("true");
		run(col, parent);
	}

	@Test
	public void doubleBoxWritesItsColumnsOnBothSides() throws Exception {
		DoubleBoxTag box = new DoubleBoxTag();
		box.setKeyName("id");
		box.setUnselDataName("free");
		box.setSelDataName("chosen");
		open(box, null);
		col(box, "ID", "id", null);
		col(box, "Name", "name", null);
		box.doEndTag();

		String html = output();
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of matches; two Name headers show the columns were written for both the
		// unselected and the selected table.
		assertEquals(2, html.split("<th  align='center'  nowrap  >Name</th>", -1).length - 1);
		// Rows from "free" get checkboxes named "ids" and rows from "chosen" get "ids1", and each
		// row's rel is its "id" value.
		assertTrue(html.contains("<tr rel=\"2\">    <td><input name=\"ids\" value=\"2\" type=\"checkbox\"></td>\n   <td>2</td>\n   <td>Bob</td>"));
		assertTrue(html.contains("<tr rel=\"3\">    <td><input name=\"ids1\" value=\"3\" type=\"checkbox\"></td>\n   <td>3</td>\n   <td>Carol</td>"));
		assertTrue(html.contains("<td width='320px' nowrap>"));
	}

	@Test(expected = JspException.class)
	public void doubleBoxWithoutColumnsFails() throws Exception {
		// No columns are added, so the end tag is expected to throw.
		open(new DoubleBoxTag(), null).doEndTag();
	}

	/**
	 * Builds one DragTableTag per data name, each with a visible Name column and a hidden ID
	 * column, and returns the box still open so the caller ends it; a null mode is asserted to
	 * render as mode='both'.
	 */
	private DragBoxTag dragBox(String mode, String... dataNames) throws JspException {
		DragBoxTag box = new DragBoxTag();
		box.setMode(mode);
		box.setSubmitData("ids");
		open(box, null);
		for (String dataName : dataNames) {
			DragTableTag table = new DragTableTag();
			table.setLabel(dataName);
			table.setDataName(dataName);
			table.setKeyName("id");
			open(table, box);
			col(table, "Name", "name", null);
			col(table, "ID", "id", "false");
			table.doEndTag();
		}
		return box;
	}

	@Test
	public void dragBoxFillsBothTablesInBothMode() throws Exception {
		dragBox(null, "free", "chosen").doEndTag();

		String html = output();
		assertTrue(html.startsWith("<table class='dragBox' submitData='ids' submitType='keys' mode='both' >"));
		// The first table's legend comes before the toolbar cell, so it is rendered on the left.
		assertTrue(html.indexOf("<legend class='groupbox_title'>free</legend>") < html.indexOf("<td class='toolBar'"));
		assertTrue(html.contains("<th nowrap  align='center' class='hide' valueName='id'>ID</th>"));
		assertTrue(html.contains("<tr rel='1'>\n<td><input class='check' name='id' value='1' type='checkbox'></td>\n<td>Alice</td>\n<td class='hide'>1</td>"));
		// Carol's key appears after the right cell, so the second table fills the right side.
		assertTrue(html.indexOf("value='3'") > html.indexOf("<td class='right'"));
		assertTrue(html.contains("<td class='right' width='320px' nowrap>"));
	}

	@Test
	public void dragBoxInOtherModeLeavesTheRightTableEmpty() throws Exception {
		dragBox("other", "free", "chosen").doEndTag();

		String html = output();
		assertTrue(html.contains("value='1'"));
		// In "other" mode the second table's row with key 3 is not written.
		assertFalse(html.contains("value='3'"));
		assertTrue(html.contains("mode='other'"));
	}

	@Test(expected = JspException.class)
	public void dragBoxNeedsExactlyTwoTables() throws Exception {
		// Only one table is added, so the end tag is expected to throw.
		dragBox(null, "free").doEndTag();
	}
}
