<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>transaction</h1>
<%-- Both queries run on the transaction's one connection. --%>
<vs:transaction>
<vs:query objectid="first" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT name FROM item WHERE id = 1</vs:query>
<vs:query objectid="total" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT COUNT(*) AS items FROM item</vs:query>
<p>First: <vs:rsIterator id="first" scope="page" objectid="row"><vs:getProperty id="row" property="NAME"/></vs:rsIterator></p>
<p>Items: <vs:rsIterator id="total" scope="page" objectid="row"><vs:getProperty id="row" property="ITEMS"/></vs:rsIterator></p>
</vs:transaction>
</body></html>
