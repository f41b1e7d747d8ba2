<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Layout</title></head>
<body>
<h2>Nav tab bar</h2>
<b:navtab mainId="home" mainName="Home"><div class="navTab-panel">Home page content.</div></b:navtab>

<h2>Tabs</h2>
<b:tab currentIndex="0" eventType="click" height="200px" width="400">
    <b:tabPage tabNames="Profile"><p>Profile of the current user.</p></b:tabPage>
    <b:tabPage tabNames="Orders" url="order/list.do"/>
</b:tab>
<b:tab currentIndex="0" eventType="click" height="200px" width="400">
    <b:tabPage tabNames="Settings"><p>Settings of the current user.</p></b:tabPage>
</b:tab>
<b:tab currentIndex="0" eventType="click" height="200px" width="400"></b:tab>

<h2>Group box</h2>
<b:groupBox id="address" title="Address" collapsible="true" hasBorderTop="false" width="400px">
    <p>Street, city and postal code.</p>
</b:groupBox>

<h2>Panel</h2>
<b:panel title="Notes" height="120px" collapse="false" width="400px">
    <p>Panel content.</p>
</b:panel>
</body>
</html>
