<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>properties</h1>
<vs:properties objectid="settings" objectscope="request" filename='<%= application.getRealPath("/WEB-INF/example.properties") %>'/>
<p>greeting: ${settings.greeting}</p>
</body></html>
