/*
 * Passes one name and value pair to the nearest enclosing VSParamParent during that parent's body,
 * which runs its own step after its params have reported.
 */
package com.cynolio.jtag.utility;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Hands one named value to the nearest enclosing VSParamParent, such as a forward or a SQL tag,
 * when the parent's body runs.
 */
public class VSParamTag extends TagSupport
{
	protected String name = null;
	protected Object value = null;

	public void release()
	{
		super.release();
		// A container may pool and reuse a tag instance, so clearing both fields keeps a later use
		// from inheriting this use's name and value.
		name = null;
		value = null;
	}

	public int doStartTag() throws JspException
	{
		VSParamParent parent = (VSParamParent)findAncestorWithClass(this, VSParamParent.class);
		parent.putParameter(name, value);
		// The tag acts only through its parent and has no body of its own.
		return(SKIP_BODY);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
