/*
 * Holds one system notice: a code and msg envelope and a Data with the notice's title and content.
 * getData creates and keeps an empty Data when the reply had none, and both getters return "" for
 * a missing value, so a failed lookup shows a blank notice instead of failing.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply for one system notice (personal/noticeDetails, asked for by noticeId).
 */
public class SystemMsgBean {

    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Creates an empty Data on first call when the reply had none, so this never returns null.
     */
    public Data getData() {
        if (data == null) data = new Data();
        return data;
    }

    public static class Data {
        public String noticeTitle;
        public String noticeContent;

        public String getNoticeTitle() {
            return noticeTitle == null ? "" : noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent == null ? "" : noticeContent;
        }
    }
}
