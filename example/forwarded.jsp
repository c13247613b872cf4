<html><body>
<h1>forward</h1>
<p>Forwarded here from forward.jsp with greeting: ${requestScope.greeting}, items: ${requestScope.items}</p>
</body></html>
