/*
 * Checks the iterator, properties and forward tags against example and test pages. The iterator is
 * checked for direction, start index, max and empty input, and the other tags for a missing file
 * and for params passed on.
 */
package com.cynolio.jtag;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectTagsTest extends ExamplePages
{
	@Test
	public void iteratorPassesForwardAndBackward() throws Exception
	{
		String page = get("/iterator.jsp");
		// The line ends right after the third name, so max caps the output at three elements.
		assertTrue(page, page.contains("at most 3: green blue black </p>"));
		assertTrue(page, page.contains("Backward: white black blue green red </p>"));
	}

	@Test
	public void iteratorKeepsToStartAndMax() throws Exception
	{
		String page = get("/test/iteratorRules.jsp");
		// Read together, these lines describe a five-element list a to e with 0-based starts. From
		// 3 forward gives d and e, because the end of the list stops it before max 10. From 3
		// backward with max 2 gives d then c.
		assertTrue(page, page.contains("forward from 3, max 10 [de]"));
		assertTrue(page, page.contains("backward from 3, max 2 [dc]"));
		// A backward start past the end begins at the last element.
		assertTrue(page, page.contains("backward from 9, max 2 [ed]"));
		assertTrue(page, page.contains("empty []"));
		// A start equal to the list size, 5, yields no elements and raises no error.
		assertTrue(page, page.contains("forward from 5, max 10 []"));
		page = get("/test/maxZero.jsp");
		// Max 0 fails instead of producing an empty list.
		assertTrue(page, page.contains("Max must be greater than 0"));
	}

	@Test
	public void propertiesLoadsAFileIntoAScope() throws Exception
	{
		String page = get("/properties.jsp");
		assertTrue(page, page.contains("greeting: Hello from a properties file"));
		page = get("/test/missingProperties.jsp");
		// A missing file fails as a JspException whose message names the file.
		assertTrue(page, page.contains("JspException: missing.properties"));
	}

	@Test
	public void forwardHandsItsParamsToTheTargetPage() throws Exception
	{
		String page = get("/forward.jsp");
		assertTrue(page, page.contains("Forwarded here from forward.jsp with greeting: Hello, items: 3</p>"));
		// Content after the forward in forward.jsp must not reach the response.
		assertTrue(page, !page.contains("Not shown"));
	}
}
