<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>query</h1>
<h2>Through driver and url</h2>
<vs:query objectid="items" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">
	SELECT id, name, colour FROM item ORDER BY id
</vs:query>
<ul><vs:rsIterator id="items" scope="page" objectid="row"><li><vs:getProperty id="row" property="ID"/> <vs:getProperty id="row" property="NAME"/> (<vs:getProperty id="row" property="COLOUR"/>)</li></vs:rsIterator></ul>
<h2>Through the data source jdbc/example</h2>
<vs:query objectid="named" datasourcename="example">
	SELECT name FROM item WHERE colour IS NOT NULL ORDER BY name DESC
</vs:query>
<ul><vs:rsIterator id="named" scope="page" objectid="row"><li><vs:getProperty id="row" property="NAME"/></li></vs:rsIterator></ul>
<h2>With a param</h2>
<vs:query objectid="coloured" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">
	SELECT name FROM item WHERE colour = ?<vs:param name="colour" value="yellow"/>
</vs:query>
<ul><vs:rsIterator id="coloured" scope="page" objectid="row"><li><vs:getProperty id="row" property="NAME"/></li></vs:rsIterator></ul>
</body></html>
