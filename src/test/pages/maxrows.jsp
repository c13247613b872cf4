<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:query objectid="rs" maxrows="1" fetchsize="1" querytimeout="5" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT name FROM item ORDER BY id</vs:query>
rows [<vs:rsIterator id="rs" scope="page" objectid="row"><vs:getProperty id="row" property="NAME"/>;</vs:rsIterator>]
