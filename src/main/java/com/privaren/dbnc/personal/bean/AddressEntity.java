/*
 * Holds the parsed address-list reply: a status and message plus a list of Data rows, one per
 * saved address. Each row is flat text, and all of its getters return "" for null, so a row with
 * missing parts still binds without checks.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the saved address list (personal/addressList): data is a plain list, not a page.
 */
public class AddressEntity {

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
        // When a list is present, the stored list itself is returned, so changes to it change this
        // reply.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One saved address. The field names follow the server's form params, including the
     * "porvince" spelling. code is the postcode, not a status code. defaultStatus "0" marks the
     * default address, "1" any other. Every String getter reads null as "".
     */
    public static class Data {
        public String id;
        public String username;
        public String phone;
        public String porvince;
        public String city;
        public String county;
        public String details;
        /**
         * This code is a String on the row, separate from the int code of the outer reply, even
         * though the two share a name.
         */
        public String code;
        /**
         * defaultStatus is text, so compare it with "0" as a string; a missing value reads as ""
         * and matches neither "0" nor "1".
         */
        public String defaultStatus;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getPorvince() {
            return porvince == null ? "" : porvince;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getCounty() {
            return county == null ? "" : county;
        }

        public String getDetails() {
            return details == null ? "" : details;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getDefaultStatus() {
            return defaultStatus == null ? "" : defaultStatus;
        }
    }
}
