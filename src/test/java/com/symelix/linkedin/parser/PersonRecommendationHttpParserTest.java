/*
 * Tests the two JSON recommendation parsers on small hand-written answers. The answers are parsed
 * with Gson the same way getDetail does before it hands over the elements list. The cases cover
 * how each field is mapped, the fallback for the recommendee's name, and where parsing stops on a
 * malformed element.
 */
package com.symelix.linkedin.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.symelix.linkedin.parser.entity.RecommendationEntity;
import com.symelix.linkedin.parser.entity.RecommendationEntity.Recommender;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PersonRecommendationHttpParserTest {

	/**
	 * Unlike getElements in the controller, this gives null, not an empty list, when elements is
	 * missing.
	 */
	private static List elements(String json) {
		return (List) new Gson().fromJson(json, Map.class).get("elements");
	}

	@Test
	public void receivedParserReadsRoleRecommenderAndDate() {
		// created is in epoch milliseconds and becomes a yyyy-MM-dd date, 2017-07-14 here, joined
		// to the relationship text by a comma.
		List<RecommendationEntity> recieved = PersonRecommendationHttpParser.receivedParser(elements("{\"elements\":["
				+ "{\"role\":\"Analyst\",\"organization\":\"Bank\",\"created\":1500033600000,"
				+ "\"relationship\":\"Ed managed Sam\",\"recommendationText\":\"Sharp.\",\"objectUrn\":\"urn:li:member:1001\","
				+ "\"recommender\":{\"firstName\":\"Ed\",\"lastName\":\"Stone\",\"publicIdentifier\":\"ed-stone\","
				+ "\"occupation\":\"Head of Risk\"}}]}"));
		assertEquals("Analyst", recieved.get(0).getHeadline());
		assertEquals("Bank", recieved.get(0).getCompanyname());
		Recommender ed = recieved.get(0).getRecommenders().get(0);
		assertEquals("Ed Stone", ed.getFullname());
		assertEquals("2017-07-14,Ed managed Sam", ed.getEndorseDate());
		assertEquals("Sharp.", ed.getDescription());
		// Links use http plus the public identifier.
		assertEquals("http://www.linkedin.com/in/ed-stone", ed.getLnkurl());
		assertEquals("Head of Risk", ed.getTitle());
		// lnkid is the member number at the end of the element's objectUrn.
		assertEquals("1001", ed.getLnkid());
	}

	@Test
	public void givenParserNamesTheRecommendee() {
		List<Recommender> given = PersonRecommendationHttpParser.givenParser(elements("{\"elements\":["
				+ "{\"fmt__recommendeeFullName\":\"Fallback\",\"recommendationText\":\"Kind.\","
				+ "\"recommendee\":{\"firstName\":\"Ivy\",\"publicIdentifier\":\"ivy-park\"}},"
				+ "{\"fmt__recommendeeFullName\":\"Gil Hart\"}]}"));
		// A recommendee firstName wins over fmt__recommendeeFullName; the second element, with no
		// recommendee, falls back to that field.
		assertEquals("Ivy", given.get(0).getFullname());
		assertEquals("Kind.", given.get(0).getDescription());
		assertEquals("http://www.linkedin.com/in/ivy-park", given.get(0).getLnkurl());
		assertEquals("Gil Hart", given.get(1).getFullname());
	}

	@Test
	public void receivedParserStopsAtABadElementAndKeepsTheOnesBefore() {
		// A string element gives an empty list rather than an exception; a second element whose
		// role is a number ends parsing, keeping the first.
		assertTrue(PersonRecommendationHttpParser.receivedParser(elements("{\"elements\":[\"bad\"]}")).isEmpty());
		assertEquals(1, PersonRecommendationHttpParser
				.receivedParser(elements("{\"elements\":[{\"role\":\"A\"},{\"role\":3}]}")).size());
	}
}
