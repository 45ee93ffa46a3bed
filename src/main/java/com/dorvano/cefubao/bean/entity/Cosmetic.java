/*
 * One cosmetic as parsed by Gson; most fields are read-only, while id, price, effect, score and
 * commentNum have setters and can change after parsing.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

import com.dorvano.cefubao.util.ConvertUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A cosmetic in lists and cards. imgs may come as a list; without it, it is built from the
 * comma-joined img. name and icon are what a cosmetic card inside a topic shows.
 */
public class Cosmetic {

	/**
	 * id is an int here, while most other entities keep ids as strings.
	 */
	private int id;
	private String title;
	private String img;
	private List<String> imgs;
	private String icon;
	private String name;
	private String price;
	private String mall_price;
	private String effect;
	private String sign;
	private int score;
	/**
	 * Gson maps the JSON key comment_num onto this camel-case field, so the annotation value must
	 * keep matching the key even if the field is renamed.
	 */
	@SerializedName("comment_num")
	private int commentNum;
	private String post_num;
	private String praise_num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public List<String> getImgs() {
		// Builds the list once and caches it. With no imgs and an empty img the list is empty; img
		// "a.jpg,b.jpg" gives "a.jpg" and "b.jpg". String.split drops trailing empty pieces, so
		// "a.jpg," gives one entry.
		if (imgs == null) {
			imgs = new ArrayList<String>();
			if (!TextUtils.isEmpty(img)) {
				imgs = ConvertUtil.arrayToList(img.split(","));
			}
		}
		return imgs;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMall_price() {
		return mall_price;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getSign() {
		return sign;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public String getPost_num() {
		return post_num;
	}

	public String getPraise_num() {
		return praise_num;
	}
}
