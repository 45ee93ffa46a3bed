/*
 * A cosmetic comment with its author, text and list of picture strings.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

/**
 * A cosmetic comment; create_time in seconds.
 */
public class Comment {

	private Author user;
	private String content;
	/**
	 * Seconds kept as a string: "60" parses to 60 and becomes 60000 ms after multiplying by 1000.
	 */
	private String create_time;
	private List<String> imgs;

	public Author getUser() {
		return user;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public List<String> getImgs() {
		return imgs;
	}
}
