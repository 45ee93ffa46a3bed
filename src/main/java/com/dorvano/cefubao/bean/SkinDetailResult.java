/*
 * Adds a SkinDetailData payload, kept in data, to the fields that BaseResult supplies.
 */
package com.dorvano.cefubao.bean;

public class SkinDetailResult extends BaseResult {
	private SkinDetailData data;

	public SkinDetailData getData() {
		return data;
	}

	public void setData(SkinDetailData data) {
		this.data = data;
	}
}
