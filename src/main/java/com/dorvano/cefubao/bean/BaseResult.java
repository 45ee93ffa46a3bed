package com.dorvano.cefubao.bean;

import java.io.Serializable;

/**
 * The reply envelope {"ret":0,"msg":"success","data":...}; each subclass declares its own data.
 * ret is 0 on success.
 */
public class BaseResult implements Serializable {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
