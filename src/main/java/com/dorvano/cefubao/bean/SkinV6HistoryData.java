/*
 * Holds one entry of skin test history, with every value kept as a String: an id, the test time,
 * skin age and five region scores. Nothing is parsed here, so callers that need numbers must
 * convert them. The getter and setter names keep the snake_case field names.
 */
package com.dorvano.cefubao.bean;

public class SkinV6HistoryData {
	private String id;
	private String time;// 测试时间
	private String age;// 肌肤年龄
	private String rf_score;// 右面颊分数
	private String lf_score;// 左面颊分数
	private String fh_score;// 额头分数
	private String jaw_score;// 下巴分数
	private String t_score;// T型区分数

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getRf_score() {
		return rf_score;
	}

	public void setRf_score(String rf_score) {
		this.rf_score = rf_score;
	}

	public String getLf_score() {
		return lf_score;
	}

	public void setLf_score(String lf_score) {
		this.lf_score = lf_score;
	}

	public String getFh_score() {
		return fh_score;
	}

	public void setFh_score(String fh_score) {
		this.fh_score = fh_score;
	}

	public String getJaw_score() {
		return jaw_score;
	}

	public void setJaw_score(String jaw_score) {
		this.jaw_score = jaw_score;
	}

	public String getT_score() {
		return t_score;
	}

	public void setT_score(String t_score) {
		this.t_score = t_score;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
