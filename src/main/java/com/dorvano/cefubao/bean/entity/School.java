/*
 * A school with its description, picture, member list and counts; only joined has a setter, so it
 * is the one field that can change after parsing.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

/**
 * A school; joined is "true"/"false".
 */
public class School {

	private String id;
	private String title;
	private String des;
	private String img;
	private String joined;
	/**
	 * Counts are strings; compare them only after parsing, because as strings "9" sorts after
	 * "10".
	 */
	private String topic_num;
	private String post_num;
	private String user_num;
	private List<Author> users;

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

	public String getJoined() {
		return joined;
	}

	public void setJoined(String joined) {
		this.joined = joined;
	}

	public String getTopic_num() {
		return topic_num;
	}

	public String getPost_num() {
		return post_num;
	}

	public String getUser_num() {
		return user_num;
	}

	public List<Author> getUsers() {
		return users;
	}
}
