/*
 * BaseResult response carrying one MessageListData payload.
 */
package com.dorvano.cefubao.bean.entity;

import android.util.Log;

import com.dorvano.cefubao.bean.BaseResult;
import com.google.gson.annotations.Expose;

public class MessageListResult extends BaseResult {

	@Expose
	private MessageListData data;

	public MessageListData getData() {
		return data;
	}

	public void setData(MessageListData data) {
		this.data = data;
		// Logs at error level on every call; direct field assignment skips it.
		Log.e("dreaming", "set data");
	}

}
