/*
 * Holds the result of a skin test: a record flag, the total, percentage and average as unconverted
 * strings, a Score list, a skin_num string and a Recently_Skin entry. Field names match snake_case
 * keys directly, and no field is initialised, so every reference getter may return null.
 */
package com.dorvano.cefubao.bean.entity;

import com.dorvano.cefubao.bean.Recently_Skin;
import com.dorvano.cefubao.bean.Score;

import java.util.List;

public class SkinTestScore {
	private boolean is_record;
	private String sumscore;
	private String precentage;
	private List<Score> score;
	private String skin_num;
	private String avg_sumscore;
	private Recently_Skin recently_skin;
	/**
	 * Named after the field rather than isIs_record, so JavaBeans-style lookups will not see it as
	 * a property getter.
	 */
	public boolean is_record() {
		return is_record;
	}
	public void setIs_record(boolean is_record) {
		this.is_record = is_record;
	}
	public String getSumscore() {
		return sumscore;
	}
	public void setSumscore(String sumscore) {
		this.sumscore = sumscore;
	}
	public List<Score> getScore() {
		return score;
	}
	public void setScore(List<Score> score) {
		this.score = score;
	}
	public String getPrecentage() {
		return precentage;
	}
	public void setPrecentage(String precentage) {
		this.precentage = precentage;
	}
	public String getSkin_num() {
		return skin_num;
	}
	public void setSkin_num(String skin_num) {
		this.skin_num = skin_num;
	}
	public String getAvg_sumscore() {
		return avg_sumscore;
	}
	public void setAvg_sumscore(String avg_sumscore) {
		this.avg_sumscore = avg_sumscore;
	}
	public Recently_Skin getRecently_skin() {
		return recently_skin;
	}
	public void setRecently_skin(Recently_Skin recently_skin) {
		this.recently_skin = recently_skin;
	}
	
}
