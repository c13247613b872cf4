package com.cynolio.jtag.object;

import com.cynolio.jtag.utility.VSJtagUtility;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class VSPropertiesTag extends TagSupport
{
	/**
	 * This scope name is passed to VSJtagUtility.setAttribute when objectscope is not given.
	 */
	protected String objectscope = "page";
	protected String filename = null;
	protected String objectid = null;
	protected Properties propertiesobject = null;
	
	public void release()
	{		
		super.release();
		objectscope = "page";
		filename = null;
		objectid = null;
		 propertiesobject = null;
	}
	
		public int doStartTag() throws JspException
		{
		  // A local copy, so properties loaded from a file never stay in the attribute for a reuse.
		  Properties propertiesobject = this.propertiesobject;
		  try
			{
			
			// A Properties object supplied through propertiesobject is used as is and no file is
			// read. Otherwise filename must name a readable file.
			if(propertiesobject == null)
			{
			propertiesobject = new Properties();
			// try-with-resources closes the stream even when load fails.
			try (FileInputStream in = new FileInputStream(filename))
			{
			propertiesobject.load(in);
			}
			}
			// Stores the properties under objectid in the named scope. The TEI declares a script
			// variable with the same name after the tag.
			VSJtagUtility.setAttribute(pageContext,objectscope,objectid,propertiesobject);
			return(SKIP_BODY);
		}
		catch (FileNotFoundException e)
		{
			// A missing file becomes a JspException that carries only the message.
			throw new JspException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new JspException(e.getMessage());
		}
		}
	
		/**
		@jsp.attribute
			description = "objectid"
			required = "true"
			rtexprvalue = "true"
	*/
	
	public void setObjectid(String objectid)
	{
		this.objectid = objectid;
	}

	public String getObjectid()
	{
		return objectid;
	}
		/**
	@jsp.attribute
		description = "objectscope"
		required = "true"
		rtexprvalue = "true"
*/
public void setObjectscope(String objectscope)
{
	this.objectscope = objectscope;
}

public String getObjectscope()
{
	return objectscope;
}
/**
	@jsp.attribute
		description = "Properties Object"
		required = "false"
		rtexprvalue = "true"
*/
public void setPropertiesobject(Properties propertiesobject)
{
this.propertiesobject = propertiesobject;
}

public Properties getPropertiesobject()
{
return propertiesobject;
}
/**
@jsp.attribute
	description = "Filename"
	required = "false"
	rtexprvalue = "true"
*/

public void setFilename(String filename)
{
this.filename = filename;
}

public String getFilename()
{
return filename;
}
}
