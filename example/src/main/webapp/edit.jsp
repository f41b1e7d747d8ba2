<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%
    List<Map<String, Object>> orders = new LinkedList<Map<String, Object>>();
    String[][] rows = {{"101", "Paper", "20", "1", "2026-12-20"}, {"102", "Ink", "3", "0", "2027-01-05"}};
    for (String[] row : rows) {
        Map<String, Object> order = new HashMap<String, Object>();
        order.put("id", row[0]);
        order.put("product", row[1]);
        order.put("qty", row[2]);
        order.put("status", row[3]);
        order.put("due", row[4]);
        // The editable table's first column is the operation column, read from the field op.
        order.put("op", "");
        orders.add(order);
    }
    request.setAttribute("orders", orders);
    // Shown name -> stored value, for select columns.
    Map<String, String> statusMap = new LinkedHashMap<String, String>();
    statusMap.put("Open", "1");
    statusMap.put("Closed", "0");
    request.setAttribute("statusMap", statusMap);
    // The signed-in user may delete orders, but not export them.
    Map<String, List<String>> role = new HashMap<String, List<String>>();
    role.put("ORDER", Arrays.asList("DELETE"));
    session.setAttribute("SESSION_USER_ROLE_LIST", Collections.singletonList(role));
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Edit tables</title></head>
<body>
<h2>Edit table</h2>
<b:editTable dataName="orders" objKeyName="id" editUrl="order/save.do" dltUrl="order/delete.do" addButton="Add order" eventUrl="order/view.do?club=7">
    <b:tEditHide name="customerId" val="7"/>
    <b:tEditRow>
        <b:tEditableCol label="Product" name="product" cssClass="wide"/>
        <b:tEditableCol label="Qty" name="qty" align="right"/>
        <b:tEditableCol label="Status" name="status" type="select" fieldEnNm="statusMap"/>
    </b:tEditRow>
</b:editTable>

<h2>Editable table</h2>
<b:editableTable id="orderGrid" dataName="orders" objKeyName="id" submitUrl="order/saveAll.do" addBtnName="Add" subBtnName="Save">
    <b:tEditHide name="customerId" val="7"/>
    <b:tEditableFunc funclass="add" name="Add" url="order/add.do" target="dialog" dialogWidth="500px"/>
    <b:tEditableFunc funclass="delete" name="Delete" url="order/delete.do" menucode="ORDER" funccode="DELETE"/>
    <b:tEditableFunc funclass="icon" name="Export" url="order/export.do" menucode="ORDER" funccode="EXPORT"/>
    <b:tEditablePage total="2" showNum="5" position="bottom"/>
    <b:tEditableRow>
        <b:tEditableCol label="Product" name="product" required="true"/>
        <b:tEditableCol label="Status" name="status" type="select" fieldEnNm="statusMap"/>
        <b:tEditableCol label="Due" name="due" type="date" dateformat="yyyy-MM-dd" cssClass="date"/>
    </b:tEditableRow>
</b:editableTable>

<h2>Editable table, status as plain text</h2>
<b:editableTable id="orderList" dataName="orders" objKeyName="id" submitUrl="order/saveAll.do" addBtnName="Add" subBtnName="Save">
    <b:tEditableRow>
        <b:tEditableCol label="Product" name="product"/>
        <b:tEditableCol label="Status" name="status"/>
    </b:tEditableRow>
</b:editableTable>
</body>
</html>
