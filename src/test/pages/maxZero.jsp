<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<% pageContext.setAttribute("five", java.util.Arrays.asList("a", "b", "c", "d", "e")); %>
<vs:iterator id="five" scope="page" objectid="x" max="0">${x}</vs:iterator>
