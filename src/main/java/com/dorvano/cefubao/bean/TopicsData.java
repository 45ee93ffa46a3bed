package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Topic;
import java.util.List;

/**
 * One page of topics; pageIndex is the page this is.
 */
public class TopicsData {

    private List<Topic> topics;
    private boolean next;
    private int pageIndex;

    public List<Topic> getTopics() {
        return topics;
    }

    public boolean getNext() {
        return next;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
