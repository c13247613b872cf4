package com.cynolio.jtag.sql;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Runs nested SQL tags on one connection with auto-commit off. The end tag commits unless a
 * rollback happened, then closes the connection.
 */
public class VSTransactionTag extends BodyTagSupport {
	/*
		variables
	*/
	protected Connection conn = null;
	protected boolean	commit = true;
	/*
		getStatement
	*/
	public CallableStatement getStatement(Connection conn, String query) throws JspException {
		try {
			//if our connection is null
			if (this.conn == null) {
				//set connection and auto-commit to false
				this.conn = conn;
				// The first connection passed in is adopted. Connections passed in later calls are
				// ignored.
				this.conn.setAutoCommit(false);
			}
			//if the commit flag is set to true (no exceptions)
			if (commit) {
				//get the callable statements and return
				return this.conn.prepareCall(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			} else {
				//error occurred, return null to value
				return null;
			}
		} catch (SQLException e0) {
			System.out.println("VSTransactionTag.getStatement() - " + e0.getMessage());
			throw new JspException("VSTransactionTag.getStatement() -" + e0.getMessage());
		}
	}
	/*
		rollback
	*/
	public void rollback() throws JspException {
		try {
			this.conn.rollback();
		} catch (SQLException e0) {
			System.out.println("VSTransactionTag.rollbackTransaction() - " + e0.getMessage());
			throw new JspException("VSTransactionTag.rollbackTransaction() - " + e0.getMessage());
		} finally {
			// This runs in finally, so even a failed rollback blocks later statements and the
			// commit at the end tag. Nothing uses the connection again, so it is closed.
			commit = false;
			try {
				this.conn.close();
			} catch (SQLException e1) {
			}
		}
	}
	/*
		doEndTag - commits unless a rollback happened; a failed commit is thrown, and release
		then closes the connection
	*/
	public int doEndTag() throws JspException {
		try {
			if ((conn != null) && commit) {
				conn.commit();
			}
		} catch (SQLException e0) {
			System.out.println("VSTransactionTag.doEndTag() - " + e0.getMessage());
			throw new JspException("VSTransactionTag.doEndTag() - " + e0.getMessage());
		} finally {
			//the commit is done or failed, so release only closes
			commit = false;
			release();
		}
		return EVAL_PAGE;
	}
	/*
		release
	*/
	public void release() {
		try {
			//if we have a connection
			if (conn != null) {
				try {
					//commit the changes unless rolled back
					if (commit) {
						// Commits only if no rollback happened. The connection is closed either
						// way, even when the commit fails, and the state is reset.
						conn.commit();
					}
				} finally {
					//nuke the connection
					conn.close();
				}
			}
		} catch (SQLException e0) {
			System.out.println("VSTransactionTag.release() - " + e0.getMessage());
			//message thrown, but do nothing
		}
		//always null this
		conn = null;
		commit = true;
	}
	/*
		doAfterBody
	*/
	public int doAfterBody() throws JspException {
		// The buffered body output is written to the enclosing writer once, and SKIP_BODY prevents
		// another evaluation.
		try {

			//dump whatever was in the transaction
			this.bodyContent.writeOut(this.bodyContent.getEnclosingWriter());
		} catch (IOException e) {
			throw new JspTagException(e.toString());
		}

		return SKIP_BODY;
	}
}
