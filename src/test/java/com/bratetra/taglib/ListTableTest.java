/*
 * Checks the list table tag and its head row, head, function and pagination children against
 * request users. A test opens the table, runs functions and pagination in it, adds head rows of
 * heads, then ends the table, which writes the toolbar, the pagination, the head rows and one row
 * per user with a cell per listed field. The request attributes pageInfo, chosen and lookup change
 * sorting, checking and lookup mode. Each output() call here returns only what was written since
 * the previous one, which the before/after position checks rely on.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetra.common.model.PageInfo;

import javax.servlet.jsp.JspException;

import org.junit.Before;
import org.junit.Test;

public class ListTableTest extends TagTestSupport {

	@Before
	public void users() {
		request.setAttribute("users", list(row("id", "1", "name", "Alice", "role", "admin"),
				row("id", "2", "name", "Bob <b>", "role", "user")));
	}

	/**
	 * Opens a table over users, keyed by id, with a comma list of the fields to show.
	 */
	private TableTag table(String fieldNames) throws JspException {
		TableTag table = new TableTag();
		table.setDataName("users");
		table.setIdName("id");
		table.setFieldNames(fieldNames);
		return open(table, null);
	}

	private void headRow(TableTag table, String... labels) throws JspException {
		TabHeadRowTag row = open(new TabHeadRowTag(), table);
		for (String label : labels) {
			TabHeadTag head = new TabHeadTag();
			head.setLabel(label);
			run(head, row);
		}
		row.doEndTag();
	}

	/**
	 * The URL is built from funclass, so a null funclass gives user/null.do.
	 */
	private FuncTag func(TableTag table, String funclass, String name, String target) throws JspException {
		FuncTag func = new FuncTag();
		func.setFunclass(funclass);
		func.setName(name);
		func.setTarget(target);
		func.setUrl("user/" + funclass + ".do");
		return run(func, table);
	}

	@Test
	public void tableWritesHeadRowsAndOneCellPerFieldOfEachRow() throws Exception {
		PageInfo pageInfo = new PageInfo();
		// Sorting on name descending gives the Name head orderField="name" and class="desc".
		pageInfo.setSorterName("name");
		pageInfo.setSorterDirection("desc");
		request.setAttribute("pageInfo", pageInfo);
		TableTag table = table("id,name,role");
		// needIndex adds a numbered cell per row, counting from 1.
		table.setNeedIndex("true");
		table.setDbClickUrl("user/view.do");
		headRow(table, "Users");
		TabHeadRowTag row = open(new TabHeadRowTag(), table);
		String[][] cols = {{"ID", "center", null, null}, {"Name", null, "name", "strong"}, {"Role", null, null, null}};
		for (String[] col : cols) {
			TabHeadTag head = new TabHeadTag();
			head.setLabel(col[0]);
			head.setAlign(col[1]);
			head.setOrdField(col[2]);
			head.setCssClass(col[3]);
			run(head, row);
		}
		row.doEndTag();
		table.doEndTag();

		String html = output();
		// Only the two head rows use a bare <tr>; data rows carry rel, so the count is 2.
		assertEquals(2, html.split("<tr>", -1).length - 1);
		assertTrue(html.contains("<th  orderField=\"name\" class=\"desc\" >Name"));
		assertTrue(html.contains("<tr rel=\"1\"   target=\"slt_objId\">"));
		assertTrue(html.contains("<td align=center style=\"text-align: center;\">2</td>"));
		// The ID head's center alignment is copied onto each ID cell.
		assertTrue(html.contains("<td align='center' style=\"text-align:  center\" >1    </td>"));
		assertTrue(html.contains("<td class='strong' >Bob &lt;b&gt;    </td>"));
		assertTrue(html.contains("<input type=\"hidden\" name=\"orderIndexs\"  value=\"{id:'2',name:'Bob \\u003cb\\u003e',role:'user'}\"/>"));
		// The double-click URL yields a dialog link before the table, with no viewName attribute.
		assertTrue(html.contains("target=\"dialog\"><span>查看详细</span></a>\n   <table    ") && !html.contains("viewName="));
	}

	@Test
	public void cellsPastTheHeadColumnsOrWithoutHeadRowsAreWrittenPlain() throws Exception {
		TableTag table = table("id,name");
		TabHeadRowTag row = open(new TabHeadRowTag(), table);
		TabHeadTag head = new TabHeadTag();
		head.setAlign("center");
		run(head, row);
		row.doEndTag();
		table.doEndTag();
		// Only the first field has a head, so the name cell past it is written plain.
		assertTrue(output().contains("<td align='center' style=\"text-align:  center\" >1    </td>    <td>Alice    </td>"));

		// Reopened with no head rows, every cell is written plain.
		open(table, null).doEndTag();
		assertTrue(output().contains("<td>1    </td>    <td>Alice    </td>"));
	}

	@Test
	public void headRowWithoutColumnsFails() throws Exception {
		TableTag table = table("id");
		try {
			open(new TabHeadRowTag(), table).doEndTag();
			throw new AssertionError("no error");
		} catch (JspException e) {
			// The message must match exactly, trailing space included.
			assertEquals("not rows ", e.getMessage());
		}
	}

	@Test
	public void linkFieldLinksEachCellToItsRowKey() throws Exception {
		// name(url) makes the name a link, with {id} replaced by the row's id: Bob's row links to
		// view.do?id=2 in a dialog.
		TableTag table = table("id,name(user/view.do?id={id})");
		headRow(table, "ID", "Name");
		table.doEndTag();

		assertTrue(output().contains("<td><a href=\"/app/user/view.do?id=2\" target=\"dialog\" >Bob &lt;b&gt; </a>"));
	}

	@Test
	public void checkDataChecksTheMatchingRowOrMarksItsIndex() throws Exception {
		// chosen holds id 2, so only Bob's row matches.
		request.setAttribute("chosen", list(row("id", "2")));
		TableTag table = table("id,name");
		table.setCheckData("chosen");
		table.setCheckFlag("true");
		headRow(table, "ID", "Name");
		table.doEndTag();
		String html = output();
		assertTrue(html.contains("value=\"{id:'1',name:'Alice'}\"/>"));
		assertTrue(html.contains("value=\"{id:'2',name:'Bob \\u003cb\\u003e'}\" checked />"));

		// Without checkFlag, the match is marked by its index instead: selectedIndex='1' for Bob,
		// the second row.
		table.setCheckFlag(null);
		open(table, null);
		headRow(table, "ID", "Name");
		table.doEndTag();
		assertTrue(output().contains("'}\" selectedIndex='1' />"));
	}

	@Test
	public void fieldThatCannotBeReadFailsTheTable() throws Exception {
		// PageInfo can supply sorterName but has no missing field, so ending the table fails with
		// a message naming that field.
		request.setAttribute("users", list(new PageInfo()));
		TableTag table = table("sorterName,missing");
		headRow(table, "Sort", "Missing");
		try {
			table.doEndTag();
			throw new AssertionError("no error");
		} catch (JspException e) {
			assertTrue(e.getMessage().startsWith("check=:missing====>"));
		}
	}

	@Test
	public void toolbarFillsLabelsTargetsAndClassesByFuncClass() throws Exception {
		TableTag table = table("id");
		// Each funclass without a name or target gets defaults: add opens a dialog with the 添加
		// label, delete adds rel='orderIndexs' and a confirm title, export-xls gets class icon and
		// target dwzExport, and a null funclass gets class icon in a dialog.
		func(table, "add", null, null);
		func(table, "delete", null, "selectedTodo");
		func(table, "edit", "Change", null);
		func(table, "export-xls", null, null);
		func(table, null, null, null);
		// A funclass without defaults keeps its own class, name and target.
		func(table, "lock", "Lock", "ajaxTodo");
		FuncTag hidden = new FuncTag();
		hidden.setFunclass("audit");
		hidden.setCallback("reload");
		hidden.setHidden("true");
		// A hidden function without a URL is written with /app/null, its callback and
		// display:none.
		run(hidden, table);
		headRow(table, "ID");
		table.doEndTag();

		String html = output();
		assertTrue(html.contains("<a class=\"add\" href=\"/app/user/add.do\" target='dialog' ><span>添加</span>"));
		assertTrue(html.contains("<a class=\"delete\" href=\"/app/user/delete.do\" target='selectedTodo' rel='orderIndexs' title=\"您确定要删除吗?\" ><span>删除</span>"));
		assertTrue(html.contains("<a class=\"edit\" href=\"/app/user/edit.do\" target='dialog' ><span>Change</span>"));
		assertTrue(html.contains("<a class=\"icon\" href=\"/app/user/export-xls.do\" target='dwzExport' ><span>导出EXCEL</span>"));
		assertTrue(html.contains("<a class=\"icon\" href=\"/app/user/null.do\" target='dialog' ><span>功能</span>"));
		assertTrue(html.contains("<a class=\"lock\" href=\"/app/user/lock.do\" target='ajaxTodo' ><span>Lock</span>"));
		assertTrue(html.contains("<a class=\"audit\" href=\"/app/null\" callback=\"reload\" style=\"display:none\"  >"));
	}

	@Test
	public void lookupModeKeepsOnlyLookupFunctionsAndAddsBringBack() throws Exception {
		// With lookup set to "1", only functions of type lookup are kept and each row gets a
		// bring-back link holding its fields.
		request.setAttribute("lookup", "1");
		TableTag table = table("id,name");
		func(table, "add", null, null);
		FuncTag find = new FuncTag();
		find.setFuncType("lookup");
		find.setName("Find");
		find.setUrl("user/find.do");
		run(find, table);
		headRow(table, "ID", "Name");
		table.doEndTag();

		String html = output();
		assertFalse(html.contains("add.do"));
		assertTrue(html.contains("<li><a class=\"icon\" href=\"/app/user/find.do\" ><span>Find</span></a></li>"));
		assertTrue(html.contains("<th> 查找带回   </th>"));
		assertTrue(html.contains("href=\"javascript:$.bringBack({ id:'1',name:'Alice' })\""));
	}

	@Test
	public void paginationDefaultsToTheBuiltInPageSizesOnTop() throws Exception {
		TableTag table = table("id");
		// Pagination with no settings offers 10, 15, 20 and 50 per page, uses 10, has a null total
		// and sits above the table.
		TabFyTag page = run(new TabFyTag(), table);
		headRow(table, "ID");
		table.doEndTag();

		String html = output();
		assertTrue(html.contains("<option value=\"10\">10</option>\n   <option value=\"15\">15</option>\n   <option value=\"20\">20</option>\n   <option value=\"50\">50</option>"));
		assertTrue(html.contains("totalCount=\"null\"  pageNumShown=\"0\"  numPerPage=\"10\" currentPage=\"1\" >"));
		assertTrue(html.indexOf("class=\"pages\"") < html.indexOf("<table"));

		// With a custom list, the first entry, 3, becomes the page size.
		page.setPageSizeList("3,6");
		run(page, open(table, null));
		headRow(table, "ID");
		table.doEndTag();
		assertTrue(output().contains("numPerPage=\"3\""));
	}

	@Test
	public void paginationMovesBelowTheTableForBottom() throws Exception {
		TableTag table = table("id");
		TabFyTag page = new TabFyTag();
		// "Bottom" is matched in any case and moves the pager below the table; currentSize 25
		// marks that option selected.
		page.setPosition("Bottom");
		page.setPageSizeList("5,25");
		page.setCurrentSize("25");
		page.setTotal("40");
		run(page, table);
		headRow(table, "ID");
		table.doEndTag();

		String html = output();
		assertTrue(html.indexOf("class=\"pages\"") > html.indexOf("</table>"));
		assertTrue(html.contains("<option value=\"25\"  selected >25</option>"));
		assertTrue(html.contains("<span>条，共40条</span>"));

		// A new pagination tag with no position goes back above the table, so the table keeps no
		// position from the earlier run.
		run(new TabFyTag(), open(table, null));
		headRow(table, "ID");
		table.doEndTag();
		html = output();
		assertTrue(html.indexOf("class=\"pages\"") < html.indexOf("<table"));
	}
}
