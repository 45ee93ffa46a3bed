/*
 * Holds one page of replies to a topic as built from a JSON response. It carries the topic and pid
 * identifiers, the total count, the page number, a next flag for whether another page follows, and
 * the comment list.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AllTopicReplyData {

    /**
     * Filled from the JSON key topic_id rather than the field name; the other fields use their own
     * names.
     */
    @Expose
    @SerializedName("topic_id")
    private String topicId;
    @Expose
    private String pid;
    @Expose
    private int total;
    @Expose
    private int pageNum;
    @Expose
    private boolean next;
    /**
     * Starts as an empty list, so getComments returns a list when the JSON omits comments, unless
     * the JSON sets it explicitly.
     */
    @Expose
    private ArrayList<TopicComment> comments = new ArrayList<>();

    public String getTopicId() {
        return topicId;
    }

    public String getPid() {
        return pid;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isNext() {
        return next;
    }

    public ArrayList<TopicComment> getComments() {
        return comments;
    }
}
