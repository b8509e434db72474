/*
 * Holds the reply to sending a chat message, whose data repeats the sender name and the content.
 * getData creates and keeps an empty DataDTO when none came back, so the bubble can be built
 * without null checks and then shows blank text.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply to sending a chat message (personal/newsSend): data echoes the sender's name and the
 * message, which the chat then shows as the user's own bubble.
 */
public class SendMsgResultBean {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Creates an empty DataDTO on first call when the reply had none, so this never returns null.
     */
    public DataDTO getData() {
        if (data == null) data = new DataDTO();
        return data;
    }

    public static class DataDTO {
        public String username;
        public String content;

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
