/*
 * Tells the JSP container that a properties tag is valid only when it has a filename or a
 * propertiesobject attribute. It also declares a new java.util.Properties scripting variable,
 * named by objectid, that is visible after the tag ends.
 */
package com.cynolio.jtag.object;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class VSPropertiesTagExtraInfo extends TagExtraInfo
{
	 public boolean isValid(TagData tagData)
	{
		if(tagData.getAttribute("filename") != null){
			return true;
		}
		else if(tagData.getAttribute("propertiesobject") != null)
		{
			return true;
		}
		return false;
	}
	
	 public VariableInfo[] getVariableInfo(TagData tagData)
	{
		return new VariableInfo[]
		{
			new VariableInfo((String)tagData.getAttribute("objectid"), "java.util.Properties", true, VariableInfo.AT_END)
		};
	
	}
}
