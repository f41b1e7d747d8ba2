<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,com.bratetra.common.model.PageInfo" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%
    List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
    String[][] rows = {{"1", "Alice", "alice@example.com", "admin"}, {"2", "Bob", "bob@example.com", "user"},
            {"3", "Carol <C&O>", "carol@example.com", "user"}};
    for (String[] row : rows) {
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("id", row[0]);
        user.put("name", row[1]);
        user.put("email", row[2]);
        user.put("role", row[3]);
        users.add(user);
    }
    request.setAttribute("users", users);
    // Rows whose id is in this list get a checked checkbox.
    List<Map<String, Object>> checkedUsers = new ArrayList<Map<String, Object>>();
    checkedUsers.add(Collections.<String, Object>singletonMap("id", "2"));
    request.setAttribute("checkedUsers", checkedUsers);
    PageInfo pageInfo = new PageInfo();
    pageInfo.setSorterName("name");
    pageInfo.setSorterDirection("asc");
    request.setAttribute("pageInfo", pageInfo);
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>List tables</title></head>
<body>
<h2>List table with toolbar, links, checkboxes and pagination on top</h2>
<b:table id="userTable" dataName="users" idName="id" fieldNames="id,name(user/view.do?id={id}),email,role"
         checkFlag="true" needIndex="true" checkData="checkedUsers" dbClickUrl="user/view.do">
    <b:func funclass="add" url="user/add.do"/>
    <b:func funclass="delete" url="user/delete.do" target="selectedTodo"/>
    <b:func funclass="edit" url="user/edit.do"/>
    <b:func funclass="export-xls" url="user/export.do"/>
    <b:func funclass="export-pdf" url="user/export.do?type=pdf"/>
    <b:func name="Audit" url="user/audit.do"/>
    <b:func funclass="lock" name="Lock" url="user/lock.do" target="ajaxTodo"/>
    <b:func funclass="unlock" name="Unlock" url="user/unlock.do" target="ajaxTodo" callback="reloadUsers" hidden="true"/>
    <b:tabFy total="3" currentNum="1" currentSize="15" showNum="5"/>
    <b:tabHeadRow>
        <b:tabHead label="Users" colspan="4"/>
    </b:tabHeadRow>
    <b:tabHeadRow>
        <b:tabHead label="ID" width="40" align="center"/>
        <b:tabHead label="Name" ordField="name"/>
        <b:tabHead label="E-mail" cssClass="mail"/>
        <b:tabHead label="Role" filterField="role"/>
    </b:tabHeadRow>
</b:table>

<h2>Lookup mode, pagination at the bottom</h2>
<% request.setAttribute("lookup", "1"); %>
<b:table id="lookupTable" dataName="users" idName="id" fieldNames="id,name">
    <b:func funcType="lookup" name="Find" url="user/find.do"/>
    <b:func funclass="add" url="user/add.do"/>
    <b:tabFy position="bottom" total="3" pageSizeList="5,10"/>
    <b:tabHeadRow>
        <b:tabHead label="ID"/>
        <b:tabHead label="Name"/>
    </b:tabHeadRow>
</b:table>
<% request.removeAttribute("lookup"); %>

<h2>Page sizes from the list, pagination on top</h2>
<b:table id="smallTable" dataName="users" idName="id" fieldNames="id,name">
    <b:tabFy pageSizeList="12,24"/>
    <b:tabHeadRow><b:tabHead label="ID"/><b:tabHead label="Name"/></b:tabHeadRow>
</b:table>
<b:table id="tinyTable" dataName="users" idName="id" fieldNames="id,name">
    <b:tabFy pageSizeList="3,6"/>
    <b:tabHeadRow><b:tabHead label="ID"/><b:tabHead label="Name"/></b:tabHeadRow>
</b:table>
</body>
</html>
