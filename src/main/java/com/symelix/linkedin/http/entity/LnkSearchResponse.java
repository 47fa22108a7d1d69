/*
 * Carries one page of search results: a status code, the People found, and flags for whether
 * another page exists and whether the result is limited. Unset flags read false and an unset list
 * reads null.
 */
package com.symelix.linkedin.http.entity;

import com.symelix.linkedin.dao.domain.People;

import java.util.List;

public class LnkSearchResponse {
	private int statuscode;
	private List<People> searchResult;
	private boolean hasNextPage;
	private boolean isLimited;
	public boolean isLimited() {
		return isLimited;
	}
	public void setLimited(boolean isLimited) {
		this.isLimited = isLimited;
	}
	public int getStatuscode() {
		return statuscode;
	}
	public void setStatuscode(int statuscode) {
		this.statuscode = statuscode;
	}
	public List<People> getSearchResult() {
		return searchResult;
	}
	public void setSearchResult(List<People> searchResult) {
		this.searchResult = searchResult;
	}
	public boolean isHasNextPage() {
		return hasNextPage;
	}
	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
	
}
