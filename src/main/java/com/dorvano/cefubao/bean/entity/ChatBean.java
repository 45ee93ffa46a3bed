/*
 * Holds one group chat message with a setter on every field, so it can be built field by field as
 * well as parsed; extra and user hold nested objects.
 */
package com.dorvano.cefubao.bean.entity;

/**
 * One group chat message: type, content, time in seconds, extra card data and the sender.
 */
public class ChatBean {

	private String type;
	private String content;
	/**
	 * Multiply the parsed seconds by 1000 before passing them to Java APIs that take milliseconds.
	 */
	private String time;
	private ExtraBean extra;
	private UserBean user;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public ExtraBean getExtra() {
		return extra;
	}

	public void setExtra(ExtraBean extra) {
		this.extra = extra;
	}

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}
}
