package com.cynolio.jtag.sql;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class VSQueryTagExtraInfo extends TagExtraInfo {

/*
	isValid - 
	Valid if a datasourcename is given, or both driver and url are given.
*/
	public boolean isValid(TagData tdata) {
		// Checked at translation time. datasourcename alone is enough; without it, driver and url
		// are both required.
		if ((tdata.getAttribute("datasourcename") == null) && ((tdata.getAttribute("driver") == null) || (tdata.getAttribute("url") == null))) {
			return false;
		} else {
			return true;
		}
	}

/*
	getVariableInfo - Get information about the script variables
	Returns: 
		An array of VariableInfo objects. null if there are no variables defined.
*/
	public VariableInfo[] getVariableInfo(TagData tdata) {
		VariableInfo[] vinfo = null;
		String objectid = (String)tdata.getAttribute("objectid");

		if (objectid != null) {
			//script variables to add
			vinfo = new VariableInfo[1];

			// Declares a new ResultSet scripting variable named by objectid, visible after the end
			// tag.
			vinfo[0] = new VariableInfo(objectid, "java.sql.ResultSet", true, VariableInfo.AT_END);
		 }

		 return vinfo;
	}
}
