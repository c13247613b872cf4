<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>if, elseIf, else</h1>
<%-- For 1 both the if and the elseIf are true: only the first true branch renders. --%>
<% for (int n = 1; n <= 3; n++) { pageContext.setAttribute("n", n); %>
<p>${n}: <vs:if name="size" condition="${n < 2}">one</vs:if><vs:elseIf name="size" condition="${n < 3}">two</vs:elseIf><vs:else name="size">many</vs:else></p>
<% } %>
</body></html>
