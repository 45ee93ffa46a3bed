/*
 * A category record with id, name and url, all strings, read through getters only.
 */
package com.dorvano.cefubao.bean.entity;

public class Category {

	private String id;
	private String name;
	private String url;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
