/*
 * Holds one page of private messages with its next flag and page index; getData returns the held
 * list itself, not a copy.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

/**
 * One page of private messages.
 */
public class ChatMessages {

    private List<ChatMessage> data;
    private boolean next;
    private int pageIndex;

    public List<ChatMessage> getData() {
        return data;
    }

    public boolean getNext() {
        return next;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
