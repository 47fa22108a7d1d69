/*
 * Holds a status code and an image code string as a plain mutable pair.
 */
package com.symelix.linkedin.http.entity;

public class ImgcodeResponseEntity {
	private int statuscode;
	private String imgcode;

	public int getStatuscode() {
		return statuscode;
	}

	public void setStatuscode(int statuscode) {
		this.statuscode = statuscode;
	}

	public String getImgcode() {
		return imgcode;
	}

	public void setImgcode(String imgcode) {
		this.imgcode = imgcode;
	}
	
}
