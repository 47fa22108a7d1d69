/*
 * Plain holder for one scraped person record: internal id, profile identifiers and link, entry
 * source, and formatted text fields such as name, headline, location and education. It has only
 * getter and setter pairs plus a short toString, and no validation or defaults except
 * referenceType.
 */
package com.symelix.linkedin.dao.domain;

public class People {
	/**
	 * A boxed Long, so it is null until setId is called, unlike referenceType.
	 */
	private Long id;
	private String lnkid;//唯一性值
	private String lnkurl;//链接地址
	private String fmt_name;// 姓名
	private String imgcode;// 个人img号
	private String referenceValue; // 来源入口链接
	/**
	 * Starts at 0 when the caller never sets a type; nothing here limits which ints are allowed.
	 */
	private int referenceType = 0;// 来源入口链接类型
	private String fmt_summary;// 个人简述
	private String fmt_location;// 地址
	private String fmt_industry;// 行业
	private String fmt_headline;// 职位
	private String fmt_current;// 当前职位
	private String fmt_past;// 前职位
	private String fmt_education;// 教育经历
	/**
	 * Held separately from imgcode; nothing in this class derives one from the other.
	 */
	private String imgurl;
	
	public String getImgcode() {
		return imgcode;
	}

	public void setImgcode(String imgcode) {
		this.imgcode = imgcode;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLnkid() {
		return lnkid;
	}

	public void setLnkid(String lnkid) {
		this.lnkid = lnkid;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public void setFmt_location(String fmt_location) {
		this.fmt_location = fmt_location;
	}

	public String getFmt_current() {
		return fmt_current;
	}

	public void setFmt_current(String fmt_current) {
		this.fmt_current = fmt_current;
	}

	public String getFmt_past() {
		return fmt_past;
	}

	public void setFmt_past(String fmt_past) {
		this.fmt_past = fmt_past;
	}

	public String getFmt_education() {
		return fmt_education;
	}

	public void setFmt_education(String fmt_education) {
		this.fmt_education = fmt_education;
	}

	public String getFmt_industry() {
		return fmt_industry;
	}

	public void setFmt_industry(String fmt_industry) {
		this.fmt_industry = fmt_industry;
	}

	public String getFmt_headline() {
		return fmt_headline;
	}

	public void setFmt_headline(String fmt_headline) {
		this.fmt_headline = fmt_headline;
	}

	public String getFmt_location() {
		return fmt_location;
	}

	public String getLnkurl() {
		return lnkurl;
	}

	public void setLnkurl(String lnkurl) {
		this.lnkurl = lnkurl;
	}

	public String getFmt_name() {
		return fmt_name;
	}

	public String getFmt_summary() {
		return fmt_summary;
	}

	public void setFmt_summary(String fmt_summary) {
		this.fmt_summary = fmt_summary;
	}

	public void setFmt_name(String fmt_name) {
		this.fmt_name = fmt_name;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(int referenceType) {
		this.referenceType = referenceType;
	}
	
	@Override
	public String toString() {
		// Joins name, lnkid and lnkurl with two spaces each; unset fields print as "null", so a
		// name of "A" and lnkid "x" with no link give "A  x  null".
		return fmt_name+"  "+lnkid+"  "+lnkurl;
	}

}
