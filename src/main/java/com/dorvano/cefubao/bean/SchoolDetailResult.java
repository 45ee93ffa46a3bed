/*
 * Response wrapper adding a SchoolDetailData payload to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class SchoolDetailResult extends BaseResult {
	private SchoolDetailData data;

	public SchoolDetailData getData() {
		return data;
	}

	public void setData(SchoolDetailData data) {
		this.data = data;
	}
}
