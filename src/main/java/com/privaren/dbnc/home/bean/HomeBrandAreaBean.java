/*
 * Holds a page of brand cards with the reply's code and message. No getter returns null: a missing
 * list or field reads as empty.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of the brand area (brand cards on the brand home tab).
 */
public class HomeBrandAreaBean {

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
        // Because the empty list is new on each call, items added to it are lost and two calls
        // return different lists; only a parsed list comes back as the same object.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One brand card. Every getter turns null into "".
     */
    public static class Data {
        /**
         * Brand id, sent on in the "id" extra.
         */
        public String id;
        public String name;
        public String logo;
        public String city;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public String getCity() {
            return city == null ? "" : city;
        }
    }
}
