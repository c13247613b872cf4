package com.cynolio.jtag.object;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
@jsp.tag
   name = "iterator"
*/

public class VSIteratorTag extends BodyTagSupport
{
    
    private java.util.Iterator iterator = null;
   protected java.lang.Object[] objects = null;
    private String type = null;
	protected int scope = PageContext.PAGE_SCOPE;
    private String objectid = null;
	private int max = 0;
	private int start = 0;
	private int pos = 0;
	private boolean forward = true;
	/**
	 * Set once the last allowed item is published, so the next doAfterBody pass ends the loop.
	 */
	private boolean maxreached = false;
	/**
	def maxset - ( true | false )
	sets whether attribute max is set
	*/
	private boolean maxset = false;
	/**
	def startset - ( true | false )
	sets whether attribute start is set
	*/
	protected boolean startset = false;

	public void release()
	{
		super.release();
		iterator = null;
    	type = null;
    	objectid = null;
		objects = null;
		scope = PageContext.PAGE_SCOPE;
		max = 0;
		start = 0;
		pos = 0;
		forward = true;
		maxreached = false;
		maxset = false;
		startset = false;
	}

	/**
	@jsp.attribute
			description = "Scope of object to iterate over"
			required = "true"
			rtexprvalue = "true"
*/
	public void setScope(String scope)
	{
		// Any unrecognised value, including "page", falls back to page scope. A null value throws
		// NullPointerException.
		if(scope.equals("request"))
		this.scope = PageContext.REQUEST_SCOPE;
		else
		if(scope.equals("session"))
		this.scope = PageContext.SESSION_SCOPE;
		else
		if(scope.equals("application"))
		this.scope = PageContext.APPLICATION_SCOPE;
		else
		this.scope = PageContext.PAGE_SCOPE;
	}

	/**
	@jsp.attribute
			description = "Name of the page attribute that holds the current object"
			required = "false"
			rtexprvalue = "false"
*/

	public void setObjectid(String id)
	{
		this.objectid = id;
	}

	public String getObjectid()
	{
		return objectid;
	}

    // JSP attribute methods

	/**
	@jsp.attribute
			description = "The type of collection to iterate over ( Vector | RS )"
			required = "true"
			rtexprvalue = "false"
*/


	public void setType(String type)
    {
		this.type = type;
    }

	/**
	@jsp.attribute
			description = "Sets the maximum number of objects to iterate over."
			required = "false"
			rtexprvalue = "false"
*/
	 

 	public void setMax(int max)
	{
		this.max = max;
		this.maxset = true;
	}

  public void setMax(String max)
  {
	  // Non-numeric text throws NumberFormatException when the attribute is set.
	  this.max = Integer.parseInt(max);
		this.maxset = true;
  }

	/**
	@jsp.attribute
			description = "Sets the position to start at"
			required = "false"
			rtexprvalue = "false"
*/
	public void setStart(int startval)
	{
		this.start = startval;
		this.startset = true;
	}

  public void setStart(String startval)
  {
	  this.start = Integer.parseInt(startval);
		this.startset = true;
  }

	/**
	@jsp.attribute
			description = "Sets the direction of iteration to forwards or backwards"
			required = "false"
			rtexprvalue = "false"
*/

	public void setForward(boolean forward)
	{
		this.forward = forward;
	}

  public void setForward(String forward)
  {
	  this.forward = (new Boolean(forward)).booleanValue();
  }

    // Iterator Setup

	protected void initializeObjects() throws JspException
	{
		// Reads the collection stored under the tag's id in the chosen scope. toArray takes a
		// snapshot, so later changes to the collection are not seen.
		Collection collection = (Collection)pageContext.getAttribute(getId(), scope);
			if(collection == null)
			{
				throw new JspException("id not found in " + scope + ".");
			}
		objects = collection.toArray();
    }

	// Tag methods

    public int doStartTag() throws JspException
	{
	
		  // Setup our objects list
  
    	if(objects == null)
			initializeObjects();

	
      	// Determine whether to skip the body

	  	if(objects.length == 0)
		{
			// For an empty collection the body never runs and nothing is published under objectid.
			return(SKIP_BODY);
		}

        if(!forward)
		{
			if((!startset)||(start >= objects.length))
			{
				// Backward iteration without start, or with start past the end, begins at the last
				// element.
				start = objects.length - 1;
			}
			else
			if(start < 0)
			{
				throw new JspTagException("iterator - When forward = false the value for start must be > 0.");
			}
		}
		else
		{
			if((!startset)||(start < 0))
			{
				// Forward iteration defaults to index 0, and a negative start is quietly moved to
				// 0.
				start = 0;
			}
			else
			if (start > objects.length)
			{
				throw new JspTagException("iterator - When forward = true the value for start must be < the number of objects.");
			}

		}
		if (maxset)
		{
	   	 	if (max < 1)
			{
			  	throw new JspException("Max must be greater than 0");
			}
		}
		else
		{
			// Without max the limit is the array length. For example, with 5 objects and start 2
			// going forward, indexes 2, 3 and 4 are published because the array end stops pos
			// first.
			max = objects.length;
		}
		// doStartTag calls doAfterBody itself so the first item is published before the body runs.
		// The EVAL_BODY_AGAIN it returns has the same value as EVAL_BODY_BUFFERED.
		pos = start;

        // Start Processing
        return(doAfterBody());
    }

	public int doEndTag()
	{
		//clean up attributes; max and start stay when they were set as attributes
		if(!maxset)
			max = 0;
		// Resets the per-run state, so a reused instance reads its collection again and writes
		// out no body content of an earlier run.
		if(!startset)
			start = 0;
		pos = 0;
		maxreached = false;
		objects = null;
		bodyContent = null;
		// Continue Processing
		return(EVAL_PAGE);
	}

    public int doAfterBody() throws JspException
	{
		// Each pass publishes objects[pos] under objectid in page scope, then steps pos. The body
		// repeats until pos leaves the array or maxreached is set.
		if((objects.length > pos)&&(pos >= 0)&&(!maxreached))
		{
			
			if(forward)
			{
				// The forward window is [start, start+max). For example, start 1 and max 2 publish
				// indexes 1 and 2.
				if (pos < start + max)
				{
					pageContext.setAttribute(getObjectid(), objects[pos]);
					pos++;
                    if (pos >= start + max)
                    {
                       maxreached = true;
                    }
				}
			}
			else
			{
				// The backward window is (start-max, start]. For example, start 4 and max 2
				// publish index 4, then 3.
				if(pos > (start - max))
				{
					pageContext.setAttribute(getObjectid(), objects[pos]);
					pos--;
                    if (pos <= start - max)
                    {
                       maxreached = true;
                    }
				}
			}
			return(EVAL_BODY_AGAIN);
		}
		else
		{
			try
			{
				// This branch can be reached straight from doStartTag before any body content has
				// been set for this run, hence the null check.
				if(bodyContent != null)
				{
					// All buffered passes are written out together, once, at the end.
					bodyContent.writeOut(bodyContent.getEnclosingWriter());
				}
				return(SKIP_BODY);
			}
			catch (IOException e)
			{
				throw new JspException("IO Error: " + e.getMessage());
			}
		}
    }

}
