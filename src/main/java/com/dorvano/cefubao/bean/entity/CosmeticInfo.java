/*
 * A cosmetic summary nested in CommentCosmetic; unlike Cosmetic, its post and praise counts are
 * ints, while its id stays a string.
 */
package com.dorvano.cefubao.bean.entity;

public class CosmeticInfo {

	private String id;
	private String img;
	private String title;
	private String price;
	private int post_num;
	private int praise_num;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public int getPost_num() {
		return post_num;
	}

	public int getPraise_num() {
		return praise_num;
	}
}
