/*
 * Pairs a status code with a parsed Profile; until the setters run, these read 0 and null.
 */
package com.symelix.linkedin.http.entity;

import com.symelix.linkedin.dao.domain.Profile;

public class LnkDetailResponse {
	private int statuscode;
	private Profile profile;

	public int getStatuscode() {
		return statuscode;
	}

	public void setStatuscode(int statuscode) {
		this.statuscode = statuscode;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
}
