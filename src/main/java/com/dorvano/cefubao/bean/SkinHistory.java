/*
 * Holds one skin history record as plain strings plus a list of Skindetail entries. Each field has
 * a matching getter and setter, with no checks or conversion.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

/* 皮肤历史记录*/
public class SkinHistory {
	private String sid;
	private String user_id;
	/**
	 * The score and brightness values are stored as strings, so any arithmetic on them must parse
	 * them first and must handle null or non-numeric text.
	 */
	private String sumscore;
	private String brightness;
	private String duetime;
	private String oriimage;
	private String scores;
	/**
	 * Null until set, because no empty list is created by default.
	 */
	private List<Skindetail> detail;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public String getDuetime() {
		return duetime;
	}

	public void setDuetime(String duetime) {
		this.duetime = duetime;
	}

	public String getOriimage() {
		return oriimage;
	}

	public void setOriimage(String oriimage) {
		this.oriimage = oriimage;
	}

	public String getScores() {
		return scores;
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

	public List<Skindetail> getDetail() {
		return detail;
	}

	public void setDetail(List<Skindetail> detail) {
		this.detail = detail;
	}

}
