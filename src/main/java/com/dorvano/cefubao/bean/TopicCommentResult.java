/*
 * Adds a TopicCommentData payload, marked with Gson's @Expose, to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.annotations.Expose;

public class TopicCommentResult extends BaseResult {
    /**
     * The field is package-private, so classes in this package can read it directly as well as
     * through getData.
     */
    @Expose
    TopicCommentData data;

    public TopicCommentData getData() {
        return data;
    }

    public void setData(TopicCommentData data) {
        this.data = data;
    }
}
