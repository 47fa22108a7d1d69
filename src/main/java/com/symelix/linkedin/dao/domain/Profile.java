/*
 * Holds one profile's scraped sections on top of the inherited People fields, as plain get/set
 * pairs that store the given reference without checks. LnkDetailController fills each field once
 * per profile, and the JSON output uses these same names, such as additionalinfo and honors.
 */
package com.symelix.linkedin.dao.domain;

import com.symelix.linkedin.parser.entity.AdditionalInfoEntity;
import com.symelix.linkedin.parser.entity.CertificationEntity;
import com.symelix.linkedin.parser.entity.CourseEntity;
import com.symelix.linkedin.parser.entity.FollowsEntity;
import com.symelix.linkedin.parser.entity.HonorCollectionEntity;
import com.symelix.linkedin.parser.entity.OrganizationCollectionEntity;

import java.util.List;
import java.util.Map;

/**
 * One profile in detail: the People fields plus every section that LnkDetailController scrapes.
 */
public class Profile extends People {
	/**
	 * One entry per page block that had text, in the order interest, contact, personalinfo, per
	 * the parser tests.
	 */
	private List<AdditionalInfoEntity> additionalinfo;
	/**
	 * Keys "recieved" (a list of RecommendationEntity) and "given" (a list of Recommender), as
	 * the recommendation parsers give them.
	 */
	@SuppressWarnings("rawtypes")
	private Map recommendations;
	/**
	 * Empty, not null, when the API answer has no elements, per the parser tests.
	 */
	private List<CertificationEntity> certifications;
	private List<CourseEntity> courses;
	/**
	 * A wrapper rather than a list; its inner honors list stays null when the API answer has no
	 * elements.
	 */
	private HonorCollectionEntity honors;
	/**
	 * Also a wrapper, whose inner list stays null when the API answer has no elements.
	 */
	private OrganizationCollectionEntity organizations;
	/**
	 * Splits follows into groups, companies, schools and people, each list empty rather than null
	 * when the answer has no elements.
	 */
	private FollowsEntity follows;

	public List<AdditionalInfoEntity> getAdditionalinfo() {
		return additionalinfo;
	}

	public void setAdditionalinfo(List<AdditionalInfoEntity> additionalinfo) {
		this.additionalinfo = additionalinfo;
	}

	/**
	 * Raw map: callers cast each value to the list type given in the field comment.
	 */
	@SuppressWarnings("rawtypes")
	public Map getRecommendations() {
		return recommendations;
	}

	@SuppressWarnings("rawtypes")
	public void setRecommendations(Map recommendations) {
		this.recommendations = recommendations;
	}

	public List<CertificationEntity> getCertifications() {
		return certifications;
	}

	public void setCertifications(List<CertificationEntity> certifications) {
		this.certifications = certifications;
	}

	public List<CourseEntity> getCourses() {
		return courses;
	}

	public void setCourses(List<CourseEntity> courses) {
		this.courses = courses;
	}

	public HonorCollectionEntity getHonors() {
		return honors;
	}

	public void setHonors(HonorCollectionEntity honors) {
		this.honors = honors;
	}

	public OrganizationCollectionEntity getOrganizations() {
		return organizations;
	}

	public void setOrganizations(OrganizationCollectionEntity organizations) {
		this.organizations = organizations;
	}

	public FollowsEntity getFollows() {
		return follows;
	}

	public void setFollows(FollowsEntity follows) {
		this.follows = follows;
	}
}
