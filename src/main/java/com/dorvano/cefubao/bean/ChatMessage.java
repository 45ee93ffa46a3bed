package com.dorvano.cefubao.bean;

/**
 * One private message, or (isTime) a time row placed between messages.
 */
public class ChatMessage {

    private String uid;
    private String content;
    private String time;
    private boolean isTime;

    /** A message just sent by uid at time ("yyyy-MM-dd HH:mm:ss"). */
    public static ChatMessage message(String time, String content, String uid) {
        ChatMessage m = new ChatMessage();
        m.time = time;
        m.content = content;
        m.uid = uid;
        return m;
    }

    /** A time row; time in seconds. */
    public static ChatMessage timeMessage(String time) {
        ChatMessage m = new ChatMessage();
        m.time = time;
        m.isTime = true;
        return m;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }
}
