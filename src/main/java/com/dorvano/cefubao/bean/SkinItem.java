/*
 * Pairs a raw score that is stored as given with a score that ConvertUtil.convertScore changes
 * when it is set.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.util.ConvertUtil;

public class SkinItem {

	// 原始分数
	private float oriScore;

	// 真实分数
	private float score;

	public float getOriScore() {
		return oriScore;
	}

	public void setOriScore(float oriScore) {
		this.oriScore = oriScore;
	}

	public float getScore() {
		return score;
	}

	/**
	 * getScore therefore returns the converted value, not the argument that was passed in.
	 */
	public void setScore(float score) {
		this.score = ConvertUtil.convertScore(score);
	}

}
