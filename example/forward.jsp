<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:forward uri="/forwarded.jsp"/>
<p>Not shown: the forward stops this page.</p>
