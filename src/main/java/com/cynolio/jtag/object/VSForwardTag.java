/*
 * Forwards the request to uri when the tag ends and stops the rest of the current page. Values
 * given to putParameter, the VSParamParent method, are stored as request attributes, so the
 * forward target can read them because it shares the request.
 */
package com.cynolio.jtag.object;

import com.cynolio.jtag.utility.VSParamParent;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
      @jsp.tag
      name = "forward"
      type = "EMPTY"
*/

public class VSForwardTag extends TagSupport implements VSParamParent
{
	protected String uri = null;

	public void release()
	{
		super.release();
		uri = null;
	}

	public int doStartTag() throws JspException
	{
		// Any body is evaluated first, so its work is done before doEndTag forwards.
		return(EVAL_BODY_INCLUDE);
	}

	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.forward(uri);
		}
		catch(IOException e)
		{
			throw new JspTagException(e.getMessage());
		}
		catch(ServletException e)
		{
			throw new JspTagException(e.getMessage());
		}
		// SKIP_PAGE stops the remainder of this page from running after the forward.
		return(SKIP_PAGE);
	}

	// VSParamParent implementation methods

	public void putParameter(String name, Object value)
	{
		pageContext.setAttribute(name, value, PageContext.REQUEST_SCOPE);
	}

	// Attribute setter methods

    /**
      @jsp.attribute
        description = "Uri"
        required = "true"
        rtexprvalue = "true"
      */

	public String getUri()
	{
    	return(uri);
	}

	public void setUri(String uri)
	{
    	this.uri = uri;
	}
}
