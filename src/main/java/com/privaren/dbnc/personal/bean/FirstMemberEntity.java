/*
 * Holds a parsed member-list reply: a status, a message and a plain list of Data rows, each with
 * an icon, a nickname, a phone and a creation timestamp.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the first-level member list: data is a plain list of members. In this tree only the
 * row type Data is used (by FirstMemberAdapter); the screen that requests the list is not here.
 */
public class FirstMemberEntity {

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
        // When present, the stored list itself comes back, so edits to it persist; the empty
        // substitute is discarded.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One member. create_date keeps the server's snake_case name and is a timestamp in
     * milliseconds, 0 when absent. Every String getter reads null as "".
     */
    public static class Data {
        public String icon;
        public String nickname;
        public String phone;
        /**
         * A value of 0 formats as the epoch start, not as blank, so check for it before showing a
         * date.
         */
        public long create_date;

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public long getCreate_date() {
            return create_date;
        }
    }
}
