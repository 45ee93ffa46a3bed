/*
 * Keeps a single score that ConvertUtil.convertScore converts on the way in, so getScore returns
 * the converted value.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.util.ConvertUtil;

public class SkinItemOnlyScore {

	// 真实分数
	private float score;

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = ConvertUtil.convertScore(score);
	}

}
