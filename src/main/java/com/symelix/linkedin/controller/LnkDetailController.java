/*
 * Builds a profile record from one profile URL. getDetail loads the page with the shared WebClient
 * and stops early on a non-200 status. It then parses the page-only sections from the DOM and
 * fetches every other section through getVoyager, which formats the API path and attaches the
 * session token. getElements unpacks the elements list that the recommendation parsers need, while
 * the other section parsers take the raw body. The client is shared state: its sign-in must
 * already be in place before getDetail runs, and MyUtil is asked for the token from it on every
 * API call.
 */
package com.symelix.linkedin.controller;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebRequest;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.google.gson.Gson;
import com.symelix.linkedin.dao.domain.Profile;
import com.symelix.linkedin.http.entity.LnkDetailResponse;
import com.symelix.linkedin.parser.PersonRecommendationDomParser;
import com.symelix.linkedin.parser.PersonRecommendationHttpParser;
import com.symelix.linkedin.parser.fragparser.AdditionalinfoFragParser;
import com.symelix.linkedin.parser.fragparser.CertificationsFragParser;
import com.symelix.linkedin.parser.fragparser.CourseFragParser;
import com.symelix.linkedin.parser.fragparser.FollowsFragParser;
import com.symelix.linkedin.parser.fragparser.HonorsFragParser;
import com.symelix.linkedin.parser.fragparser.OrganizationsFragParser;
import com.symelix.linkedin.util.MyUtil;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scrapes one profile with the signed-in client of LinkedinController: the profile page, then its
 * sections from the voyager API.
 */
public class LnkDetailController {
	/**
	 * Two %s slots: the profile id first, then the section path, which may carry a query such as
	 * recommendations?q=given.
	 */
	private static final String VOYAGER_URL = "https://www.linkedin.com/voyager/api/identity/profiles/%s/%s";
	/**
	 * Shared with the caller, so every request here rides on the same session and cookies.
	 */
	private WebClient webClient;

	public LnkDetailController(WebClient webClient) {
		this.webClient = webClient;
	}

	/**
	 * A profile page answered with any status but 200 gives a response with that status and no
	 * profile. Recommendations come from the voyager API only when the page shows none.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public LnkDetailResponse getDetail(String lnkurl) throws IOException {
		LnkDetailResponse lnkDetailResponse = new LnkDetailResponse();
		HtmlPage page = webClient.getPage(lnkurl);
		lnkDetailResponse.setStatuscode(page.getWebResponse().getStatusCode());
		// A non-200 answer returns at once with profile still null, so callers tell a failure by
		// statuscode alone and none of the API calls below run.
		if (lnkDetailResponse.getStatuscode() != 200) {
			return lnkDetailResponse;
		}

		// The id is cut from the profile URL by MyUtil; per the tests a URL ending in
		// /in/sample-user/ gives sample-user, and that id names every API path below.
		String id = MyUtil.getsubdomainUrl(lnkurl);
		Profile profile = new Profile();
		profile.setLnkurl(lnkurl);
		profile.setLnkid(id);

		profile.setAdditionalinfo(AdditionalinfoFragParser.getAddtionalinfo(page));
		// Kept as a raw map because the API lists are put into it below under the same keys the
		// DOM parser uses, recieved and given; this relies on that map accepting put.
		Map recommendations = PersonRecommendationDomParser.getRecommendations(page);

		// Five API calls run in this fixed order, one request each; an IOException from any of
		// them ends getDetail with no response at all, not a partial profile.
		profile.setCertifications(CertificationsFragParser.getCertifications(getVoyager(id, "certifications")));
		profile.setCourses(CourseFragParser.getCourses(getVoyager(id, "courses")));
		profile.setHonors(HonorsFragParser.getHonors(getVoyager(id, "honors")));
		profile.setOrganizations(OrganizationsFragParser.getOrganizations(getVoyager(id, "organizations")));
		profile.setFollows(FollowsFragParser.getFollows(getVoyager(id, "following")));

		// Only an empty DOM map triggers the two recommendation calls, so a page with even one key
		// skips the API entirely; an empty API list leaves its key absent rather than mapped to an
		// empty list.
		if (recommendations.isEmpty()) {
			List recieved = PersonRecommendationHttpParser
					.receivedParser(getElements(getVoyager(id, "recommendations?q=received")));
			if (!recieved.isEmpty()) {
				recommendations.put("recieved", recieved);
			}
			List given = PersonRecommendationHttpParser.givenParser(getElements(getVoyager(id, "recommendations?q=given")));
			if (!given.isEmpty()) {
				recommendations.put("given", given);
			}
		}
		profile.setRecommendations(recommendations);

		lnkDetailResponse.setProfile(profile);
		return lnkDetailResponse;
	}

	/**
	 * The body of one voyager API section; every request carries the session's CSRF token.
	 */
	private String getVoyager(String id, String section) throws IOException {
		// The section is pasted in as written, so its query string reaches the URL unchanged.
		WebRequest request = new WebRequest(new URL(String.format(VOYAGER_URL, id, section)));
		// The token is looked up again for every request rather than kept in a field here.
		request.setAdditionalHeader("csrf-token", MyUtil.getCsrfToken(webClient));
		Page page = webClient.getPage(request);
		return page.getWebResponse().getContentAsString();
	}

	/**
	 * The "elements" list of a voyager answer, empty when it has none.
	 */
	@SuppressWarnings("rawtypes")
	private static List getElements(String json) {
		// Gson turns JSON objects into maps and arrays into lists, so elements is a List when
		// present; an answer without that key, such as an error body, gives an empty list instead.
		Object elements = new Gson().fromJson(json, Map.class).get("elements");
		return elements == null ? new ArrayList() : (List) elements;
	}
}
