/*
 * Immutable event pairing an id with a praise flag, both final and set only by the constructor.
 */
package com.dorvano.cefubao.event;

public class TopicPraiseEvent {

    private final String mId;
    private final boolean mIsPraise;

    public TopicPraiseEvent(String id, boolean isPraise) {
        this.mId = id;
        this.mIsPraise = isPraise;
    }

    public String getId() {
        return mId;
    }

    public boolean isPraise() {
        return mIsPraise;
    }
}
