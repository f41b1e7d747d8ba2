/*
 * Tests TreeTag, with FuncTag children, and TreeMemuTag against a request attribute "depts" that
 * holds a two-level TreeInfo tree, checking the nested ul and li markup in plain, lookup, check
 * and menu modes. Node "1" has child "11"; node "2" carries checkstate 1 and rel "branchBox",
 * which the tests use to see the checked and rel attributes. Tags render the whole tree on end,
 * and output() isolates each run.
 */
package com.bratetra.taglib;

import static org.junit.Assert.assertTrue;

import com.bratetra.common.model.TreeInfo;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.junit.Before;
import org.junit.Test;

public class TreeTagsTest extends TagTestSupport {

	/**
	 * The id doubles as the node's value, and child nodes are set only when some are given, so
	 * leaves keep their default.
	 */
	private static TreeInfo node(String id, String text, TreeInfo... children) {
		TreeInfo node = new TreeInfo();
		node.setId(id);
		node.setText(text);
		node.setValue(id);
		node.setHref("dept.do?id=" + id);
		if (children.length > 0)
			node.setChildNodes(list(children));
		return node;
	}

	@Before
	public void depts() {
		// The apostrophe in "Head's office" lets the lookup test check how quotes are escaped.
		List<TreeInfo> depts = list(node("1", "Head's office", node("11", "Sales")), node("2", "Branch"));
		depts.get(1).setCheckstate(1);
		depts.get(1).setRel("branchBox");
		request.setAttribute("depts", depts);
	}

	/**
	 * Runs one FuncTag as a finished child of the tree, always targeting "dialog".
	 */
	private void func(TreeTag tree, String type, String url, String key) throws JspException {
		FuncTag func = new FuncTag();
		func.setFuncType(type);
		func.setUrl(url);
		func.setKey(key);
		func.setTarget("dialog");
		run(func, tree);
	}

	@Test
	public void treeWritesNestedNodesAndRightClickLinks() throws Exception {
		TreeTag tree = new TreeTag();
		tree.setDateName("depts");
		tree.setTreeFolder("true");
		tree.setUrl("dept/view.do");
		tree.setNodeKey("deptId");
		tree.setTarget("navTab");
		open(tree, null);
		func(tree, "addDept", "dept/add.do", "parentId");
		func(tree, "delDept", "dept/delete.do?confirm=1", "deptId");
		tree.doEndTag();

		String html = output();
		assertTrue(html.startsWith("        <ul class=\"tree      treeFolder         expand    \" > \n"));
		// The function URL is prefixed with the context path, and the key is appended as
		// parentId={treeKey}.
		assertTrue(html.contains("<a  id='addDept' style=\"display:none\"  href=\"/app/dept/add.do?parentId={treeKey}\" target=\"dialog\" rel ='null' >"));
		// This URL already has a query, so the key is joined with & instead of ?.
		assertTrue(html.contains("href=\"/app/dept/delete.do?confirm=1&deptId={treeKey}\""));
		// Node links are built from the tree's url and nodeKey, not from the href set in node(),
		// and the child's ul sits inside its parent's li.
		assertTrue(html.contains("<li><a  tvalue=\"1\" href=\"dept/view.do?deptId=1\"  target=\"navTab\"  > Head's office</a>          <ul> \n"
				+ "            <li><a  tvalue=\"11\" href=\"dept/view.do?deptId=11\"  target=\"navTab\"  > Sales</a> </li> \n       </ul> \n </li>"));
		assertTrue(html.contains("href=\"dept/view.do?deptId=2\"  target=\"navTab\" rel=\"branchBox\"  > Branch</a>"));
	}

	@Test
	public void lookupTreeBringsBackTheRequestedKeys() throws Exception {
		// The lookup attribute together with the keyId and keyName parameters switches links to a
		// bringBack onclick; the expected text shows the apostrophe escaped and target "null"
		// because none was set.
		request.setAttribute("lookup", "1");
		request.addParameter("keyId", "deptId");
		request.addParameter("keyName", "deptName");
		TreeTag tree = new TreeTag();
		tree.setDateName("depts");
		run(tree, null);
		assertTrue(output().contains("<li><a  tvalue=\"1\" onclick=\"$.bringBack({'deptId':'1','deptName':'Head\\'s office' })\"  target=\"null\"  >"));
	}

	@Test
	public void checkTreeMarksCheckedNodes() throws Exception {
		TreeTag tree = new TreeTag();
		tree.setDateName("depts");
		tree.setName("deptIds");
		tree.setTreeCheck("true");
		run(tree, null);
		String html = output();
		// Only node 2, which has checkstate 1, gets checked="true"; node 11 has no checked
		// attribute.
		assertTrue(html.contains("<li><a  tvalue=\"2\" tname=\"deptIds\" checked=\"true\" > Branch</a>"));
		assertTrue(html.contains("<li><a  tvalue=\"11\" tname=\"deptIds\" > Sales</a>"));
	}

	@Test
	public void treeMenuHangsTheNodesUnderARootNode() throws Exception {
		TreeMemuTag menu = new TreeMemuTag();
		menu.setContentId("depts");
		// The "checked" type is asserted to give the treeCheck class and an oncheck attribute, and
		// a leading node with tvalue "0" wraps the rest, with leaves carrying their text as tname.
		menu.setTreeType("checked");
		run(menu, null);
		String html = output();
		assertTrue(html.contains("<ul class=\"tree      treeCheck         expand            \" oncheck=\"kkk\" > \n"
				+ "       <li><a  tvalue=\"0\" >根节点</a> \n            <ul> \n      <li><a  tvalue=\"1\" >Head's office</a> \n"
				+ "            <ul> \n            <li><a  tname=\"Sales\" tvalue=\"11\" >  Sales  </a>  </li> \n"));
		assertTrue(html.contains("<li><a  tname=\"Branch\" tvalue=\"2\" checked=\"true\" >  Branch  </a>"));
		assertTrue(html.contains("width:260px;   height:320px;"));
		// The same tag object is run again with no type; since output() returns only new text, the
		// assertion covers just this second rendering, where node 2 shows its rel.
		menu.setTreeType(null);
		run(menu, null);
		assertTrue(output().contains("rel=\"branchBox\"  >  Branch  </a>  </li>"));
	}
}
