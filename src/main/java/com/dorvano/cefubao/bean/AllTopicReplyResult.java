/*
 * Response wrapper adding one page of topic replies as the data payload.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.annotations.Expose;

public class AllTopicReplyResult extends BaseResult {

    @Expose
    private AllTopicReplyData data;

    public AllTopicReplyData getData() {
        return data;
    }
}
