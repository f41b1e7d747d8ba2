/*
 * Drives the edit-table and editable-table tags with nested hidden-field, function, pagination,
 * row and column tags, using request orders and a status map. Each table is opened first, its
 * children run inside it, then the row and the table are ended in that order, which is when the
 * markup is checked. toolbarWith puts role maps in the session so the function tests can check
 * which toolbar entries show. Relative URLs come out prefixed with /app.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Before;
import org.junit.Test;

public class EditTablesTest extends TagTestSupport {

	@Before
	public void orders() {
		// Two orders whose status codes 1 and 0 the editable table maps back to Open and Closed.
		request.setAttribute("orders", list(row("id", "101", "product", "Paper", "status", "1", "due", "2026-12-20"),
				row("id", "102", "product", "Ink", "status", "0", "due", "2027-01-05")));
		// A LinkedHashMap keeps insertion order, so the select JSON lists Open before Closed.
		Map<String, String> statusMap = new LinkedHashMap<String, String>();
		statusMap.put("Open", "1");
		statusMap.put("Closed", "0");
		request.setAttribute("statusMap", statusMap);
	}

	/**
	 * Every column points fieldEnNm at statusMap; only a select column in the editable table shows
	 * mapped text, while other columns print the raw value.
	 */
	private void col(Tag row, String label, String name, String type, String cssClass) throws JspException {
		TEditableColTag col = new TEditableColTag();
		col.setLabel(label);
		col.setName(name);
		col.setType(type);
		col.setFieldEnNm("statusMap");
		col.setCssClass(cssClass);
		run(col, row);
	}

	private void hide(Tag table) throws JspException {
		TEditHideTag hide = new TEditHideTag();
		hide.setName("customerId");
		hide.setVal("7");
		run(hide, table);
	}

	@Test
	public void editTableWritesHeadRowHiddenFieldsAndOneRowPerOrder() throws Exception {
		EditTableTag table = new EditTableTag();
		table.setDataName("orders");
		table.setObjKeyName("id");
		table.setEditUrl("order/save.do");
		table.setDltUrl("order/delete.do");
		table.setAddButton("Add order");
		table.setEventUrl("order/view.do?club=7");
		// The table must be open before its hidden field and row run, and columns must run inside
		// the open row.
		open(table, null);
		hide(table);
		TEditRowTag row = open(new TEditRowTag(), table);
		col(row, "Product", "product", null, "wide");
		col(row, "Status", "status", "select", null);
		row.doEndTag();
		table.doEndTag();

		String html = output();
		assertTrue(html.contains("<form action=\"/app/order/save.do\">"));
		assertTrue(html.contains("<table class=\"editTable\"  addButton='Add order' \tdelUrl=\"/app/order/delete.do\" \tkeyName=\"id\" \tevent=\"e_select\"  >"));
		// The key name is appended as "&id", since the event URL already has a query string.
		assertTrue(html.contains("href=\"/app/order/view.do?club=7&id\" target=\"dialog\">"));
		assertTrue(html.contains("<input type='hidden' name='customerId' value='7'>"));
		// A column without a type is written as text with width 90.
		assertTrue(html.contains("<th type=\"text\"  name=\"product\"  width=\"90\" >Product</th>"));
		assertTrue(html.contains("<th type=\"select\"  name=\"status\"  selJson='[{value:&quot;1&quot;,view:&quot;Open&quot;},"));
		assertTrue(html.contains("<th align='center' rowspan='1' width='80' nowrap>操作</th>"));
		// The cssClass lands on the product cell; in the edit table the status cell keeps the raw
		// 0.
		assertTrue(html.contains("<tr rel=\"102\"> \t\t<td class='wide' >Ink</td>\n\t\t<td>0</td>"));
	}

	@Test
	public void editableTableWritesColumnsMappedValuesHiddenFieldsAndPagination() throws Exception {
		((Map<String, String>) request.getAttribute("statusMap")).put("Reopened", "11");
		EditableTableTag table = new EditableTableTag();
		table.setDataName("orders");
		table.setObjKeyName("id");
		table.setSubmitUrl("order/saveAll.do");
		table.setAddBtnName("Add");
		open(table, null);
		hide(table);
		TEditableFuncTag func = new TEditableFuncTag();
		func.setFunclass("add");
		func.setName("New");
		func.setUrl("order/add.do");
		func.setTarget("dialog");
		// The "500PX" dialog width is written as width='500'.
		func.setDialogWidth("500PX");
		run(func, table);
		TEditablePageTag page = new TEditablePageTag();
		page.setPosition("bottom");
		page.setTotal("2");
		// An ampersand and apostrophe in rel are checked escaped both in the pageBreak call and in
		// the rel attribute.
		page.setRel("Q&A's");
		run(page, table);
		TEditableRowTag row = open(new TEditableRowTag(), table);
		col(row, "Product", "product", null, null);
		col(row, "Status", "status", "select", null);
		col(row, "Due", "due", "date", "date");
		row.doEndTag();
		table.doEndTag();

		String html = output();
		assertTrue(html.contains("<a class=\"add\" href=\"/app/order/add.do\" target='dialog' width='500'  ><span>New</span>"));
		assertTrue(html.contains("<table class=\"editableTable\"  addBtnName='Add'  keyName=\"id\"  >"));
		assertTrue(html.contains("<input type='hidden' name='customerId' value='7'>"));
		// The editable table adds a leading readonly op column, which is why each row starts with
		// <td>null</td>.
		assertTrue(html.contains("<th type=\"text\"  name=\"op\" width=\"10\"  readonly=\"readonly\" ></th>"));
		// A date column is written 120 wide.
		assertTrue(html.contains("<th type=\"date\"  name=\"due\"  width=\"120\" >Due</th>"));
		assertTrue(html.contains("<tr rel=\"101\"> \n\t\t<td>null</td>\n\t\t<td>Paper</td>\n\t\t<td>Open</td>\n\t\t<td class='date' >2026-12-20</td>"));
		assertTrue(html.contains("<td>Closed</td>"));
		// Bottom pagination comes after the form, after all the rows.
		assertTrue(html.indexOf("<span>条，共2条</span>") > html.indexOf("</form>"));
		assertTrue(html.contains("currentPage=\"1\" > </div>"));
		assertTrue(html.contains("pageBreak({numPerPage:this.value},'Q&amp;A\\&#39;s')") && html.contains("rel=\"Q&amp;A&#39;s\""));

		// The same table tag is opened again with two head rows: one column without a name, then a
		// status column with no type.
		table.setDataName("orders");
		table.setObjKeyName("id");
		row = open(new TEditableRowTag(), open(table, null));
		col(row, "Order", null, null, null);
		row.doEndTag();
		row = open(new TEditableRowTag(), table);
		col(row, "Status", "status", null, null);
		row.doEndTag();
		table.doEndTag();
		html = output();
		// Without the select type, status 1 is printed raw rather than mapped to Open.
		assertTrue(html.contains("<tr rel=\"101\"> \n\t\t<td>null</td>\n\t\t<td>1</td>"));
		// split with -1 keeps trailing pieces, so pieces minus one is the exact count; two rows
		// give one operation header spanning two rows.
		assertEquals(1, html.split("rowspan='2' width='80' nowrap>操作</th>", -1).length - 1);
	}

	/**
	 * Puts the roles in the session unless null, then builds a one-column editable table with
	 * DELETE and EXPORT functions under menu ORDER and returns its output.
	 */
	private String toolbarWith(List<Map<String, List<String>>> roles) throws Exception {
		if (roles != null)
			request.getSession().setAttribute("SESSION_USER_ROLE_LIST", roles);
		EditableTableTag table = new EditableTableTag();
		table.setDataName("orders");
		table.setAddBtnName("Add");
		open(table, null);
		for (String code : Arrays.asList("DELETE", "EXPORT")) {
			TEditableFuncTag func = new TEditableFuncTag();
			func.setName(code);
			func.setMenucode("ORDER");
			func.setFunccode(code);
			run(func, table);
		}
		TEditableRowTag row = open(new TEditableRowTag(), table);
		col(row, "Product", "product", null, null);
		row.doEndTag();
		table.doEndTag();
		return output();
	}

	@Test
	public void functionsNeedTheirMenuAndFunctionCodeInTheSessionRoles() throws Exception {
		// The role grants only DELETE under ORDER, so EXPORT must be left out.
		Map<String, List<String>> role = Collections.singletonMap("ORDER", Arrays.asList("DELETE"));
		String html = toolbarWith(list(role));
		assertTrue(html.contains("<span>DELETE</span>"));
		assertFalse(html.contains("<span>EXPORT</span>"));
	}

	@Test
	public void noSessionRolesHideCodedFunctionsAndSuperAdminSeesAll() throws Exception {
		// With no role list in the session, a function that has menu and function codes is hidden.
		assertFalse(toolbarWith(null).contains("<span>DELETE</span>"));
		// A SUPER_ADMIN key shows every function, even with an empty code list.
		Map<String, List<String>> admin = Collections.singletonMap("SUPER_ADMIN", Arrays.<String>asList());
		String html = toolbarWith(list(admin));
		assertTrue(html.contains("<span>DELETE</span>") && html.contains("<span>EXPORT</span>"));
	}

	@Test(expected = JspException.class)
	public void editRowWithoutColumnsFails() throws Exception {
		EditTableTag table = open(new EditTableTag(), null);
		// Ending a row that has no columns throws.
		open(new TEditRowTag(), table).doEndTag();
	}
}
