/*
 * A notice with its sender, the related topic and a read flag; only isRead has a setter, so it is
 * the one field that can change after parsing.
 */
package com.dorvano.cefubao.bean.entity;

/**
 * A notice; time in seconds.
 */
public class MessageData {

	private String id;
	private String content;
	private String time;
	private Author user;
	private Topic topic;
	private boolean isRead;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public Author getUser() {
		return user;
	}

	public Topic getTopic() {
		return topic;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}
}
