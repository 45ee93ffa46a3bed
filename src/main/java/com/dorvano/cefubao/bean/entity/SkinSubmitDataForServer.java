/*
 * Holds a skin-test submission with the same user, time, score, brightness and image strings as
 * SkinSubmitData, but with SkinSubmitScoreForServer entries in place of SkinSubmitScore. Field
 * names match snake_case keys directly and nothing is initialised, so every getter returns null
 * until set.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

public class SkinSubmitDataForServer {
	/**
	 * 测肤时间，用户id,整体分数，亮度，图片
	 */
	private String user_id;
	private String duetime;
	/**
	 * detail and scores are separate list references; setting one leaves the other unchanged,
	 * possibly null.
	 */
	private List<SkinSubmitScoreForServer> detail;
	private String sumscore;
	private String brightness;
	private String oriimage;
	private List<SkinSubmitScoreForServer> scores;
	private String sid;
	
	public List<SkinSubmitScoreForServer> getDetail() {
		return detail;
	}

	public void setDetail(List<SkinSubmitScoreForServer> detail) {
		this.detail = detail;
	}

	public List<SkinSubmitScoreForServer> getScores() {
		return scores;
	}

	public void setScores(List<SkinSubmitScoreForServer> scores) {
		this.scores = scores;
	}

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

}
