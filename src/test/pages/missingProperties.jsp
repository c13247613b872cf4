<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:properties objectid="settings" objectscope="page" filename="missing.properties"/>
