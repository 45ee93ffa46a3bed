/*
 * A user's comment on one cosmetic, holding the commenter as Author and a CosmeticInfo summary.
 */
package com.dorvano.cefubao.bean.entity;

/**
 * A user's comment on a cosmetic; time in milliseconds.
 */
public class CommentCosmetic {

	private String id;
	private String content;
	/**
	 * Already a long in milliseconds, so it can go straight into new Date(long), unlike the string
	 * seconds in other entities.
	 */
	private long time;
	private Author userInfo;
	private CosmeticInfo cosmeticInfo;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}

	public Author getUserInfo() {
		return userInfo;
	}

	public CosmeticInfo getCosmeticInfo() {
		return cosmeticInfo;
	}
}
