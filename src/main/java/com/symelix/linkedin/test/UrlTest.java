/*
 * Walks every three-character string over lowercase letters and digits, 36³ = 46656 of them from
 * "aaa" to "999". It queries an external API URL built from each one through
 * LinkedinController.getPage and appends one result line per string to a local file. A two-second
 * pause follows each request, so a full run spends 93312 seconds, about 26 hours, asleep.
 */
package com.symelix.linkedin.test;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.symelix.linkedin.controller.LinkedinController;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;

public class UrlTest {
	public static void main(String[] args) throws InterruptedException {
		String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		for (int i = 0; i < chars.length(); i++) {
			for (int j = 0; j < chars.length(); j++) {
				for (int k = 0; k < chars.length(); k++) {
					String url = String.valueOf(chars.charAt(i)) + String.valueOf(chars.charAt(j))
							+ String.valueOf(chars.charAt(k));
					String testUrl = "http://www.yumingco.com/api/?suffix=com&domain=" + url;
					System.err.println(testUrl);
					LinkedinController linkedinController = new LinkedinController(null, null, null, null);

					// Each line starts with the string, e.g. "aa0: ", followed by the page text,
					// or by "Error" if building the URL or fetching fails.
					String textString = url + ": ";
					try {
						HtmlPage htmlPage = linkedinController.getPage(new URL(testUrl));
						textString += htmlPage.asText();

						System.err.println(htmlPage.asText());
					} catch (Exception e) {
						textString += "Error";
					}

					writeLine(textString);

					Thread.sleep(2 * 1000);
				}
			}
		}
	}

	public static void writeLine(String textString) {
		try {
			// The file is reopened on every call and written at its end, so lines pile up across
			// runs; writeBytes keeps only the low eight bits of each char.
			RandomAccessFile randomFile = new RandomAccessFile("D:/a_out/out.txt", "rw");

			long fileLength = randomFile.length();

			randomFile.seek(fileLength);

			randomFile.writeBytes(textString + "\r\n");

			randomFile.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
