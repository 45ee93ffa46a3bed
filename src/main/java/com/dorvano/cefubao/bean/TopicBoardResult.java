/*
 * Adds a TopicsData payload to BaseResult; the data field carries Gson's @Expose mark.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.annotations.Expose;

/**
 * 话题/动态列表
 */
public class TopicBoardResult extends BaseResult {
    /**
     * Fixed version id for Java serialization; changing it stops earlier serialized forms from
     * reading back.
     */
    private static final long serialVersionUID = -7888831649355754741L;
    @Expose
    private TopicsData data;

    public TopicsData getData() {
        return data;
    }

    public void setData(final TopicsData data) {
        this.data = data;
    }
}
