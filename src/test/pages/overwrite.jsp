<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:query objectid="kept" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT name FROM item WHERE id = 1</vs:query>
<%-- With overwrite off the existing ResultSet stays and this SQL, which would fail, never runs. --%>
<vs:query objectid="kept" overwrite="false" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT name FROM no_such_table</vs:query>
kept [<vs:rsIterator id="kept" scope="page" objectid="row"><vs:getProperty id="row" property="NAME"/></vs:rsIterator>]
