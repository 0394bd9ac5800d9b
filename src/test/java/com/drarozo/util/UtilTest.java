/*
 * Checks CalendarUtils.main's printed lines against Calendar values computed in the Asia/Calcutta
 * zone. It also checks the dial-code lookup and how MultipleErrorsException collects and joins
 * messages.
 */
package com.drarozo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drarozo.TestNode;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class UtilTest {

	@Test
	public void calendarUtilsPrintsTheDaysInCalcutta() throws Exception {
		String printed = TestNode.printed(() -> CalendarUtils.main(new String[0]));
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
		// 1457070519947 is Friday 4 March 2016, 11:18 in Calcutta
		assertTrue(printed.contains("\n1. c1.get(Calendar.DAY_OF_WEEK) 6\n"));
		// The labels are matched exactly as printed, including "4.now" and its doubled bracket.
		assertTrue(printed.contains("\n2. now.get(Calendar.DAY_OF_WEEK) " + now.get(Calendar.DAY_OF_WEEK) + "\n"));
		assertTrue(printed.contains("\n3. c1.get(Calendar.DATE) 4\n"));
		assertTrue(printed.contains("\n4.now.get(Calendar.DATE)) " + now.get(Calendar.DATE) + "\n"));
	}

	@Test
	public void dialCodesAndCollectedErrors() {
		// Lower-case "in" and upper-case "AS" both resolve, and an unknown code gives null.
		assertEquals("91", CountryDialCodeService.getCountryDialCode("in"));
		assertEquals("1684", CountryDialCodeService.getCountryDialCode("AS"));
		assertNull(CountryDialCodeService.getCountryDialCode("XX"));

		MultipleErrorsException errors = new MultipleErrorsException();
		// A new collector reports no error and joins to an empty string.
		assertFalse(errors.isError());
		assertEquals("", errors.getAllErrors());
		errors.addError("name missing");
		errors.addError("bad mac");
		assertTrue(errors.isError());
		// Set after both adds, yet still used, so messages are joined when they are read.
		errors.setSeparator("; ");
		assertEquals("name missing; bad mac", errors.getAllErrors());
	}
}
