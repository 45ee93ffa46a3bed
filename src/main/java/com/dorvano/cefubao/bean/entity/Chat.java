/*
 * Serves as the data of ChatCreateResult and ChatDetailResult and as each entry of
 * SchoolChatsData; every field has only a getter, so values stay as they were parsed.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

/**
 * A chat room. joined, isAdmin and msg_config are "true"/"false". type is "message" or "invite" in the recent list.
 */
public class Chat {

	private String id;
	private String title;
	private String des;
	private String img;
	private String key;
	private String type;
	/**
	 * These flags are strings, so compare them with "true" instead of treating them as booleans,
	 * unlike hasReviewUsers below, which is a real boolean.
	 */
	private String joined;
	private String isAdmin;
	private String inviteId;
	private String announcement;
	private String msg_config;
	private boolean hasReviewUsers;
	private List<Author> users;
	/**
	 * user_num and unread_num are strings and must be parsed to numbers before any arithmetic or
	 * comparison.
	 */
	private String user_num;
	private String user_nick;
	private String msg_content;
	private String unread_num;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDes() {
		return des;
	}

	public String getImg() {
		return img;
	}

	public String getKey() {
		return key;
	}

	public String getType() {
		return type;
	}

	public String getJoined() {
		return joined;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public String getInviteId() {
		return inviteId;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public String getMsg_config() {
		return msg_config;
	}

	public boolean getHasReviewUsers() {
		return hasReviewUsers;
	}

	public List<Author> getUsers() {
		return users;
	}

	public String getUser_num() {
		return user_num;
	}

	public String getUser_nick() {
		return user_nick;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public String getUnread_num() {
		return unread_num;
	}
}
