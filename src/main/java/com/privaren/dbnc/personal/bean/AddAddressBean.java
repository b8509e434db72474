/*
 * Holds the status code and message from an add-address reply; getMsg turns a missing message into
 * "".
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply to adding an address (personal/addAddress). Callers only check code and show msg, so any
 * data the server sends is ignored.
 */
public class AddAddressBean {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
