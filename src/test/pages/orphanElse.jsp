<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<vs:else name="orphan">never</vs:else>
