/*
 * Sets up the shared SQL tag for statements that return no rows: the body is buffered as the
 * statement text, every statement passes validation and no ResultSet is kept.
 */
package com.cynolio.jtag.sql;

import javax.servlet.jsp.JspException;

/**
 * Update tag: it runs any statement, such as an INSERT, UPDATE or DELETE, and closes what it
 * returns.
 */
public class VSUpdateTag extends VSSQL {

/*
	doStartTag - start tag processing
*/
	public int doStartTag() throws JspException {
		//allow us to read in the body text (sql statement)
		return EVAL_BODY_BUFFERED;
	}
/*
	keepResultSet - an update keeps no ResultSet
*/
	protected boolean keepResultSet() {
		return false;
	}
/*
	validSQL - an update accepts any statement
*/
	protected boolean validSQL(String sql) {
		return true;
	}

}
