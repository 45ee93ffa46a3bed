/*
 * Adds a single Author as the data payload on top of the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;

public class UserInfoResult extends BaseResult {
	private Author data;

	public Author getData() {
		return data;
	}

	public void setData(Author data) {
		this.data = data;
	}

}
