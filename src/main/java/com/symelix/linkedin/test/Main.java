/*
 * Manual run that builds a LinkedinController from fixed login values, fetches an external page
 * through its web client and prints that page's text to standard error, then prints getDetail's
 * result for one profile URL. Any exception is only printed.
 */
package com.symelix.linkedin.test;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.symelix.linkedin.controller.LinkedinController;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

public class Main {
	public static void main(String[] args) {
		String user_name = "user@mail.example";
		String user_password = "YOUR_PASSWORD";
		String targetUrl = "https://www.linkedin.com/in/sample-user/";
		String tarString = "https://www.linkedin.com/in/sample-member/";

		LinkedinController linkedinController = new LinkedinController(user_name, user_password, "127.0.0.1", 5001);

		try {
			HtmlPage htmlPage = linkedinController.getLnkWebClient()
					.getPage("http://city.ip138.com/ip2city.asp");
			System.err.println(htmlPage.asText());
			System.out.println(linkedinController.getDetail(targetUrl));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the file's contents with msg in the platform default charset, deleting any existing
	 * file first; errors are printed, not thrown.
	 */
	public static void writeToFile(String filePath, String msg) {
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
		try {
			FileUtils.writeStringToFile(file, msg, Charset.defaultCharset());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
