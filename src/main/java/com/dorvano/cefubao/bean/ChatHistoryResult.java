/*
 * Response wrapper adding a ChatHistoryData payload to the fields BaseResult provides.
 */
package com.dorvano.cefubao.bean;

public class ChatHistoryResult extends BaseResult {
    private ChatHistoryData data;

    public ChatHistoryData getData() {
        return data;
    }

    public void setData(ChatHistoryData data) {
        this.data = data;
    }
}
