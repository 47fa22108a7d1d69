/*
 * Wraps a body fragment in html and body tags and parses it with a fresh client, with JavaScript
 * off and under a fixed profile URL. Parser tests thus get a real HtmlPage without any network,
 * and each call's client shares no state with the others.
 */
package com.symelix.linkedin;

import com.gargoylesoftware.htmlunit.StringWebResponse;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.net.URL;

/**
 * Loads HTML written in a test into an HtmlPage, as the scraper gets it from the client.
 */
public class TestPages {
	public static HtmlPage page(String body) throws Exception {
		WebClient webClient = new WebClient();
		webClient.getOptions().setJavaScriptEnabled(false);
		StringWebResponse response = new StringWebResponse("<html><body>" + body + "</body></html>",
				new URL("https://www.linkedin.com/in/test-user/"));
		return (HtmlPage) webClient.loadWebResponseInto(response, webClient.getCurrentWindow());
	}
}
