/*
 * Adds a TopicListData payload, kept in data with plain accessors, to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

/**
 * 用户话题／动态收集列表
 */
public class TopicCollectionListResult extends BaseResult {

	private TopicListData data;

	public TopicListData getData() {
		return data;
	}

	public void setData(TopicListData data) {
		this.data = data;
	}

}
