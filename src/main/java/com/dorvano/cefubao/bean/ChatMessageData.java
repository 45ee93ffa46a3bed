/*
 * Groups a chat exchange: a user and a toUser, both held as Author objects, together with their
 * ChatMessages. Each of the three fields is marked @Expose and has a plain getter and setter.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;
import com.google.gson.annotations.Expose;

public class ChatMessageData {
	@Expose
	private Author user;
	@Expose
	private Author toUser;
	@Expose
	private ChatMessages messages;

	public Author getUser() {
		return user;
	}

	public void setUser(Author user) {
		this.user = user;
	}

	public Author getToUser() {
		return toUser;
	}

	public void setToUser(Author toUser) {
		this.toUser = toUser;
	}

	public ChatMessages getMessages() {
		return messages;
	}

	public void setMessages(ChatMessages messages) {
		this.messages = messages;
	}
}
