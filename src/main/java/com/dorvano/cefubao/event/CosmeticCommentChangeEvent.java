/*
 * Event with a cosmetic id, comment count and score fixed by the constructor; content has no
 * constructor argument and stays null until setContent is called.
 */
package com.dorvano.cefubao.event;

public class CosmeticCommentChangeEvent {

	private int mCosmeticId;
	private int mCommentCount;
	private int mScore;
	private String mContent;

	public CosmeticCommentChangeEvent(int cosmeticId, int commentCount, int score) {
		mCosmeticId = cosmeticId;
		mCommentCount = commentCount;
		mScore = score;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public String getContent() {
		return mContent;
	}

	public int getScore() {
		return mScore;
	}

	public int getCommentCount() {
		return mCommentCount;
	}

	public int getCosmeticId() {
		return mCosmeticId;
	}
}
