/*
 * Response wrapper whose package-private data field is marked @Expose and holds a ChatMessageData.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.annotations.Expose;

public class ChatMessageResult extends BaseResult {
	@Expose
	ChatMessageData data;

	public ChatMessageData getData() {
		return data;
	}

	public void setData(ChatMessageData data) {
		this.data = data;
	}
}
