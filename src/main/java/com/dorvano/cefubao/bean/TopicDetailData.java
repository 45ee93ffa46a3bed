package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;
import java.util.List;

/**
 * A topic: its author, then its first post followed by the comments.
 */
public class TopicDetailData {

    private Author author;
    private List<TopicComment> contents;

    public Author getAuthor() {
        return author;
    }

    public List<TopicComment> getContents() {
        return contents;
    }
}
