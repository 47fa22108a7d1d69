/*
 * Extends Commons StringUtils with two helpers and inherits all its static methods.
 */
package com.symelix.linkedin.util;

import org.apache.commons.lang3.StringUtils;

public class MyStringUtils extends StringUtils {

	/**
	 * True only for null or zero length; a single space counts as not empty.
	 */
	public static boolean isNullOrEmpty(String str) {
		return isEmpty(str);
	}

	/**
	 * 去掉HTML文本中多余的空白: runs of white space, non-breaking spaces included, become one space
	 */
	public static String trimHtmlExtra(String str) {
		return str.replaceAll("[\\s\\u00A0]+", " ").trim();
	}
}
