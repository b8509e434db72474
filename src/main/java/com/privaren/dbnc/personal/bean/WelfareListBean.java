/*
 * Holds one page of welfare-card history as a code and msg envelope around a page object whose
 * records list holds the entries. Both getData and getRecords avoid null. The page object is
 * created and kept. A missing records list yields a new empty one on each call, so an empty page
 * and a failed load both show no rows.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for one page of welfare-card history (personal/currentyShow): data is a page object
 * holding records. The cart's quantity edit (cart/editCart) also parses its reply with this class
 * and reads only code, so that reply's data must be absent, null or an object.
 */
public class WelfareListBean {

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
     * One page of records. Callers page with pageNum/pageSize and only read records.
     */
    public static class Data {
        /**
         * Only records is declared, so any other page keys in the reply are ignored.
         */
        public List<Records> records;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Records> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * One entry. type "1" is income, shown with its note; any other type is a spend. price is
         * shown as text after a "+" or "-" sign. createDate is a timestamp in milliseconds, and
         * reads as 0 when absent. Every String getter reads null as "".
         */
        public static class Records {
            /**
             * Compared with "1" as text; an absent type reads as "" and is treated as a spend.
             */
            public String type;
            public String note;
            public String price;
            public long createDate;
            public String remarks;

            public String getType() {
                return type == null ? "" : type;
            }

            public String getNote() {
                return note == null ? "" : note;
            }

            /**
             * Holds only the amount; the sign comes from type, e.g. price "10" shows as "+10" with
             * type "1" and as "-10" with any other type.
             */
            public String getPrice() {
                return price == null ? "" : price;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }
        }
    }
}
