<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:dateFormat day="first" month="3" year="2026"/>
