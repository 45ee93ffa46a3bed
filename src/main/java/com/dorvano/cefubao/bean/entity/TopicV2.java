/*
 * Topic record filled from JSON through the Gson field annotations, with plain getters and setters
 * over the fields. The visit and reply counts each arrive under two keys, visits and visit_num or
 * posts and reply_num, and their getters return the larger of each pair. The comma-separated img
 * string is split into imgList on first read, and that list is kept afterwards.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

import com.dorvano.cefubao.util.ConvertUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicV2 {

	public static final String JM_XIAO_P = "jmxiaop";

	@Expose
	private String id;

	@Expose
	private String content;

	@Expose
	private String title;

	@Expose
	@SerializedName(value = "visit_num")
	private int visitNum;

	@Expose
	private int visits;

	@Expose
	private String hot;

	@Expose
	private String official;

	@Expose
	@SerializedName(value = "reply_num")
	private int replyNum;

	@Expose
	private int posts;

	@Expose
	private String effect;

	@Expose
	private String tags;

	@Expose
	private String time;

	@Expose
	@SerializedName(value = "post_time")
	private Date postTime;

	/**
	 * Read and written through getUserInfo and setUserInfo, matching the JSON key rather than the
	 * field name.
	 */
	@Expose
	@SerializedName(value = "userInfo")
	private Author author;

	@Expose
	private List<Object> cosmetics = new ArrayList<Object>();

	@Expose
	private boolean isFans;

	@Expose
	private String activeLink;

	@Expose
	private String img;

    @Expose
    private String expertIdentity;
	
	private List<String> imgList;

    /**
     * 专家帖专家身份
     */
    public String getExpertIdentity() {
        return expertIdentity;
    }

	public TopicV2() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVisits() {
		// Both fields default to 0 when their key is absent, so the one that was present wins;
		// visits 0 and visit_num 120 give 120.
		return Math.max(visits,visitNum);
	}

	public void setVisits(int visits) {
		this.visits = visits;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public String getOfficial() {
		return official;
	}

	public void setOfficial(String official) {
		this.official = official;
	}

	public int getPosts() {
		// Same rule as getVisits: posts 3 and reply_num 7 give 7.
		return Math.max(posts,replyNum);
	}

	public void setPosts(int posts) {
		this.posts = posts;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Author getUserInfo() {
		return author;
	}

	public void setUserInfo(Author userInfo) {
		this.author = userInfo;
	}

	public List<Object> getCosmetics() {
		return cosmetics;
	}

	public void setCosmetics(List<Object> cosmetics) {
		this.cosmetics = cosmetics;
	}

	/**
	 * Boxes the primitive field, so this never returns null; setIsFans(null) throws
	 * NullPointerException on unboxing.
	 */
	public Boolean getIsFans() {
		return isFans;
	}

	public void setIsFans(Boolean b) {
		this.isFans = b;
	}

	public String getActiveLink() {
		return activeLink;
	}

	public void setActiveLink(String activeLink) {
		this.activeLink = activeLink;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public List<String> getImgList() {
		// Built only while imgList is null, so changing img later through setImg does not rebuild
		// it. Null or empty img gives an empty list, and img "a.jpg,b.jpg" is split into "a.jpg"
		// and "b.jpg" before conversion.
		if (imgList == null) {
			imgList = new ArrayList<String>();
			if (!TextUtils.isEmpty(img)) {
				imgList = ConvertUtil.arrayToList(img.split(","));
			}
		}
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

}
