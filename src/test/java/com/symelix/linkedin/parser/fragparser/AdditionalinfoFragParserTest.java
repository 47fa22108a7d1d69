/*
 * Tests that the additional-info parser reads the interests, contact and personal-info blocks in
 * that order and skips any block whose text is blank.
 */
package com.symelix.linkedin.parser.fragparser;

import static org.junit.Assert.assertEquals;

import com.symelix.linkedin.TestPages;
import com.symelix.linkedin.parser.entity.AdditionalInfoEntity;

import java.util.List;

import org.junit.Test;

public class AdditionalinfoFragParserTest {

	@Test
	public void readsInterestsContactAndPersonalInfo() throws Exception {
		List<AdditionalInfoEntity> entities = AdditionalinfoFragParser.getAddtionalinfo(TestPages.page(
				"<div id='interests'><div id='interests-view'> Sailing,&nbsp;\n chess </div></div>"
				+ "<div id='contact-comments'><div id='contact-comments-view'>By mail</div></div>"
				+ "<div id='personal-info'><div id='personal-info-view'><table>"
				+ "<tr><th>Birthday</th><td> May 4 </td></tr><tr><td>no header</td></tr>"
				+ "<tr><th>Status</th><td>Married</td></tr></table></div></div>"));
		// Entries come out in the fixed order interest, contact, personalinfo.
		assertEquals(3, entities.size());
		assertEquals("interest", entities.get(0).getName());
		// The non-breaking space and the newline collapse into one space, and the ends are
		// trimmed.
		assertEquals("Sailing, chess", entities.get(0).getInfo());
		assertEquals("contact", entities.get(1).getName());
		assertEquals("By mail", entities.get(1).getInfo());
		assertEquals("personalinfo", entities.get(2).getName());
		// Each row with a header becomes header : value, rows are joined by a br tag, and a row
		// without a th is skipped.
		assertEquals("Birthday : May 4<br/>Status : Married", entities.get(2).getInfo());
	}

	@Test
	public void sectionsWithoutTextAddNothing() throws Exception {
		// Text that is blank after trimming, a missing view div and an empty table each add
		// nothing.
		assertEquals(0, AdditionalinfoFragParser.getAddtionalinfo(TestPages.page(
				"<div id='interests'><div id='interests-view'> &nbsp; </div></div>"
				+ "<div id='contact-comments'></div>"
				+ "<div id='personal-info'><div id='personal-info-view'><table></table></div></div>")).size());
	}
}
