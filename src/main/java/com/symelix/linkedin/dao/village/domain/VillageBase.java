/*
 * Mutable holder for one residential compound: its id and links, name, main image, address,
 * listing counts and price trend. It also carries a nested VillageInfo with fuller details and the
 * lists of rental and second-hand listings. It has getters and setters only, with no derived
 * values and no checks.
 */
package com.symelix.linkedin.dao.village.domain;

import java.util.List;

public class VillageBase {
    /**
     * 小区id
     */
    private String villageid;

    /**
     * 小区url
     */
    private String villageUrl;

    /**
     * 二手房url
     */
    private String secondHandUrl;

    /**
     * 租房url
     */
    private String leaseUrl;

	/**
	 * 小区名字
	 */
	private String villageName;

	/**
	 * 小区主图片
	 */
	private String imageUrl;

	/**
	 * 小区地址
	 */
	private String villageAddress;

	/**
	 * 二手房个数
	 */
	private int secondHandNum;

	/**
	 * 租房个数
	 */
	private int leaseNum;

	/**
	 * An int, so it reads 0 until set; it is stored apart from VillageInfo.averagePrice, and
	 * nothing keeps the two in step.
	 */
	private int price;

	/**
	 * Kept as free text, like ratio below; nothing here checks its contents or ties it to price.
	 */
	private String upOrDown;

	private String ratio;

	/**
	 * Null until setVillageInfo is called; the getter hands back the same object, so edits made
	 * through it change this record.
	 */
	private VillageInfo villageInfo;

	/**
	 * Null, not empty, until set; the stored list itself is returned, and leaseNum is not derived
	 * from its size.
	 */
	private List<LeaseHouse> leaseHouse;

	/**
	 * Like the rental list, it is null until set, and secondHandNum does not follow its size.
	 */
	private List<SecondHandHouse> secondHandHouse;

	public VillageInfo getVillageInfo() {
		return villageInfo;
	}

	public void setVillageInfo(VillageInfo villageInfo) {
		this.villageInfo = villageInfo;
	}

	public List<LeaseHouse> getLeaseHouse() {
		return leaseHouse;
	}

	public void setLeaseHouse(List<LeaseHouse> leaseHouse) {
		this.leaseHouse = leaseHouse;
	}

	public List<SecondHandHouse> getSecondHandHouse() {
		return secondHandHouse;
	}

	public void setSecondHandHouse(List<SecondHandHouse> secondHandHouse) {
		this.secondHandHouse = secondHandHouse;
	}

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

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getVillageUrl() {
		return villageUrl;
	}

	public void setVillageUrl(String villageUrl) {
		this.villageUrl = villageUrl;
	}

	public String getSecondHandUrl() {
		return secondHandUrl;
	}

	public void setSecondHandUrl(String secondHandUrl) {
		this.secondHandUrl = secondHandUrl;
	}

	public String getLeaseUrl() {
		return leaseUrl;
	}

	public void setLeaseUrl(String leaseUrl) {
		this.leaseUrl = leaseUrl;
	}

	public String getVillageName() {
		return villageName;
	}

	public String getVillageid() {
		return villageid;
	}

	public void setVillageid(String villageid) {
		this.villageid = villageid;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVillageAddress() {
		return villageAddress;
	}

	public void setVillageAddress(String villageAddress) {
		this.villageAddress = villageAddress;
	}

	/**
	 * The counts are independent ints with a default of 0; an unset count cannot be told apart
	 * from a real zero.
	 */
	public int getSecondHandNum() {
		return secondHandNum;
	}

	public void setSecondHandNum(int secondHandNum) {
		this.secondHandNum = secondHandNum;
	}

	public int getLeaseNum() {
		return leaseNum;
	}

	public void setLeaseNum(int leaseNum) {
		this.leaseNum = leaseNum;
	}
}
