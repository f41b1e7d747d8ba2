<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>bratetra taglib examples</title></head>
<body>
<h1>bratetra taglib examples</h1>
<p>Each page puts its own sample data into request attributes and shows the markup its tags write.
The DWZ and FusionCharts browser scripts are not included, so the markup is shown unstyled.</p>
<ul>
    <li><a href="lists.jsp">List tables</a>: table, tabHeadRow, tabHead, func, tabFy</li>
    <li><a href="edit.jsp">Edit tables</a>: editTable, tEditRow, editableTable, tEditableRow, tEditableCol, tEditHide, tEditableFunc, tEditablePage</li>
    <li><a href="selectors.jsp">Selectors</a>: doubleBox, dragBox, dragTable, dragCol</li>
    <li><a href="forms.jsp">Forms and controls</a>: form, button, altMsg, label, select</li>
    <li><a href="layout.jsp">Layout</a>: tab, tabPage, groupBox, panel, navtab</li>
    <li><a href="trees.jsp?keyId=deptId&amp;keyName=deptName">Trees</a>: tree, func, treeMemu</li>
    <li><a href="charts.jsp">Charts</a>: lineChart, pieChart, funnelChart, pyramidChart, angularGaugeChart, linearGaugeChart, thermometerGaugeChart</li>
</ul>
</body>
</html>
