/*
 * Response wrapper whose data payload is a SchoolCreateTopicData, added on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

public class SchoolCreateTopicResult extends BaseResult {
	private SchoolCreateTopicData data;

	public SchoolCreateTopicData getData() {
		return data;
	}

	public void setData(SchoolCreateTopicData data) {
		this.data = data;
	}
}
