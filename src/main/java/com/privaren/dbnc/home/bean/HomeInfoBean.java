/*
 * Holds the landmark tab header reply: status, message and a Data with slides and featured
 * products. getData returns null as stored, while the list and String getters never return null.
 * Rotation is also the base of the function tab's slide type, so a field added here appears there
 * too.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for the food (landmark) home tab header: its banner slides and its featured
 * products.
 */
public class HomeInfoBean {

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
     * Returned as stored; null when the reply carried no data.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        public List<Rotation> rotation;
        public List<Preferred> preferred;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Rotation> getRotation() {
            // Items added to the new empty list given when the list is missing are lost; a parsed
            // list comes back as the same object.
            return rotation == null ? new ArrayList<>() : rotation;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Preferred> getPreferred() {
            return preferred == null ? new ArrayList<>() : preferred;
        }

        /**
         * One banner slide. categoryType says what categoryUrl holds: "1" a web URL, "2" a
         * product id, "3" an article id. Every getter turns null into "".
         */
        public static class Rotation {
            public String icon;
            public String categoryType;
            public String categoryUrl;

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            /**
             * Held as text; a missing type reads as "", which is none of "1", "2" or "3".
             */
            public String getCategoryType() {
                return categoryType == null ? "" : categoryType;
            }

            public String getCategoryUrl() {
                return categoryUrl == null ? "" : categoryUrl;
            }
        }

        /**
         * One featured product. Every getter turns null into "".
         */
        public static class Preferred {
            /**
             * Product id, sent on in the "shopId" extra.
             */
            public String id;
            public String name;
            public String pic;
            /**
             * Display text, shown as is.
             */
            public String price;
            public String description;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPic() {
                return pic == null ? "" : pic;
            }

            /**
             * Returned as it arrived, so any sign or decimals come only from the reply.
             */
            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }
        }
    }
}
