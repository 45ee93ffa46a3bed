/*
 * Extra card data held by ChatBean.extra; every field, including sizes and lengths, is a string
 * with a getter and a setter.
 */
package com.dorvano.cefubao.bean.entity;

public class ExtraBean {

	private String id;
	private String title;
	private String summary;
	private String image;
	/**
	 * Width and height are strings; parse them before computing a ratio: "640" and "480" give
	 * 640/480 = 1.33.
	 */
	private String imageWidth;
	private String imageHeight;
	/**
	 * The lengths are strings too and need parsing before any arithmetic or comparison.
	 */
	private String voiceLength;
	private String videoLength;
	private String thumbnail;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

	public String getVideoLength() {
		return videoLength;
	}

	public void setVideoLength(String videoLength) {
		this.videoLength = videoLength;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
