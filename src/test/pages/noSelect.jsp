<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:query objectid="rs" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">DELETE FROM item WHERE id = 0</vs:query>
