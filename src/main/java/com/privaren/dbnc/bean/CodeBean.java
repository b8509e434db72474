/*
 * Holds only the status code and message; getMsg turns a null message into "" so it can be shown
 * directly.
 */
package com.privaren.dbnc.bean;

/**
 * Reply to a request for an SMS code (login/codes, login/codes2). Callers only check code and
 * show msg, so any data the server sends is ignored.
 */
public class CodeBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
