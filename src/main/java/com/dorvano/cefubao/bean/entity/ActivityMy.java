package com.dorvano.cefubao.bean.entity;

/**
 * A banner of the school index: picture, title and the topic it opens.
 */
public class ActivityMy {

	private String img;
	private String title;
	private String topic;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
}
