/*
 * Response wrapper whose data payload is a SchoolChatsData, added on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

public class ChatListResult extends BaseResult {
    private SchoolChatsData data;

    public SchoolChatsData getData() {
        return data;
    }

    public void setData(SchoolChatsData data) {
        this.data = data;
    }
}
