<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:query objectid="rs" driver="org.h2.Driver" url="jdbc:h2:mem:example;DB_CLOSE_DELAY=-1">SELECT name FROM item WHERE colour IS NOT DISTINCT FROM ?<vs:param name="colour" value="${null}"/></vs:query>
rows [<vs:rsIterator id="rs" scope="page" objectid="row"><vs:getProperty id="row" property="NAME"/>;</vs:rsIterator>]
