/*
 * Renders the body of an else-if branch, which shares a Boolean page attribute, keyed by name plus
 * "else", with the if and else tags of the same name. A true flag means no earlier branch has run.
 * This tag runs its body only then and only when its own condition holds, and it sets the flag to
 * false so that later branches skip.
 */
package com.cynolio.jtag.flowcontrols;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class VSElseIfTag extends BodyTagSupport
{

    private boolean condition = false;

    protected String name = null;

	public boolean getCondition()
	{
		return(condition);
	}

	public void setCondition(boolean condition)
	{
		this.condition = condition;
	}

	/**
	 * Only a case-insensitive "true" yields true; null or any other text yields false.
	 */
	public void setCondition(String condition)
	{
		this.condition = (new Boolean(condition)).booleanValue();
	}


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
			throw new JspException("VSElseIf.doStartTag() - attribute " + name + "else not found");
		}

		if(flag.booleanValue())
		{
			if(condition)
			{
				// Marks the chain as taken, so a following else-if or else with this name skips
				// its body.
				pageContext.setAttribute(name + "else", new Boolean(false));
				return(EVAL_BODY_TAG);
			}
			else
			{
				pageContext.setAttribute(name + "else", new Boolean(true));
				return(SKIP_BODY);
			}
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
		condition = false;
		name = null;
	}

}
