/*
 * One page of Chat rooms paired with a next flag read through getNext; no setters.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Chat;
import java.util.List;

public class SchoolChatsData {

    private List<Chat> chats;
    private boolean next;

    public List<Chat> getChats() {
        return chats;
    }

    public boolean getNext() {
        return next;
    }
}
