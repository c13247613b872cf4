<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<% pageContext.setAttribute("colours", java.util.Arrays.asList("red", "green", "blue", "black", "white")); %>
<html><body>
<h1>iterator</h1>
<p>Forward from 1, at most 3: <vs:iterator id="colours" scope="page" objectid="colour" start="1" max="3">${colour} </vs:iterator></p>
<p>Backward: <vs:iterator id="colours" scope="page" objectid="colour" forward="false">${colour} </vs:iterator></p>
</body></html>
