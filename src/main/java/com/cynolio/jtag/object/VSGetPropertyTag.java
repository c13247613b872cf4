/*
 * Prints one value from a HashMap stored under id in page scope, which is the only scope this
 * class sets. The entry keyed by property is cast to String and written to the page output.
 */
package com.cynolio.jtag.object;

import java.util.HashMap;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
@jsp.tag
   name="getProperty"
   type="EMPTY"
*/

public class VSGetPropertyTag extends TagSupport
{
	protected String id = null;
	protected String property = null;
	protected int scope = PageContext.PAGE_SCOPE;

	/**
	@jsp.attribute
		description="Name of the bean instance"
		required="true"
		rtexprvalue="true"
	*/

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return(id);
	}

	/**
	@jsp.attribute
		description="Name of the property to retrieve"
		required="true"
		rtexprvalue="true"
	*/

	public void setProperty(String property)
	{
		this.property = property;
	}

	public String getProperty()
	{
		return(property);
	}

	public int getScope()
	{
		return(scope);
	}

	public void release()
	{
		super.release();
		id = null;
		property = null;
		scope = PageContext.PAGE_SCOPE;
	}


	public int doStartTag() throws JspException
	{
		try
		{
			// A missing map throws a NullPointerException at map.get, and a value that is not a
			// String throws a ClassCastException; the catch turns both into a JspTagException.
			HashMap map = (HashMap)pageContext.getAttribute(getId(), getScope());
			// A key that is absent from the map gives null, which JspWriter prints as the text
			// "null".
			pageContext.getOut().print((String)map.get(getProperty()));
			return(SKIP_BODY);
		}
		catch(Exception e)
		{
			throw new JspTagException(e.getMessage());
		}
	}
}
