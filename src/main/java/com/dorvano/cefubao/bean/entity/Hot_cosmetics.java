/*
 * One cosmetic entry whose title, prices and counts are all strings; it has only getters, and the
 * picture list is the only derived value.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

import com.dorvano.cefubao.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A cosmetic of the home feed. imgList may come as a list; without it, it is built from the
 * comma-joined img.
 */
public class Hot_cosmetics {

	private String id;
	private String title;
	private String img;
	private String effect;
	private String price;
	private String mall_price;
	private String sign;
	private String post_num;
	private String praise_num;
	private List<String> imgList;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public List<String> getImgList() {
		// Computes once and caches: with no imgList and a null or empty img the list is empty, img
		// "x.png,y.png" gives two entries, and because String.split drops trailing empties
		// "x.png," gives one.
		if (imgList == null) {
			imgList = new ArrayList<String>();
			if (!TextUtils.isEmpty(img)) {
				imgList = ConvertUtil.arrayToList(img.split(","));
			}
		}
		return imgList;
	}

	public String getEffect() {
		return effect;
	}

	public String getPrice() {
		return price;
	}

	public String getMall_price() {
		return mall_price;
	}

	public String getSign() {
		return sign;
	}

	public String getPost_num() {
		return post_num;
	}

	public String getPraise_num() {
		return praise_num;
	}
}
