/*
 * Carries one page of chat history: the ChatBean messages, a next flag for further pages, two
 * flags about review users and admin status, and a school string. Every field has a plain getter
 * and setter.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.ChatBean;

import java.util.List;

public class ChatHistoryData {
    private List<ChatBean> msgs;
    /**
     * Boxed Boolean fields stay null when absent from the response, so unboxing getNext,
     * getHasReviewUsers or getIsAdmin without a null check throws a NullPointerException.
     */
    private Boolean next;
    private Boolean hasReviewUsers;
    private Boolean isAdmin;
    private String school;

    public List<ChatBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<ChatBean> msgs) {
        this.msgs = msgs;
    }

    public Boolean getNext() {
        return next;
    }

    public void setNext(Boolean next) {
        this.next = next;
    }

    public Boolean getHasReviewUsers() {
        return hasReviewUsers;
    }

    public void setHasReviewUsers(Boolean hasReviewUsers) {
        this.hasReviewUsers = hasReviewUsers;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
