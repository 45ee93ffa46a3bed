/*
 * Gathers one skin test as flat fields: user id, image, overall score, brightness, age, gender,
 * six item scores and a SkinV6RequestPart for each of five face regions. Every scalar is held as a
 * String, so numbers must be turned into text before they are set. No field is checked or given a
 * default value.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.SkinV6RequestPart;

public class SkinV6RequestData {
	private String user_id;// 用户id
	private String img;
	/**
	 * The overall score, held as text like every other scalar here.
	 */
	private String score;
	private String brightness;// 光照强度
	private String age;// 年龄
	private String gender;// 性别
	/**
	 * These six item scores line up with SkinPart's color, moisture, uniformity, holes,
	 * microgroove and stain items, but here they are text rather than floats.
	 */
	private String color_score;// 肤色分数
	private String moisture_score;// 水分
	private String uniformity_score;// 均匀度
	private String holes_score;// 毛孔分数
	private String microgroove_score;// 微沟分数
	private String stain_score;// 斑点分数
	/**
	 * The five region parts match the regions that SkinDataOnlyScore holds. Any part left unset
	 * stays null.
	 */
	private SkinV6RequestPart rightface;// 右面颊部分的对象datainfo
	private SkinV6RequestPart leftface;// 左面颊部分的对象datainfo
	private SkinV6RequestPart fronthead;// 前额部分的对象datainfo
	private SkinV6RequestPart jaw;// 下巴部分的对象datainfo
	/**
	 * The accessors for this T region field are getT and setT.
	 */
	private SkinV6RequestPart t;// T型区部分的对象datainfo

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getBrightness() {
		return brightness;
	}

	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getColor_score() {
		return color_score;
	}

	public void setColor_score(String color_score) {
		this.color_score = color_score;
	}

	public String getMoisture_score() {
		return moisture_score;
	}

	public void setMoisture_score(String moisture_score) {
		this.moisture_score = moisture_score;
	}

	public String getUniformity_score() {
		return uniformity_score;
	}

	public void setUniformity_score(String uniformity_score) {
		this.uniformity_score = uniformity_score;
	}

	public String getHoles_score() {
		return holes_score;
	}

	public void setHoles_score(String holes_score) {
		this.holes_score = holes_score;
	}

	public String getMicrogroove_score() {
		return microgroove_score;
	}

	public void setMicrogroove_score(String microgroove_score) {
		this.microgroove_score = microgroove_score;
	}

	public String getStain_score() {
		return stain_score;
	}

	public void setStain_score(String stain_score) {
		this.stain_score = stain_score;
	}

	public SkinV6RequestPart getRightface() {
		return rightface;
	}

	public void setRightface(SkinV6RequestPart rightface) {
		this.rightface = rightface;
	}

	public SkinV6RequestPart getLeftface() {
		return leftface;
	}

	public void setLeftface(SkinV6RequestPart leftface) {
		this.leftface = leftface;
	}

	public SkinV6RequestPart getFronthead() {
		return fronthead;
	}

	public void setFronthead(SkinV6RequestPart fronthead) {
		this.fronthead = fronthead;
	}

	public SkinV6RequestPart getJaw() {
		return jaw;
	}

	public void setJaw(SkinV6RequestPart jaw) {
		this.jaw = jaw;
	}

	public SkinV6RequestPart getT() {
		return t;
	}

	public void setT(SkinV6RequestPart t) {
		this.t = t;
	}
}
