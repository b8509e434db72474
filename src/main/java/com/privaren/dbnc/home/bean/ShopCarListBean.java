/*
 * Holds a parsed cart page: a status code, a message and a Data page whose records are cart
 * entries. Each entry carries display text plus two values that are changed in place after
 * parsing: quantity through setQuantity, and the tick state through setSelect. Text getters return
 * "" for null and getRecords returns an empty list for null, but getData can return null and must
 * be checked first.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of the shopping cart. data is a page object whose records are the
 * cart entries.
 */
public class ShopCarListBean {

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
        public List<Records> records;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Records> getRecords() {
            // The empty list is new on every call and is never stored, so edits to it do not
            // stick; only a non-null records list can be changed in place.
            return records == null ? new ArrayList<>() : records;
        }

        /**
         * One cart entry. price and quantity are numeric text: the cart parses them to add up
         * the total, so they must not be empty.
         */
        public static class Records {
            /**
             * Cart entry id, sent back for edit, delete and checkout.
             */
            public String id;
            public String productName;
            public String productPic;
            /**
             * Chosen specification, shown as is.
             */
            public String productAttr;
            /**
             * price and quantity are both kept as text; if either is missing its getter returns
             * "", which Double.parseDouble and Integer.parseInt reject with a
             * NumberFormatException.
             */
            public String price;
            public String quantity;
            /**
             * Local tick state of the row; not expected in the reply. The cart screen reads the
             * field directly as well as through isSelect().
             */
            public boolean isSelect;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public String getProductPic() {
                return productPic == null ? "" : productPic;
            }

            public String getProductAttr() {
                return productAttr == null ? "" : productAttr;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getQuantity() {
                return quantity == null ? "" : quantity;
            }

            /**
             * Stores the text as given, with no check that it is numeric or positive.
             */
            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                this.isSelect = select;
            }
        }
    }
}
