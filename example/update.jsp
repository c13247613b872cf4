<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>update in a transaction</h1>
<%-- The three statements commit together at the end of the transaction. --%>
<vs:transaction>
<vs:update objectid="cleared" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">DELETE FROM note</vs:update>
<vs:update objectid="first" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">
	INSERT INTO note (id, body) VALUES (?, ?)<vs:param name="id" value="${1}"/><vs:param name="body" value="Buy apples"/>
</vs:update>
<vs:update objectid="second" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">
	INSERT INTO note (id, body) VALUES (?, ?)<vs:param name="id" value="${2}"/><vs:param name="body" value="Paint the fence"/>
</vs:update>
</vs:transaction>
<vs:query objectid="notes" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT id, body FROM note ORDER BY id</vs:query>
<ul><vs:rsIterator id="notes" scope="page" objectid="row"><li><vs:getProperty id="row" property="ID"/> <vs:getProperty id="row" property="BODY"/></li></vs:rsIterator></ul>
</body></html>
