/*
 * One page of Topic entries paired with a next flag read through isNext.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Topic;
import java.util.List;

public class TopicListData {

    private List<Topic> topics;
    private boolean next;

    public List<Topic> getTopics() {
        return topics;
    }

    public boolean isNext() {
        return next;
    }
}
