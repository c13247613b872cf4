<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<% pageContext.setAttribute("five", java.util.Arrays.asList("a", "b", "c", "d", "e")); pageContext.setAttribute("none", new java.util.ArrayList()); %>
<%-- Tags with the same attributes share a pooled handler: each reuses the one of the tag before it with those attributes. --%>
forward from 3, max 10 [<vs:iterator id="five" scope="page" objectid="x" start="3" max="10">${x}</vs:iterator>]
backward from 3, max 2 [<vs:iterator id="five" scope="page" objectid="x" forward="false" start="3" max="2">${x}</vs:iterator>]
backward from 9, max 2 [<vs:iterator id="five" scope="page" objectid="x" forward="false" start="9" max="2">${x}</vs:iterator>]
empty [<vs:iterator id="none" scope="page" objectid="x" start="3" max="10">${x}</vs:iterator>]
forward from 5, max 10 [<vs:iterator id="five" scope="page" objectid="x" start="5" max="10">${x}</vs:iterator>]
