/*
 * Reply envelope whose data is a topic's author and its list of contents.
 */
package com.dorvano.cefubao.bean;

public class TopicDetailResult extends BaseResult {

    private TopicDetailData data;

    public TopicDetailData getData() {
        return data;
    }
}
