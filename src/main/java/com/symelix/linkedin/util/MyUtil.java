/*
 * Small helpers: reading the JSESSIONID cookie as a token, pulling the profile identifier out of a
 * linkedin.com/in/ URL, downloading an image as Base64, and formatting a millisecond timestamp.
 */
package com.symelix.linkedin.util;

import com.gargoylesoftware.htmlunit.WebClient;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class MyUtil {

	public static String getCsrfToken(WebClient webClient) {
		// The cookie must already be set on the client, since getCookie returns null otherwise and
		// this throws NullPointerException; double quotes in the value are removed.
		return webClient.getCookieManager().getCookie("JSESSIONID").getValue().replaceAll("\"", "");
	}

	/**
	 * 获取子域名
	 */
	public static String getsubdomainUrl(String url) {
		String subdomain = "";

		// substringAfter returns "" when the marker is absent, so such URLs yield ""; the null
		// check only catches a null url.
		String withoutdomain = StringUtils.substringAfter(url, "linkedin.com/in/");
		if (withoutdomain != null) {
			if (withoutdomain.startsWith("profile.php?id")) {
				// For example "profile.php?id=5&x=1" keeps "profile.php?id=5".
				subdomain = StringUtils.substringBefore(withoutdomain, "&");
			} else {
				// Lazily takes everything before the first "/" or "?": "sample-user/" gives
				// "sample-user", and a remainder with neither character is kept whole.
				String regex = "((.*?)(/|\\?))";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(withoutdomain);
				if (m.find()) {
					subdomain = m.group(2);
				} else {
					subdomain = withoutdomain;
				}
			}
		}
		return subdomain;
	}

	/**
	 * 下载头像, 返回 Base64 编码
	 */
	public static String dowloadImg(String imgurl) {
		Connection.Response res = null;
		String imgcode = "";
		// Replaces every "https" in the string, not only the scheme, before the URL is decoded and
		// fetched.
		imgurl = imgurl.replaceAll("https", "http");
		try {
			// ignoreHttpErrors returns error responses instead of throwing, so only a 200 status
			// is encoded; network failures are swallowed, and both cases return "".
			res = Jsoup.connect(URLDecoder.decode(imgurl, "utf-8"))
					.userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36")
					.timeout(60000 * 2).ignoreHttpErrors(true).ignoreContentType(true).execute();
		} catch (IOException e) {
		}

		if (res != null && res.statusCode() == 200) {
			byte[] byteArray = res.bodyAsBytes();

			try {
				imgcode = new String(Base64.encodeBase64(byteArray));
			} catch (Exception e) {

			}
		}
		return imgcode;
	}

	/**
	 * 时间戳(毫秒)转日期, yyyy-MM-dd
	 */
	public static String TimeStamp2Date(String millis) {
		// Formats in the JVM default time zone; a non-numeric string throws NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(millis)));
	}
}
