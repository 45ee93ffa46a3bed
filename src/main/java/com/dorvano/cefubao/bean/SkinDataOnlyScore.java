/*
 * Holds a face-scan result reduced to scores: a total, skin age, gender, a timestamp and one
 * SkinPartOnlyScore for each of five face regions. print() builds a multi-line text summary from
 * the total, age, gender and each region's origin score. That summary depends on every region and
 * its origin item being set. No method here fills or checks these fields, and the timestamp is not
 * used in print().
 */
package com.dorvano.cefubao.bean;

public class SkinDataOnlyScore {
	private String faceId;// faceid
	private float totleScore;// 总分
	private int gender;// 性别
	private int skinAge;// 肌肤年龄
	private SkinPartOnlyScore faceRight;// 右面颊
	private SkinPartOnlyScore faceLeft;// 左面颊
	private SkinPartOnlyScore head;// 前额
	private SkinPartOnlyScore jaw;// 下巴
	private SkinPartOnlyScore partT;// T型区
	private long timestamp;

	/**
	 * Each region and its origin item are dereferenced without a null check. The result starts
	 * with a newline, and every value sits on its own line after a Chinese label.
	 */
	public String print() {
		String ret = "";
		// The float total is appended as Java's default float text, for example 85.0 rather than
		// 85.
		ret += "\n总分：" + getTotleScore();
		ret += "\n肌肤年龄：" + getSkinAge();
		ret += "\n性别：" + getGender();
		ret += "\n右面颊分数：" + getFaceRight().getOrigin().getScore();
		ret += "\n左面颊分数：" + getFaceLeft().getOrigin().getScore();
		ret += "\n额头分数：" + getHead().getOrigin().getScore();
		ret += "\n下巴分数：" + getJaw().getOrigin().getScore();
		ret += "\nT型区分数：" + getPartT().getOrigin().getScore();
		return "\n计算完成：" + ret;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getFaceId() {
		return faceId;
	}

	public void setFaceId(String faceId) {
		this.faceId = faceId;
	}

	public float getTotleScore() {
		return totleScore;
	}

	public void setTotleScore(float totleScore) {
		this.totleScore = totleScore;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getSkinAge() {
		return skinAge;
	}

	public void setSkinAge(int skinAge) {
		this.skinAge = skinAge;
	}

	public SkinPartOnlyScore getFaceRight() {
		return faceRight;
	}

	public void setFaceRight(SkinPartOnlyScore faceRight) {
		this.faceRight = faceRight;
	}

	public SkinPartOnlyScore getFaceLeft() {
		return faceLeft;
	}

	public void setFaceLeft(SkinPartOnlyScore faceLeft) {
		this.faceLeft = faceLeft;
	}

	public SkinPartOnlyScore getHead() {
		return head;
	}

	public void setHead(SkinPartOnlyScore head) {
		this.head = head;
	}

	public SkinPartOnlyScore getJaw() {
		return jaw;
	}

	public void setJaw(SkinPartOnlyScore jaw) {
		this.jaw = jaw;
	}

	public SkinPartOnlyScore getPartT() {
		return partT;
	}

	public void setPartT(SkinPartOnlyScore partT) {
		this.partT = partT;
	}
}
