/*
 * Response wrapper whose data payload is a Latest_ChatMessage holding a list of Chat entries.
 */
package com.dorvano.cefubao.bean;

public class ChatRecentlyResult extends BaseResult {
    private Latest_ChatMessage data;

    public Latest_ChatMessage getData() {
        return data;
    }

    public void setData(Latest_ChatMessage data) {
        this.data = data;
    }


}
