/*
 * Pairs a status code with an HtmlUnit Page so both come back as one value; the raw Page type is
 * why warnings are suppressed.
 */
package com.symelix.linkedin.http.entity;

import com.gargoylesoftware.htmlunit.Page;

public class SearchResponseBean {
	int statusCode;
	@SuppressWarnings("rawtypes")
	Page responsePage;
	
	public int getStatusCode() {
		return statusCode;
	}
	
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Page getResponsePage() {
		return responsePage;
	}
	
	@SuppressWarnings("rawtypes")
	public void setResponsePage(Page responsePage) {
		this.responsePage = responsePage;
	}
	
	
}
