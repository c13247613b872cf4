<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<%-- The second tag reuses the pooled handler of the first. --%>
<vs:properties objectid="settings" objectscope="page" filename='<%= application.getRealPath("/WEB-INF/example.properties") %>'/>
<vs:properties objectid="settings" objectscope="page" filename="missing.properties"/>
