package com.dorvano.cefubao.bean;

/**
 * Common reply payload; serviceQiniuToken fills token, skinSubmit the id of the stored result.
 */
public class ComData {

    private String token;
    private String id;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }
}
