/*
 * Unit tests fixing how MyUtil and MyStringUtils pull profile ids from URLs, turn millisecond
 * timestamp strings into dates, and fold whitespace.
 */
package com.symelix.linkedin.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyUtilTest {

	@Test
	public void getsubdomainUrlCutsThePublicIdAtSlashOrQuery() {
		assertEquals("jane-doe", MyUtil.getsubdomainUrl("https://www.linkedin.com/in/jane-doe/detail"));
		assertEquals("jane-doe", MyUtil.getsubdomainUrl("https://www.linkedin.com/in/jane-doe?trk=x"));
		assertEquals("jane-doe", MyUtil.getsubdomainUrl("https://www.linkedin.com/in/jane-doe"));
		// A URL with no /in/ segment yields an empty string rather than null.
		assertEquals("", MyUtil.getsubdomainUrl("https://www.linkedin.com/company/acme/"));
	}

	@Test
	public void getsubdomainUrlKeepsTheIdOfProfilePhpUrls() {
		// Only the id parameter survives, and the trailing &trk parameter is dropped.
		assertEquals("profile.php?id=123",
				MyUtil.getsubdomainUrl("https://www.linkedin.com/in/profile.php?id=123&trk=x"));
	}

	@Test
	public void timeStamp2DateGivesTheDay() {
		// 2017-07-14 12:00 UTC, the same day in every time zone from UTC-11 to UTC+11
		assertEquals("2017-07-14", MyUtil.TimeStamp2Date("1500033600000"));
	}

	@Test
	public void trimHtmlExtraFoldsWhiteSpaceAndNonBreakingSpaces() {
		assertEquals("Designer, Studio", MyStringUtils.trimHtmlExtra("\n  Designer,\u00A0 \t Studio \u00A0"));
	}
}
