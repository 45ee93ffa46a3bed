/*
 * Event carrying one review-user flag; the constructor takes a primitive, so the flag is null only
 * after setmHasReviewUser(null).
 */
package com.dorvano.cefubao.event;

public class ChatReviewChangeEvent {

    private Boolean mHasReviewUser;

    public ChatReviewChangeEvent(boolean hasReviewUser) {
        this.mHasReviewUser = hasReviewUser;
    }

    public Boolean getmHasReviewUser() {
        return mHasReviewUser;
    }

    public void setmHasReviewUser(Boolean mHasReviewUser) {
        this.mHasReviewUser = mHasReviewUser;
    }
}
