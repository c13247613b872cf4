<%@ taglib uri="urn:cynolio:jtag" prefix="vs" %>
<html><body>
<h1>dateFormat</h1>
<p>Long, en_US: <vs:dateFormat day="14" month="3" year="2026" language="en" country="US" datestyle="long"/></p>
<p>Long, fr_FR: <vs:dateFormat day="15" month="3" year="2026" language="fr" country="FR" datestyle="long"/></p>
<p>Short with time, fr_FR: <vs:dateFormat day="14" month="3" year="2026" hours="9" minutes="30" language="fr" country="FR" datestyle="short" displaytime="true" timestyle="short"/></p>
</body></html>
