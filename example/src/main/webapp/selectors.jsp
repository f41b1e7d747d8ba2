<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*" %>
<%@ taglib prefix="b" uri="http://www.bratetra.com/taglib" %>
<%
    List<Map<String, Object>> allUsers = new ArrayList<Map<String, Object>>();
    List<Map<String, Object>> chosenUsers = new ArrayList<Map<String, Object>>();
    String[][] rows = {{"1", "Alice", "alice@example.com"}, {"2", "Bob", "bob@example.com"}, {"3", "Carol", "carol@example.com"}};
    for (String[] row : rows) {
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("id", row[0]);
        user.put("name", row[1]);
        user.put("email", row[2]);
        (row[0].equals("3") ? chosenUsers : allUsers).add(user);
    }
    request.setAttribute("allUsers", allUsers);
    request.setAttribute("chosenUsers", chosenUsers);
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Selectors</title></head>
<body>
<h2>Double box</h2>
<b:doubleBox id="userBox" keyName="id" unselDataName="allUsers" selDataName="chosenUsers" selName="chosen" unSelName="free" boxWidth="260">
    <b:dragCol label="Name" valueName="name" width="100"/>
    <b:dragCol label="E-mail" valueName="email" nowrap="true"/>
</b:doubleBox>

<h2>Drag box, both tables filled</h2>
<b:dragBox id="userDrag" submitData="userIds" mode="both">
    <b:dragTable label="Free" dataName="allUsers" keyName="id" width="260">
        <b:dragCol label="Name" valueName="name"/>
        <b:dragCol label="E-mail" valueName="email" visible="false"/>
    </b:dragTable>
    <b:dragTable label="Chosen" dataName="chosenUsers" keyName="id" width="260">
        <b:dragCol label="Name" valueName="name"/>
        <b:dragCol label="E-mail" valueName="email" visible="false"/>
    </b:dragTable>
</b:dragBox>

<h2>Drag box, right table starts empty</h2>
<b:dragBox id="userPick" submitData="userIds" mode="other" toLeftBtnName="Remove" toRightBtnName="Add">
    <b:dragTable label="Free" dataName="allUsers" keyName="id">
        <b:dragCol label="Name" valueName="name" nowrap="true"/>
    </b:dragTable>
    <b:dragTable label="Chosen" dataName="chosenUsers" keyName="id">
        <b:dragCol label="Name" valueName="name" nowrap="true"/>
    </b:dragTable>
</b:dragBox>
</body>
</html>
