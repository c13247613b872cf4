/*
 * Starts an if chain: it writes its body when the condition is true and stores the opposite of the
 * condition as a Boolean page attribute keyed by name plus "else", which the else-if and else tags
 * of the same name read.
 */
package com.cynolio.jtag.flowcontrols;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
* Similar to a Java if Statement
*/

public class VSIfTag extends BodyTagSupport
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

	public void setCondition(String condition)
	{
		this.condition = (new Boolean(condition)).booleanValue();
	}


	public String getName()
	{
		return name;
	}
    /**
      @jsp.attribute
        description = "Condition Name"
        required = "true"
        rtexprvalue = "true"
      */

	public void setName(String name)
	{
		this.name = name;
	}


		// Tag methods

	public int doStartTag()
	{
		if(condition)
		{
			// The flag is written on both paths, so a following else-if or else always finds it;
			// false means a branch has already run.
			pageContext.setAttribute(name + "else", new Boolean(false));
			return(EVAL_BODY_TAG);
		}
		else
		{
			pageContext.setAttribute(name + "else", new Boolean(true));
			return(SKIP_BODY);
		}
	}

    public int doAfterBody() throws JspException
	{
		// Dump the contents of the body buffer
		try
		{
			// The body is buffered and reaches the page only when it is copied to the enclosing
			// writer.
			bodyContent.writeOut(bodyContent.getEnclosingWriter());
		}
		catch(IOException e)
		{
			throw new JspTagException(e.toString());
		}
		return(SKIP_BODY);

    }

		// TagSupport methods

	public void release()
	{
		super.release();
		condition = false;
		name = null;
	}

}
