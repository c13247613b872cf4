<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<%-- The insert fails on a duplicate key, so the update before it is rolled back. --%>
<vs:transaction>
<vs:update objectid="u" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">UPDATE item SET colour = 'grey' WHERE id = 1</vs:update>
<vs:update objectid="u" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">INSERT INTO item (id, name) VALUES (2, 'again')</vs:update>
</vs:transaction>
