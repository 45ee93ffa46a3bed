/*
 * Combines one School detail with a TopicData of topics; it is the payload of SchoolDetailResult.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.School;

public class SchoolDetailData {
	private School detail;
	private TopicData topics;

	public School getDetail() {
		return detail;
	}

	public void setDetail(School detail) {
		this.detail = detail;
	}

	public TopicData getTopics() {
		return topics;
	}

	public void setTopics(TopicData topics) {
		this.topics = topics;
	}
}
