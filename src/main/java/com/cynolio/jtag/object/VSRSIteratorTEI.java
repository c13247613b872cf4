/*
 * Declares a new scripting variable of type java.util.HashMap, named by the objectid attribute,
 * that is visible only inside the tag body because its scope is NESTED.
 */
package com.cynolio.jtag.object;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class VSRSIteratorTEI extends TagExtraInfo
{
	public VSRSIteratorTEI()
    {
    	super();
    }

    // Methods

    public VariableInfo[] getVariableInfo(TagData data)
    {
        return (new VariableInfo[] {
			new VariableInfo((String)data.getAttribute("objectid"),
				"java.util.HashMap",
                /* declare new object ? */ true,
                /* scope of the object */ VariableInfo.NESTED)
        });
    }
}
