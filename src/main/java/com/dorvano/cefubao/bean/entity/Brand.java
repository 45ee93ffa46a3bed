/*
 * A brand with id, title and country; only title has a setter, so it alone can change after
 * creation.
 */
package com.dorvano.cefubao.bean.entity;

public class Brand {

	private String id;
	private String title;
	private String country;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCountry() {
		return country;
	}
}
