/*
 * Adds one MessageUserListData payload to BaseResult; the package-private field is also reachable
 * without accessors.
 */
package com.dorvano.cefubao.bean.entity;

import com.dorvano.cefubao.bean.BaseResult;
import com.google.gson.annotations.Expose;

public class MessageUserListResult extends BaseResult {
	
	@Expose
	MessageUserListData data;

	public MessageUserListData getData() {
		return data;
	}

	public void setData(MessageUserListData data) {
		this.data = data;
	}
}
