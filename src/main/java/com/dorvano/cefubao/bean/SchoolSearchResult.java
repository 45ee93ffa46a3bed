/*
 * Response wrapper adding a SchoolSearchData payload to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class SchoolSearchResult extends BaseResult {
	private SchoolSearchData data;

	public SchoolSearchData getData() {
		return data;
	}

	public void setData(SchoolSearchData data) {
		this.data = data;
	}
}
