package com.dorvano.cefubao.bean.entity;

/**
 * One exp record: what it was for, the amount and when (seconds).
 */
public class UserExp {

    private String title;
    private String exp;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getExp() {
        return exp;
    }

    public String getTime() {
        return time;
    }
}
