<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%
    Map<String, String> roles = new LinkedHashMap<String, String>();
    roles.put("Administrator", "1");
    roles.put("User", "2");
    roles.put("Guest", "3");
    request.setAttribute("roles", roles);
    request.setAttribute("sizes", Collections.singletonMap("Large", "L"));
    // The signed-in user may edit users, but not delete them.
    Map<String, List<String>> role = new HashMap<String, List<String>>();
    role.put("USER", Arrays.asList("EDIT"));
    session.setAttribute("SESSION_USER_ROLE_LIST", Collections.singletonList(role));
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Forms and controls</title></head>
<body>
<h2>Form</h2>
<b:form rel="searchBox"><b:select keyName="roles" name="firstRole" type="radio" label="First role"/></b:form>
<b:form rel="searchBox"><b:select keyName="sizes" name="firstSize" type="radio" label="First size"/></b:form>
<b:form id="userForm" action="user/save.do" rel="userBox">
    <p><b:label key="user.name"/> <input name="name"></p>
    <p><b:label key="user.email" separator=" "/> <input name="email"></p>
    <p><b:label key="user.phone" val="Phone (no bundle text)"/> <input name="phone"></p>
    <p><b:select keyName="roles" id="role" name="role" label="Role" withBlankOption="true" val="2" width="120"/></p>
    <p><b:select keyName="roles" name="roleRadio" type="radio" label="Main role" val="1"/></p>
    <p><b:select keyName="roles" name="roleCheck" type="checkbox" label="Roles" val="1,3" multiple="true"/></p>
    <b:button val="Save" type="submit"/>
    <b:button val="Edit" menuCode="USER" funcCode="EDIT"/>
    <b:button val="Delete" menuCode="USER" funcCode="DELETE"/>
    <b:button val="Locked" disabled="true"/>
    <b:button val="Back" linkurl="index.jsp"/>
</b:form>

<h2>Alert-message buttons</h2>
<b:altMsg btype="error" tipinfo="The name is missing"/>
<b:altMsg btype="info"/>
<b:altMsg btype="warn" tipinfo="Unsaved changes"/>
<b:altMsg btype="correct"/>
</body>
</html>
