<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,com.bratetra.common.model.TreeInfo" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%!
    private static TreeInfo node(String id, String text, TreeInfo... children) {
        TreeInfo node = new TreeInfo();
        node.setId(id);
        node.setText(text);
        node.setValue(id);
        node.setHref("dept/view.do?deptId=" + id);
        node.setRel("deptPanel");
        if (children.length > 0) {
            node.setChildNodes(new ArrayList<TreeInfo>(Arrays.asList(children)));
        }
        return node;
    }
%>
<%
    List<TreeInfo> depts = new ArrayList<TreeInfo>();
    depts.add(node("1", "Head office", node("11", "Sales"), node("12", "Finance")));
    depts.add(node("2", "Branch"));
    depts.get(0).getChildNodes().get(0).setCheckstate(1);
    request.setAttribute("depts", depts);
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Trees</title></head>
<body>
<h2>Tree with right-click functions</h2>
<b:tree id="deptTree" dateName="depts" url="dept/view.do" nodeKey="deptId" target="navTab" rel="deptBox" treeFolder="true">
    <b:func funcType="addDept" name="Add" url="dept/add.do" key="parentId" target="dialog" rel="deptDialog"/>
    <b:func funcType="delDept" name="Delete" url="dept/delete.do?confirm=1" key="deptId" target="ajaxTodo" callback="refreshTree"/>
</b:tree>

<h2>Tree with check boxes</h2>
<b:tree dateName="depts" name="deptIds" treeCheck="true"/>

<h2>Lookup tree (brings back the request's keyId and keyName fields)</h2>
<% request.setAttribute("lookup", "1"); %>
<b:tree dateName="depts" target="navTab"/>
<% request.removeAttribute("lookup"); %>

<h2>Tree menus</h2>
<b:treeMemu contentId="depts" width="200" height="150"/>
<b:treeMemu contentId="depts" treeType="checked"/>
</body>
</html>
