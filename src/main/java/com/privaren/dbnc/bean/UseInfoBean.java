/*
 * Holds a reply's status, message and token payload. getData and getToken never return null, so a
 * caller can read getData().getToken() without checks and gets "" when the reply had no token.
 */
package com.privaren.dbnc.bean;

/**
 * Reply to signing in (login/login, login/loginByCode) and to registering (login/register). Sign-in
 * reads data.token; registering reads only code and msg, but its data, if any, must still be an
 * object (or null) for the reply to parse.
 */
public class UseInfoBean {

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
        // The created Data is stored, so later calls return the same object.
        if (data == null) data = new Data();
        return data;
    }

    /**
     * token is sent back as "Bearer " + token. A missing token reads as "", which the login
     * screen treats as not signed in.
     */
    public static class Data {
        public String token;

        public String getToken() {
            return token == null ? "" : token;
        }
    }
}
