package com.cynolio.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.sql.SQLException;

import org.junit.Test;

public class VSExceptionTest
{
	@Test
	public void sharesTheCauseListAndGivesALinePerEntry()
	{
		VSException cause = new VSException("inner", new SQLException("db down"));
		VSException outer = new VSException(cause);
		assertSame(cause.getExceptionList(), outer.getExceptionList());
		assertEquals("com.cynolio.exception.VSException: inner\njava.sql.SQLException: db down\njava.lang.Exception: inner", outer.getAllMessages());
	}
}
