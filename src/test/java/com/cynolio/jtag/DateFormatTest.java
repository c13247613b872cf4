/*
 * Requests the example and test date pages and checks the formatted text for each locale, as well
 * as the error text for a day that is not an integer.
 */
package com.cynolio.jtag;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateFormatTest extends ExamplePages
{
	@Test
	public void formatsADateForALocale() throws Exception
	{
		String page = get("/dateFormat.jsp");
		assertTrue(page, page.contains("Long, en_US: March 14, 2026"));
		assertTrue(page, page.contains("Long, fr_FR: 15 mars 2026"));
		// The same date in the fr_FR short style puts the day before the month and shows the time
		// on a 24-hour clock.
		assertTrue(page, page.contains("fr_FR: 14/03/2026 09:30"));
	}

	@Test
	public void nonIntegerDayFails() throws Exception
	{
		String page = get("/test/badDay.jsp");
		// The failure text can be checked here because get returns the error report body when the
		// status is 400 or higher.
		assertTrue(page, page.contains("individual date elements must be integer"));
	}
}
