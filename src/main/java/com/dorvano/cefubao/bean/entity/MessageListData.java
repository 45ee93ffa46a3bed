/*
 * One page of notices as MessageData entries, paired with a next flag.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

public class MessageListData {

	private List<MessageData> data;
	private boolean next;

	public List<MessageData> getData() {
		return data;
	}

	public boolean getNext() {
		return next;
	}
}
