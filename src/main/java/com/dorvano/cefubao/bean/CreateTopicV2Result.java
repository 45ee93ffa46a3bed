/*
 * Response wrapper whose data payload is the TopicV2 produced by creating a topic.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.TopicV2;

public class CreateTopicV2Result extends BaseResult {
	private TopicV2 data;

	public TopicV2 getData() {
		return data;
	}

	public void setData(TopicV2 data) {
		this.data = data;
	}
}
