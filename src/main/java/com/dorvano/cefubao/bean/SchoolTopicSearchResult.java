/*
 * Response wrapper whose data is a TopicData, the type SchoolDetailData also uses.
 */
package com.dorvano.cefubao.bean;

public class SchoolTopicSearchResult extends BaseResult {
	private TopicData data;

	public TopicData getData() {
		return data;
	}

	public void setData(TopicData data) {
		this.data = data;
	}
}
