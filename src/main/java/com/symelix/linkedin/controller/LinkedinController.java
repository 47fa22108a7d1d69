/*
 * Drives one HtmlUnit WebClient to sign in to LinkedIn and fetch a profile as JSON. The
 * constructor gives the client a fixed browser identity, an optional proxy, and CSS and JavaScript
 * turned off. getDetail first asks isLogin whether the session is live, which it checks by reading
 * the account's email and phone settings pages. Only if that check fails does it call login, which
 * fills in and submits the sign-in form and then runs isLogin again. The same client, cookies
 * included, is then handed to LnkDetailController, so every request in one instance shares a
 * single session.
 */
package com.symelix.linkedin.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.DomNodeList;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlPasswordInput;
import com.gargoylesoftware.htmlunit.html.HtmlSubmitInput;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;
import com.symelix.linkedin.http.entity.LnkDetailResponse;

import java.net.URL;

public class LinkedinController {
	/**
	 * Shared by every method here and passed on to LnkDetailController; its cookie manager holds
	 * the signed-in session, so swapping it through the setter starts a new session.
	 */
	public WebClient lnkWebClient;

	public WebClient getLnkWebClient() {
		return lnkWebClient;
	}

	public void setLnkWebClient(WebClient lnkWebClient) {
		this.lnkWebClient = lnkWebClient;
	}

	/**
	 * Changes the shared client's option, so it also affects every later page load, including
	 * those made by LnkDetailController.
	 */
	public void setLnkWebClientJs(boolean b) {
		this.lnkWebClient.getOptions().setJavaScriptEnabled(b);
	}

	/**
	 * These four values feed the BrowserVersion built in the constructor.
	 */
	private String applicationName = "Netscape";
	private String applicationVersion = "5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36";
	private String userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36";
	private int browserVersionNumeric = 60;
	/**
	 * Applied after construction as well, so the header sent matches this string even if
	 * BrowserVersion changed the one passed in.
	 */
	public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36";
	private static final String LNK_LOGIN_URL = "https://www.linkedin.com/uas/login";
	private static final String SETTING_EMAIL_URL = "https://www.linkedin.com/psettings/email";
	private static final String SETTING_PHONE_URL = "https://www.linkedin.com/psettings/phone";
	private String user_name;
	private String user_password;

	/**
	 * If proxyHost is non-null but proxyPort is null, unboxing the port throws, and the catch
	 * falls back to a plain WebClient with no proxy and none of the options set below.
	 */
	public LinkedinController(String user, String password, String proxyHost, Integer proxyPort) {
		try {
			System.out.println(String.format("使用代理 ： %s : %d", proxyHost, proxyPort));
			BrowserVersion browserVersion = new BrowserVersion(applicationName, applicationVersion, userAgent,
					browserVersionNumeric);
			if (proxyHost != null) {
				lnkWebClient = new WebClient(browserVersion, proxyHost, proxyPort);
			} else {
				lnkWebClient = new WebClient(browserVersion);
			}
			lnkWebClient.getBrowserVersion().setUserAgent(USER_AGENT);
			lnkWebClient.getOptions().setCssEnabled(false);
			lnkWebClient.getOptions().setJavaScriptEnabled(false);
			lnkWebClient.getOptions().setThrowExceptionOnScriptError(false);
			// Must stay false: getPage reads the status code to detect 500, which would otherwise
			// surface as an exception.
			lnkWebClient.getOptions().setThrowExceptionOnFailingStatusCode(false);
			lnkWebClient.getOptions().setRedirectEnabled(true);
			lnkWebClient.getOptions().setUseInsecureSSL(false);
			lnkWebClient.getCookieManager().setCookiesEnabled(true);
			// Both values are in milliseconds: 300000 is five minutes for scripts and 120000 is
			// two minutes for each request.
			lnkWebClient.setJavaScriptTimeout(300000);
			lnkWebClient.getOptions().setTimeout(120000);
		} catch (Exception e) {
			lnkWebClient = new WebClient();
		}

		this.user_name = user;
		this.user_password = password;

	}

	/**
	 * Returns null after five responses with status 500, sleeping 3 s after each of the first four
	 * (12 s in all). It also returns null on any exception, including a response that is not an
	 * HtmlPage.
	 */
	public HtmlPage getPage(URL url) {
		try {
			System.out.println("get Page");
			HtmlPage htmlPage = null;
			int i = 0;
			// retry up to 5 times while the server answers with status 500
			while (true) {
				htmlPage = lnkWebClient.getPage(url);
				if (htmlPage.getWebResponse().getStatusCode() == 500) {
					System.out.println("status code 500");
					i++;
					if (i == 5) {
						return null;
					}
					Thread.sleep(3000);
					continue;
				}
				return htmlPage;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses its arguments rather than the stored credentials. A null page is retried after a 3 s
	 * sleep, and the method gives up with 1 after five nulls. Since getPage retries too, this can
	 * mean up to 25 requests. Missing form fields are skipped silently, and the click result is
	 * never checked: success is decided only by isLogin.
	 */
	public int login(String account, String password) {
		HtmlPage page = null;
		try {
			int i = 0;
			while (true) {
				page = getPage(new URL(LNK_LOGIN_URL));
				if (page != null) {
					final HtmlTextInput input_account = (HtmlTextInput) page.getElementById("session_key-login");
					if (input_account != null) {
						input_account.setValueAttribute(account);
					}
					final HtmlPasswordInput input_password = (HtmlPasswordInput) page
							.getElementById("session_password-login");
					if (input_password != null) {
						input_password.setValueAttribute(password);
					}
					final HtmlSubmitInput input_button = (HtmlSubmitInput) page.getElementById("btn-primary");
					if (input_button != null) {
						page = input_button.click();
					}
					break;
				} else {
					Thread.sleep(3000);
				}
				i++;
				if (i == 5) {
					return 1;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isLogin(account);
	}

	/**
	 * Returns 0 if any email paragraph equals account exactly, case and spacing included.
	 * Otherwise it returns 0 if any phone number, with spaces removed, contains the trimmed
	 * account; for example, "+1 555 0100" becomes "+15550100", which matches "5550100". Anything
	 * else, or any exception, gives 1. It calls the client directly, without getPage's retries.
	 */
	public int isLogin(String account) {
		try {
			HtmlPage page = lnkWebClient.getPage(SETTING_EMAIL_URL);
			DomNodeList<DomNode> pList = page.querySelectorAll("p.email-address");
			String emailcontent;
			for (DomNode node : pList) {
				emailcontent = node.getTextContent();
				if (emailcontent != null && emailcontent.equals(account)) {
					return 0;
				}
			}
			HtmlPage page_phone = lnkWebClient.getPage(SETTING_PHONE_URL);
			pList = page_phone.querySelectorAll("p.phone-number");
			String phonecontent;
			for (DomNode node : pList) {
				phonecontent = node.getTextContent().replaceAll(" ", "");
				if (phonecontent != null && phonecontent.indexOf(account.trim()) != -1) {
					return 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
		return 1;
	}

	/**
	 * res stays 0 when the session is already valid, so in that case scraping starts without
	 * calling login.
	 */
	public String getDetail(String lnkurl) throws Exception {
		int res = 0;
		if (isLogin(user_name) != 0) {
			System.out.println("开始登录!");
			res = login(user_name, user_password);
		} else {
			System.out.println("已经登录!");
		}

		LnkDetailResponse lnkDetailResponse = new LnkDetailResponse();
		if (res == 0) {
			System.out.println("开始采集!");
			LnkDetailController lnkDetailController = new LnkDetailController(lnkWebClient);
			lnkDetailResponse = lnkDetailController.getDetail(lnkurl);
			return new ObjectMapper().writeValueAsString(lnkDetailResponse);
		} else {
			// Status 500 marks a failed login; the response's other fields stay as a new
			// LnkDetailResponse leaves them.
			lnkDetailResponse.setStatuscode(500);
			return new ObjectMapper().writeValueAsString(lnkDetailResponse);
		}

	}
}
