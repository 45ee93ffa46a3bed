/*
 * Adds a UserCosmeticCommentListData payload, held in data with plain accessors, to the BaseResult
 * fields.
 */
package com.dorvano.cefubao.bean;

/**
 * 用户点评列表
 */
public class UserCosmeticCommentListResult extends BaseResult {
	private UserCosmeticCommentListData data;

	public UserCosmeticCommentListData getData() {
		return data;
	}

	public void setData(UserCosmeticCommentListData data) {
		this.data = data;
	}

}
