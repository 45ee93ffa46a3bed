package com.dorvano.cefubao.bean;

/**
 * Score of one face part in a skin note.
 */
public class Skindetail {

    private String pos;

    public String getPos() {
        return pos;
    }
}
