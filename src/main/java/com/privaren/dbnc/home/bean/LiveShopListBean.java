/*
 * Holds a parsed reply for one live room's product list: a status code, a message and a DataDTO
 * whose records are the products. Text getters never return null, and a missing record list comes
 * back empty. Only getData can return null, so callers check it before reading records.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for the products of one live room. Null data means the room has no products, so
 * getData returns it as stored.
 */
public class LiveShopListBean {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * Returned as stored; null when the reply carried no data.
     */
    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        public List<RecordsDTO> records;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<RecordsDTO> getRecords() {
            // The empty list is new on each call and is not stored, so items added to it are lost;
            // set records directly to keep them.
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * One product of the room. id and price are numbers and are turned into text for
         * display and for the "shopId" extra.
         */
        public static class RecordsDTO {
            public long id;
            public String name;
            public String pic;
            /**
             * HTML description, rendered with HtmlCompat.
             */
            public String detailHtml;
            /**
             * price is a double, so a missing price reads as 0.0 rather than as empty text.
             */
            public double price;

            public long getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPic() {
                return pic == null ? "" : pic;
            }

            public String getDetailHtml() {
                return detailHtml == null ? "" : detailHtml;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
