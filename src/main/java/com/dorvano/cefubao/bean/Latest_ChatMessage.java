/*
 * Holds a list of Chat entries under the field name latest_message, with a plain getter and
 * setter; it serves as the payload of ChatRecentlyResult.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Chat;

import java.util.List;

public class Latest_ChatMessage {

    private List<Chat> latest_message;

    public List<Chat> getLatest_message() {
        return latest_message;
    }

    public void setLatest_message(List<Chat> latest_message) {
        this.latest_message = latest_message;
    }
}
