/*
 * One page of users as Author entries, paired with a next flag.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

public class MessageUserListData {

	private List<Author> users;
	private boolean next;

	public List<Author> getUsers() {
		return users;
	}

	public boolean getNext() {
		return next;
	}
}
