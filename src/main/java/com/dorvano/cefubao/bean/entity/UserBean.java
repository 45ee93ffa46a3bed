/*
 * Plain holder for a user's id, nickname and avatar string. Every field is read and written only
 * through its getters and setters, with no checks.
 */
package com.dorvano.cefubao.bean.entity;

public class UserBean {

	private String id;
	private String nick;
	private String avatar;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
