<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:forward uri="/forwarded.jsp"><vs:param name="greeting" value="Hello"/><vs:param name="items" value="${1 + 2}"/></vs:forward>
<p>Not shown: the forward stops this page.</p>
