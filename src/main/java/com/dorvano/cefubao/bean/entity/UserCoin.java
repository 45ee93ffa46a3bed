package com.dorvano.cefubao.bean.entity;

/**
 * One coin record: what it was for, the amount and when (seconds).
 */
public class UserCoin {

    private String title;
    private String coin;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public String getTime() {
        return time;
    }
}
