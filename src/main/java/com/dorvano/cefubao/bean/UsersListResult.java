/*
 * Adds a UserListData payload, held in data, to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class UsersListResult extends BaseResult {
	private UserListData data;

	public UserListData getData() {
		return data;
	}

	public void setData(UserListData data) {
		this.data = data;
	}
}
