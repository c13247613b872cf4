/*
 * Checks the if, elseIf and else chain on the example page. It also checks that an else with no if
 * before it fails with an error that names the missing attribute.
 */
package com.cynolio.jtag;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FlowControlTest extends ExamplePages
{
	@Test
	public void chainRendersOnlyTheFirstTrueBranch() throws Exception
	{
		// For 1 the if and the elseIf are both true.
		String page = get("/if.jsp");
		// Only "one" is expected for 1, so the true elseIf after the true if renders nothing.
		assertTrue(page, page.contains("<p>1: one</p>"));
		assertTrue(page, page.contains("<p>2: two</p>"));
		assertTrue(page, page.contains("<p>3: many</p>"));
	}

	@Test
	public void elseWithoutIfFailsNamingItsAttribute() throws Exception
	{
		String page = get("/test/orphanElse.jsp");
		assertTrue(page, page.contains("attribute orphanelse not found"));
	}
}
