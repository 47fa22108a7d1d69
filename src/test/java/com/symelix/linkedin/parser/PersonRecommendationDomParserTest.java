/*
 * Tests the DOM recommendation parser on small HTML pages. endorsement builds one recommender
 * block, optionally with a picture, and each case wraps such blocks in received or given lists.
 * The cases check which fields are read, how white space is treated, which malformed items are
 * skipped, and that a page without either list gives an empty map. Received items hold a headline,
 * a company and a list of recommenders, while given items are recommenders on their own.
 */
package com.symelix.linkedin.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symelix.linkedin.TestPages;
import com.symelix.linkedin.parser.entity.RecommendationEntity;
import com.symelix.linkedin.parser.entity.RecommendationEntity.Recommender;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PersonRecommendationDomParserTest {

	/**
	 * A null picture leaves out the picture block, so imgurl stays null; the title and quote carry
	 * a non-breaking space and a double space to show where white space is kept or collapsed.
	 */
	private static String endorsement(String name, String picture) {
		return (picture == null ? "" : "<div class='endorsement-picture'><img src='" + picture + "'></div>")
				+ "<div class='endorsement-info'><hgroup><h5><a href='https://www.linkedin.com/in/" + name + "'>"
				+ name + "</a></h5><h6> Lead,&nbsp; Acme </h6></hgroup>"
				+ "<blockquote class='endorsement-quote'><p>Great  work.</p></blockquote>"
				+ "<span class='endorsement-date'>May 2016</span></div>";
	}

	@Test
	@SuppressWarnings("unchecked")
	public void readsReceivedAndGivenRecommendations() throws Exception {
		// Two recommender blocks under one received position, plus one given block.
		Map<String, Object> map = PersonRecommendationDomParser.getRecommendations(TestPages.page(
				"<div class='endorsements-received'><ol><li><hgroup><h3>Engineer</h3><h4>Acme</h4></hgroup>"
				+ "<div class='endorsement-full'>" + endorsement("ann", "https://media.example/ann.png") + "</div>"
				+ "<div class='endorsement-full'>" + endorsement("bo", null) + "</div></li></ol></div>"
				+ "<div class='endorsements-given'><ol><li>" + endorsement("carl", null) + "</li></ol></div>"));

		// Received entries are RecommendationEntity and given entries are Recommender, so the
		// casts differ.
		RecommendationEntity recieved = ((List<RecommendationEntity>) map.get("recieved")).get(0);
		assertEquals("Engineer", recieved.getHeadline());
		assertEquals("Acme", recieved.getCompanyname());
		assertEquals(2, recieved.getRecommenders().size());
		Recommender ann = recieved.getRecommenders().get(0);
		assertEquals("ann", ann.getFullname());
		assertEquals("https://www.linkedin.com/in/ann", ann.getLnkurl());
		assertEquals("https://media.example/ann.png", ann.getImgurl());
		// Received titles keep their spaces and the non-breaking space exactly as written.
		assertEquals(" Lead,\u00A0 Acme ", ann.getTitle());
		// Received descriptions keep the double space as well.
		assertEquals("Great  work.", ann.getDescription());
		assertEquals("May 2016", ann.getEndorseDate());
		// The second block had no picture, so imgurl stays null rather than empty.
		assertNull(recieved.getRecommenders().get(1).getImgurl());

		Recommender carl = ((List<Recommender>) map.get("given")).get(0);
		assertEquals("carl", carl.getFullname());
		// Given titles and descriptions are collapsed and trimmed, the same result trimHtmlExtra
		// gives.
		assertEquals("Lead, Acme", carl.getTitle());
		assertEquals("Great work.", carl.getDescription());
		assertEquals("May 2016", carl.getEndorseDate());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aReceivedRecommendationMissingANodeIsSkipped() throws Exception {
		// The first item lacks an hgroup and is dropped; the second has a header but no
		// recommender blocks.
		Map<String, Object> map = PersonRecommendationDomParser.getRecommendations(TestPages.page(
				"<div class='endorsements-received'><ol>"
				+ "<li><h3>no hgroup</h3></li>"
				+ "<li><hgroup><h3>Analyst</h3><h4>Bank</h4></hgroup></li></ol></div>"));
		List<RecommendationEntity> recieved = (List<RecommendationEntity>) map.get("recieved");
		assertEquals(1, recieved.size());
		assertEquals("Analyst", recieved.get(0).getHeadline());
		// A position with no recommender blocks is still kept, with an empty list.
		assertTrue(recieved.get(0).getRecommenders().isEmpty());
		// With no given section there is no given key, so the map holds only recieved.
		assertEquals(1, map.size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aGivenRecommendationWithoutTitleKeepsBothLists() throws Exception {
		Map<String, Object> map = PersonRecommendationDomParser.getRecommendations(TestPages.page(
				"<div class='endorsements-received'><ol><li><hgroup><h3>Engineer</h3><h4>Acme</h4></hgroup></li></ol></div>"
				+ "<div class='endorsements-given'><ol><li>"
				+ endorsement("dan", null).replace("<h6> Lead,&nbsp; Acme </h6>", "") + "</li></ol></div>"));
		// The missing title does not affect the received list.
		assertEquals(1, ((List<RecommendationEntity>) map.get("recieved")).size());
		Recommender dan = ((List<Recommender>) map.get("given")).get(0);
		assertEquals("dan", dan.getFullname());
		// A missing title gives an empty string, not null, and the item is still kept.
		assertEquals("", dan.getTitle());
	}

	@Test
	public void aPageWithoutRecommendationsGivesAnEmptyMap() throws Exception {
		// Neither section present: the map is empty, not null, and that emptiness is what makes
		// getDetail ask the API.
		assertTrue(PersonRecommendationDomParser.getRecommendations(TestPages.page("<p>nothing</p>")).isEmpty());
	}
}
