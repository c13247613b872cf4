/*
 * Wraps a VSException in another one and checks that the cause's list has one entry and that the
 * outer one's messages are listed in order.
 */
package com.cynolio.exception;

import static org.junit.Assert.assertEquals;

import java.sql.SQLException;

import org.junit.Test;

public class VSExceptionTest
{
	@Test
	public void copiesTheCauseListAndGivesALinePerEntry()
	{
		VSException cause = new VSException("inner", new SQLException("db down"));
		VSException outer = new VSException(cause);
		assertEquals(1, cause.getExceptionList().size());
		// The expected text has one line per entry, each as class name, colon and message, joined
		// by \n with no trailing newline.
		assertEquals("com.cynolio.exception.VSException: inner\njava.sql.SQLException: db down\njava.lang.Exception: inner", outer.getAllMessages());
	}
}
