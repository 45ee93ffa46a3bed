/*
 * Adds a UserTopicsData payload, kept in data with plain accessors, to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

/**
 * 用户发表的话题／动态列表
 */
public class UserTopicsResult extends BaseResult {
	private UserTopicsData data;

	public UserTopicsData getData() {
		return data;
	}

	public void setData(UserTopicsData data) {
		this.data = data;
	}

}
