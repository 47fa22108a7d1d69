/*
 * Mutable detail record for one compound: average price and its trend, address and postal code,
 * build year and type, property management and fee, developer, nearby facility maps and a
 * free-text introduction. It appears as the nested detail of VillageBase, and has only getters and
 * setters, with no parsing or validation.
 */
package com.symelix.linkedin.dao.village.domain;

import java.util.Map;

public class VillageInfo {
	/**
	 * The only numeric field; it defaults to 0, while the other values stay as text.
	 */
	private int averagePrice;
	private String upOrDown;
	private String ratio;
	private String ownerCircles;
	private String address;
	/**
	 * Held as a String, so leading zeros and any non-digit characters survive as given.
	 */
	private String postalcode;
	private String buildingTime;
	private String buildingType;
	private String property;
	private String propertyPrice;
	private String developer;
	/**
	 * Each of these maps stays null until set, so callers must check before iterating. Their
	 * getters return the stored map itself rather than a copy.
	 */
	private Map<String,String> businessMatching;//商圈配套
	private Map<String,String> educationMatching;//教育配套
	private Map<String,String> trafficMatching;//交通
	private Map<String,String> otherMatching;//其他
	/**
	 * Free text; nothing bounds its length.
	 */
	private String objectIntroduce;

	/**
	 * Handing out the live map means a caller's put or remove changes this object's state
	 * directly.
	 */
	public Map<String, String> getBusinessMatching() {
		return businessMatching;
	}

	public void setBusinessMatching(Map<String, String> businessMatching) {
		this.businessMatching = businessMatching;
	}

	public Map<String, String> getEducationMatching() {
		return educationMatching;
	}

	public void setEducationMatching(Map<String, String> educationMatching) {
		this.educationMatching = educationMatching;
	}

	public Map<String, String> getTrafficMatching() {
		return trafficMatching;
	}

	public void setTrafficMatching(Map<String, String> trafficMatching) {
		this.trafficMatching = trafficMatching;
	}

	public Map<String, String> getOtherMatching() {
		return otherMatching;
	}

	public void setOtherMatching(Map<String, String> otherMatching) {
		this.otherMatching = otherMatching;
	}

	public String getObjectIntroduce() {
		return objectIntroduce;
	}

	public void setObjectIntroduce(String objectIntroduce) {
		this.objectIntroduce = objectIntroduce;
	}

	/**
	 * Reads 0 both when unset and when a zero was stored, since it is a primitive.
	 */
	public int getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(int averagePrice) {
		this.averagePrice = averagePrice;
	}

	/**
	 * Carries the same kind of trend text as VillageBase.upOrDown and ratio, but the two records
	 * are set separately and may differ.
	 */
	public String getUpOrDown() {
		return upOrDown;
	}

	public void setUpOrDown(String upOrDown) {
		this.upOrDown = upOrDown;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public String getOwnerCircles() {
		return ownerCircles;
	}

	public void setOwnerCircles(String ownerCircles) {
		this.ownerCircles = ownerCircles;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostalcode() {
		return postalcode;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	/**
	 * Kept as a String, so no date parsing or range check happens here.
	 */
	public String getBuildingTime() {
		return buildingTime;
	}

	public void setBuildingTime(String buildingTime) {
		this.buildingTime = buildingTime;
	}

	public String getBuildingType() {
		return buildingType;
	}

	public void setBuildingType(String buildingType) {
		this.buildingType = buildingType;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	/**
	 * Stored as text rather than a number, so any unit or currency sign is kept as given.
	 */
	public String getPropertyPrice() {
		return propertyPrice;
	}

	public void setPropertyPrice(String propertyPrice) {
		this.propertyPrice = propertyPrice;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}
}
