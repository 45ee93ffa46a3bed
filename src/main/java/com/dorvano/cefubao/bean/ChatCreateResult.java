package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Chat;

/**
 * Reply of chatCreate: the new room (id, title).
 */
public class ChatCreateResult extends BaseResult {

    private Chat data;

    public Chat getData() {
        return data;
    }
}
