/*
 * Carries one decoded server reply in three public fields; each getter returns its field
 * unchanged, so reading the field directly gives the same value, and callers check code against
 * 200 before trusting data.
 */
package com.example.base;

/**
 * The plain server reply: a numeric code (200 means success), a message and data as text. Used
 * for requests whose data is a single value, such as a balance, an uploaded file's URL, an HTML
 * page or a result message. A number sent as data is read as its text.
 */
public class ResultBean {

    public int code;
    public String msg;
    public String data;

    /**
     * Returns 0 when the reply carried no code.
     */
    public int getCode() {
        return code;
    }

    /**
     * May return null when the reply carried no message.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * May return null when the reply carried no data.
     */
    public String getData() {
        return data;
    }
}
