/*
 * Holds the list of after-sales reasons offered to the user, one name per Data. getData turns a
 * missing list into an empty one, so the spinner then simply has no choices.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the after-sales reasons (order/aftermarketReason): data is a plain list; each name is
 * shown in the spinner and sent back as reason.
 */
public class RefundApplicationBean {

    public int code;
    public String msg;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * A missing list reads as a new empty list, which is not stored.
     */
    public List<Data> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class Data {
        /**
         * Read through getName, so a missing name is shown and sent as "".
         */
        public String name;

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
