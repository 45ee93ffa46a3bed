/*
 * One page of TopicV2 entries paired with a next flag; the getters only return the held fields.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.TopicV2;
import java.util.List;

public class UserTopicsData {

    private List<TopicV2> topics;
    private boolean next;

    public List<TopicV2> getTopics() {
        return topics;
    }

    public boolean isNext() {
        return next;
    }
}
