/*
 * Tests LinkedinController end to end. Each case builds a controller with credentials and a local
 * proxy on port 5001, calls getDetail, and reads the JSON string it returns back as a tree with
 * Jackson. The first two cases check that every section reaches the output and that
 * recommendations switch from the page to the API. The others check a failed sign-in, sign-in by
 * phone number, an unknown profile, and the getPage retry loop against a throwaway HttpServer.
 * Every case but the last needs the local server already running.
 */
package com.symelix.linkedin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Runs against the stand-in of stubs/ (stubs/start), through the proxy that test.Main names.
 */
public class LinkedinControllerTest {
	/**
	 * Credentials the local server accepts; the wrong-password case depends on these matching it.
	 */
	private static final String USER = "user@mail.example";
	private static final String PASSWORD = "YOUR_PASSWORD";

	/**
	 * A fresh controller for every call, so no session carries over between cases; getDetail gives
	 * a JSON string, which is parsed here.
	 */
	private static JsonNode detail(String user, String password, String lnkurl) throws Exception {
		LinkedinController linkedinController = new LinkedinController(user, password, "127.0.0.1", 5001);
		return new ObjectMapper().readTree(linkedinController.getDetail(lnkurl));
	}

	@Test
	public void getDetailSignsInAndScrapesEverySection() throws Exception {
		// The expected values below are whatever the local server serves for this profile.
		JsonNode response = detail(USER, PASSWORD, "https://www.linkedin.com/in/sample-user/");
		assertEquals(200, response.get("statuscode").asInt());
		JsonNode profile = response.get("profile");
		assertEquals("sample-user", profile.get("lnkid").asText());
		assertEquals("https://www.linkedin.com/in/sample-user/", profile.get("lnkurl").asText());
		// Three entries, because the interest, contact and personal-info blocks are all present on
		// the page.
		assertEquals(3, profile.get("additionalinfo").size());
		assertEquals("Sailing, chess and open source", profile.get("additionalinfo").get(0).get("info").asText());
		assertEquals("Cloud Architect", profile.get("certifications").get(0).get("name").asText());
		assertEquals(2, profile.get("courses").size());
		// honors and organizations are wrappers, so their lists sit one level deeper under a key
		// of the same name.
		assertEquals("Best Paper", profile.get("honors").get("honors").get(0).get("title").asText());
		assertEquals("Chess Club", profile.get("organizations").get("organizations").get(1).get("organization").asText());
		JsonNode follows = profile.get("follows");
		assertEquals("https://www.linkedin.com/groups/4321", follows.get("groupsList").get(0).get("lnkurl").asText());
		assertEquals("Example Corp", follows.get("follow_company").get(0).get("name").asText());
		assertEquals("Example University", follows.get("follow_school").get(0).get("school").asText());
		// Checks only that the picture download produced something, not its content.
		assertFalse(follows.get("follow_people").get(0).get("imgcode").asText().isEmpty());
		// recommendations from the page itself
		assertEquals(2, profile.get("recommendations").get("recieved").get(0).get("recommenders").size());
		// given holds Recommender objects directly, so fullname is read without a recommenders
		// level.
		assertEquals("Carl Ray", profile.get("recommendations").get("given").get(0).get("fullname").asText());
	}

	@Test
	public void recommendationsComeFromTheApiWhenThePageHasNone() throws Exception {
		// This profile's page has no recommendation markup, so both lists come from the two API
		// calls.
		JsonNode profile = detail(USER, PASSWORD, "https://www.linkedin.com/in/sample-member/").get("profile");
		JsonNode ed = profile.get("recommendations").get("recieved").get(0).get("recommenders").get(0);
		assertEquals("Ed Stone", ed.get("fullname").asText());
		assertEquals("https://media.licdn.com/mpr/mpr/shrinknp_100_100/p/3/000/0c1/ed-stone.png", ed.get("imgurl").asText());
		assertFalse(ed.get("imgcode").asText().isEmpty());
		// Two given entries show that the API list was put under given as a whole.
		assertEquals(2, profile.get("recommendations").get("given").size());
		// sections the API has no answer for are empty
		assertEquals(0, profile.get("certifications").size());
	}

	@Test
	public void aWrongPasswordGivesStatus500AndNoProfile() throws Exception {
		// Building the controller does not fail on a bad password; login then returns 1, the same
		// value isLogin gives before a successful sign-in.
		LinkedinController linkedinController = new LinkedinController(USER, "wrong", "127.0.0.1", 5001);
		assertEquals(1, linkedinController.login(USER, "wrong"));
		JsonNode response = new ObjectMapper().readTree(linkedinController.getDetail("https://www.linkedin.com/in/sample-user/"));
		// Without a session the profile page answers 500, and getDetail returns at its status
		// check, so profile serialises as null.
		assertEquals(500, response.get("statuscode").asInt());
		assertTrue(response.get("profile").isNull());
	}

	@Test
	public void anAccountSignsInWithItsPhoneNumber() throws Exception {
		LinkedinController linkedinController = new LinkedinController("+15551234", "SECOND_PASSWORD", "127.0.0.1", 5001);
		// 1 before login and 0 after it, so construction alone leaves this account signed out.
		assertEquals(1, linkedinController.isLogin("+15551234"));
		linkedinController.login("+15551234", "SECOND_PASSWORD");
		assertEquals(0, linkedinController.isLogin("+15551234"));
	}

	@Test
	public void anUnknownProfileGivesItsStatusAndNoProfile() throws Exception {
		// The profile page answers 404, and that status is passed through unchanged.
		JsonNode response = detail(USER, PASSWORD, "https://www.linkedin.com/in/nobody-here/");
		assertEquals(404, response.get("statuscode").asInt());
		assertTrue(response.get("profile").isNull());
	}

	@Test
	public void getPageRetriesA500FiveTimesThenGivesNull() throws Exception {
		// Counts only the 500 answers, so the later /ok request does not change the total.
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Only /ok succeeds; every other path, /fail included, answers 500.
			int status = exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500;
			if (status == 500) {
				requests.incrementAndGet();
			}
			byte[] body = "<html><body>answer</body></html>".getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			// Closing finishes the exchange so the client receives the whole body.
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			// All nulls, because getPage needs no credentials or proxy in this test.
			LinkedinController linkedinController = new LinkedinController(null, null, null, null);
			// Five 500 answers in a row, then null rather than an exception.
			assertNull(linkedinController.getPage(new URL(base + "/fail")));
			assertEquals(5, requests.get());
			// A 200 answer gives the parsed page on the first try.
			HtmlPage page = linkedinController.getPage(new URL(base + "/ok"));
			assertNotNull(page);
			assertEquals("answer", page.asText());
		} finally {
			// Stops with no delay, and runs even when an assertion fails.
			server.stop(0);
		}
	}
}
