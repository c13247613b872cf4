<html><body>
<h1>forward</h1>
<p>Forwarded here from forward.jsp.</p>
</body></html>
