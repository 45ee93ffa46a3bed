package com.dorvano.cefubao.bean.entity;

import java.util.List;

/**
 * Scores of one face part: the part total, then per measure its score, picture (after the part picture), explanation and summary.
 */
public class SkinSubmitScore {

	private String total;
	private List<String> resultScore;
	private List<String> images;
	private List<String> explain;
	private List<String> summary;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<String> getResultScore() {
		return resultScore;
	}

	public void setResultScore(List<String> resultScore) {
		this.resultScore = resultScore;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public List<String> getExplain() {
		return explain;
	}

	public void setExplain(List<String> explain) {
		this.explain = explain;
	}

	public List<String> getSummary() {
		return summary;
	}

	public void setSummary(List<String> summary) {
		this.summary = summary;
	}
}
