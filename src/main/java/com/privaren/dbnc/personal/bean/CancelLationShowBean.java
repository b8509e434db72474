/*
 * Holds the parsed account-removal reply: a status and message around a Data record with the
 * balance, the notice text and the account name. getData creates and keeps an empty Data when the
 * reply had none, so its fields then read as 0 and "".
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply for the account-removal screen (personal/cancellationShow): the remaining balance, the
 * removal notice and the account name.
 */
public class CancelLationShowBean {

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

    /**
     * blance (the server's spelling) is a number; a value above 0 makes the screen ask before
     * removing, and it reads as 0 when absent. cancellation is HTML shown through Html.fromHtml.
     */
    public static class Data {
        /**
         * blance is a double, so a missing value reads as 0.0, which is not above 0, and the
         * screen does not ask first.
         */
        public double blance;
        public String cancellation;
        public String username;

        public double getBlance() {
            return blance;
        }

        public String getCancellation() {
            return cancellation == null ? "" : cancellation;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }
    }
}
