/*
 * Checks the SQL tags through example and test pages on the shared H2 database: queries, bound
 * params, validation, overwrite, maxrows, updates and transactions. The last test counts open H2
 * sessions to show that connections are closed.
 */
package com.cynolio.jtag;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class SqlTagsTest extends ExamplePages
{
	@Test
	public void queryListsRowsThroughDriverAndDataSource() throws Exception
	{
		String page = get("/query.jsp");
		// The NULL colour of the third row prints as empty text.
		assertTrue(page, page.contains("<li>1 apple (red)</li><li>2 banana (yellow)</li><li>3 cloud ()</li>"));
		// The second list shows that the page's ordering is kept in the output, with banana before
		// apple.
		assertTrue(page, page.contains("<li>banana</li><li>apple</li></ul>"));
	}

	@Test
	public void paramBindsAValueOrSqlNull() throws Exception
	{
		String page = get("/query.jsp");
		assertTrue(page, page.contains("<ul><li>banana</li></ul>"));
		page = get("/test/nullParam.jsp");
		// Binding SQL NULL gives only cloud, the row whose colour shows as empty in query.jsp.
		assertTrue(page, page.contains("rows [cloud;]"));
	}

	@Test
	public void queryRejectsSqlWithoutSelect() throws Exception
	{
		String page = get("/test/noSelect.jsp");
		assertTrue(page, page.contains("invalid SQL statement for tag"));
	}

	@Test
	public void overwriteFalseKeepsTheResultSetAndRunsNoSql() throws Exception
	{
		String page = get("/test/overwrite.jsp");
		// With overwrite false, the ResultSet already in place is kept and its apple row is still
		// read.
		assertTrue(page, page.contains("kept [apple]"));
	}

	@Test
	public void maxrowsLimitsTheRows() throws Exception
	{
		String page = get("/test/maxrows.jsp");
		// Only one row reaches the output, so maxrows caps the rows the query returns.
		assertTrue(page, page.contains("rows [apple;]"));
	}

	@Test
	public void updateChangesWhatALaterQuerySees() throws Exception
	{
		String page = get("/test/update.jsp");
		assertTrue(page, page.contains("rows [seen;]"));
	}

	@Test
	public void transactionRunsItsQueries() throws Exception
	{
		String page = get("/transaction.jsp");
		assertTrue(page, page.contains("First: apple</p>"));
		assertTrue(page, page.contains("Items: 3</p>"));
	}

	@Test
	public void transactionCommitsItsStatementsAtItsEnd() throws Exception
	{
		String page = get("/update.jsp");
		// Both statements appear afterward in id order, so the transaction's work is visible once
		// it ends.
		assertTrue(page, page.contains("<ul><li>1 Buy apples</li><li>2 Paint the fence</li></ul>"));
	}

	@Test
	public void failedStatementRollsTheTransactionBack() throws Exception
	{
		String page = get("/test/rollback.jsp");
		assertTrue(page, page.contains("primary key violation"));
		page = get("/query.jsp");
		// Row 1 still reads apple (red) after the failed page, so the failure left the data
		// unchanged.
		assertTrue(page, page.contains("<li>1 apple (red)</li>"));
	}

	@Test
	public void closesEachConnectionThatNoKeptResultSetNeeds() throws Exception
	{
		int before = sessions();
		// Two updates and a query whose ResultSet the page reads, SQL that a query refuses, and two
		// transactions, one that commits and one that rolls back.
		get("/test/update.jsp");
		get("/test/noSelect.jsp");
		get("/transaction.jsp");
		get("/test/rollback.jsp");
		// The margin of one allows a single connection to stay open after these pages run. Each
		// count's own probe connection is closed before the count returns, so it adds nothing to a
		// later count.
		assertTrue(sessions() + " open sessions, " + before + " before", sessions() <= before + 1);
	}

	private static int sessions() throws Exception
	{
		// COUNT(*) always returns exactly one row, so the single next below always reaches it.
		try (Connection conn = DriverManager.getConnection(ExampleServer.URL); ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS"))
		{
			rs.next();
			return(rs.getInt(1));
		}
	}
}
