/*
 * Resolves a scope name to a PageContext scope constant, then sets, reads or removes one named
 * attribute in that scope. Each of the three methods repeats the same name-to-scope mapping, and a
 * null or unrecognized name falls back to page scope.
 */
package com.cynolio.jtag.utility;

import javax.servlet.jsp.PageContext;

public final class VSJtagUtility {
	
	/**
	 * Scope used whenever the given name is null or matches none of the four known names.
	 */
	protected static final int DEFAULT_SCOPE = PageContext.PAGE_SCOPE;
	
	private VSJtagUtility ()
	{		
	}

	public static void setAttribute(PageContext context, String scopeName, String id, Object obj) {
		// This starting value is what catches unknown names, since matching is case-sensitive:
		// "Session" falls through every branch and stays in page scope.
		int scopeId = DEFAULT_SCOPE;
		if (scopeName == null)
			scopeId = DEFAULT_SCOPE;
		else if (scopeName.equals("page"))
			scopeId = PageContext.PAGE_SCOPE;
		else if (scopeName.equals("application"))
			scopeId = PageContext.APPLICATION_SCOPE;
		else if (scopeName.equals("session"))
			scopeId = PageContext.SESSION_SCOPE;
		else if (scopeName.equals("request"))
			scopeId = PageContext.REQUEST_SCOPE;
		context.setAttribute(id, obj, scopeId);
	}

	public static Object getAttribute(PageContext context, String scopeName, String id) {
		int scopeId = DEFAULT_SCOPE;
		if (scopeName == null)
			scopeId = DEFAULT_SCOPE;
		else if (scopeName.equals("page"))
			scopeId = PageContext.PAGE_SCOPE;
		else if (scopeName.equals("application"))
			scopeId = PageContext.APPLICATION_SCOPE;
		else if (scopeName.equals("session"))
			scopeId = PageContext.SESSION_SCOPE;
		else if (scopeName.equals("request"))
			scopeId = PageContext.REQUEST_SCOPE;
		// Looks only in the resolved scope; an attribute set under another scope is not found
		// here.
		return context.getAttribute(id, scopeId);
	}

	public static void removeAttribute(PageContext context, String scopeName, String id) {
		int scopeId = DEFAULT_SCOPE;
		if (scopeName == null)
			scopeId = DEFAULT_SCOPE;
		else if (scopeName.equals("page"))
			scopeId = PageContext.PAGE_SCOPE;
		else if (scopeName.equals("application"))
			scopeId = PageContext.APPLICATION_SCOPE;
		else if (scopeName.equals("session"))
			scopeId = PageContext.SESSION_SCOPE;
		else if (scopeName.equals("request"))
			scopeId = PageContext.REQUEST_SCOPE;
		context.removeAttribute(id, scopeId);
	}
}
