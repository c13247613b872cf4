<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:update objectid="u" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">DELETE FROM note WHERE id = 9</vs:update>
<vs:update objectid="u" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">INSERT INTO note (id, body) VALUES (9, 'seen')</vs:update>
<vs:query objectid="rs" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT body FROM note WHERE id = 9</vs:query>
rows [<vs:rsIterator id="rs" scope="page" objectid="row"><vs:getProperty id="row" property="BODY"/>;</vs:rsIterator>]
