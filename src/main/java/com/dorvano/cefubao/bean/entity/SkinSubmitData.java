/*
 * Holds one skin-test submission: user id, duetime, total score, brightness, the original image
 * and its file name, a test count and a SkinSubmitScore list. All values except the count are
 * strings, so nothing here parses or checks them. Every reference stays null until its setter
 * runs.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

public class SkinSubmitData {

	private String user_id;
	private String duetime;
	private String sumscore;
	private String brightness;
	private String oriimage;
	private String oriimageName;// 测肤图片原图名称（?.jpg）

	/**
	 * A primitive, so it reads 0 until setTestCount is called.
	 */
	private int testCount;// 测肤次数
	private List<SkinSubmitScore> scores;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getDuetime() {
		return duetime;
	}

	public void setDuetime(String duetime) {
		this.duetime = duetime;
	}

	public String getSumscore() {
		return sumscore;
	}

	public void setSumscore(String sumscore) {
		this.sumscore = sumscore;
	}

	public String getBrightness() {
		return brightness;
	}

	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}

	public String getOriimage() {
		return oriimage;
	}

	public void setOriimage(String oriimage) {
		this.oriimage = oriimage;
	}

	public String getOriimageName() {
		return oriimageName;
	}

	public void setOriimageName(String oriimageName) {
		this.oriimageName = oriimageName;
	}

	public List<SkinSubmitScore> getScores() {
		return scores;
	}

	public void setScores(List<SkinSubmitScore> scores) {
		this.scores = scores;
	}

	public int getTestCount() {
		return testCount;
	}

	public void setTestCount(int testCount) {
		this.testCount = testCount;
	}

}
