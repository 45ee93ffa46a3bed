package com.dorvano.cefubao.bean;

/**
 * Score of one face part.
 */
public class Score {

    private String pos;

    public String getPos() {
        return pos;
    }
}
