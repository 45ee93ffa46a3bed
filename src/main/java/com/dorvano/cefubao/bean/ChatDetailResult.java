/*
 * Reply envelope whose data is one chat room with its details.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Chat;

public class ChatDetailResult extends BaseResult {

    private Chat data;

    public Chat getData() {
        return data;
    }
}
