/*
 * Renders the last branch of an if chain: it reads the Boolean page attribute keyed by name plus
 * "else" and writes its body only if no earlier branch ran.
 */
package com.cynolio.jtag.flowcontrols;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class VSElseTag extends BodyTagSupport
{

	
    protected String name = null;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	// BodyTag methods
	
	public int doStartTag() throws JspException
	{
		Boolean flag = (Boolean)pageContext.getAttribute(name + "else");
		if(flag == null)
		{
			throw new JspException("VSElse.doStartTag() - attribute " + name + "else not found");
		}
		// Removing the flag ends the chain, so a later else-if or else with the same name throws
		// unless a new if tag sets the flag again.
		pageContext.removeAttribute(name + "else");
		if(flag.booleanValue())
		{
			return(EVAL_BODY_TAG);
		}
		else
		{
			return(SKIP_BODY);
		}
	}

    public int doAfterBody() throws JspException
	{
		// Dump the contents of the body buffer
		try
		{
			bodyContent.writeOut(bodyContent.getEnclosingWriter());
			return(SKIP_BODY);
		}
		catch(IOException e)
		{
			throw new JspTagException(e.toString());
		}
    }

		// TagSupport methods

	public void release()
	{
		super.release();
		name = null;
	}

}
