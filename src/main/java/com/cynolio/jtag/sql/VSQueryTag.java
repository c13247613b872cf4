package com.cynolio.jtag.sql;

import javax.servlet.jsp.JspException;

/**
 * Query tag: it always keeps its ResultSet and accepts only SQL that contains SELECT.
 */
public class VSQueryTag extends VSSQL {

/*
	release - release method
*/
	public void release() {
		super.release();
	}
/*
	doStartTag - start tag processing
*/
	public int doStartTag() throws JspException {
		//allow us to read in the body text (sql statement)
		return EVAL_BODY_BUFFERED;
	}
/*
	keepResultSet - the ResultSet of a query is always kept
*/
	protected boolean keepResultSet() {
		return true;
	}
/*
	validSQL - a query must contain SELECT
*/
	protected boolean validSQL(String sql) {
		// This is a case-insensitive substring test, so SELECT anywhere, including in a subquery,
		// passes.
		if (sql.toUpperCase().indexOf("SELECT") < 0) {
			return false;
		} else {
			return true;
		}
	}

}
