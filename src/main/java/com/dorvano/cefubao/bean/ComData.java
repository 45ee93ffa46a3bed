package com.dorvano.cefubao.bean;

/**
 * Common reply payload; serviceQiniuToken fills token.
 */
public class ComData {

    private String token;

    public String getToken() {
        return token;
    }
}
