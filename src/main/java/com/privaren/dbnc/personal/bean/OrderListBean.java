/*
 * Holds one page of the order list: a code and msg envelope around a list of orders, each with its
 * ids, status codes, money amounts, creation time and product lines. Public fields carry the
 * reply's key names, and the getters keep null away from callers by returning "" for strings and a
 * new empty list for missing lists. The nested ItemList is also the base of the order detail's
 * line type, so its fields serve both replies.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for one page of the order list (order/orderList, paged with pageNum/pageSize): data is a
 * plain list of orders, not a {total, records} object.
 */
public class OrderListBean {

    public int code;
    public String msg;
    /**
     * An empty page and a missing data key both come out of getData as an empty list, so callers
     * cannot tell the two apart.
     */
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

    /**
     * One order. id is the order's own id (detail, logistics, confirm receipt, comment parent);
     * orderId is the id used to pay or cancel; applyId names its after-sales request.
     * orderStatus "0".."8": unpaid, to ship, to receive, to comment, done, after-sales in
     * progress, after-sales done, cancelled, invalid. applyStatus (with orderStatus "5"): "1"
     * waiting for logistics, "4" goods on the way back, anything else waiting for review. total
     * and pay are money shown as text; pay also travels as the "payMoney"/"money" String extra.
     * createDate is a timestamp in milliseconds. Every String getter reads null as "".
     */
    public static class Data {
        public String id;
        public String orderId;
        public String applyId;
        /**
         * Compared as text, so an absent status reads as "" and matches none of the codes "0" to
         * "8".
         */
        public String orderStatus;
        /**
         * Only meaningful while orderStatus is "5"; an absent value reads as "" and so falls under
         * waiting for review.
         */
        public String applyStatus;
        public String total;
        public String pay;
        /**
         * Primitive, so an absent creation time reads as 0.
         */
        public long createDate;
        public List<ItemList> itemList;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getApplyId() {
            return applyId == null ? "" : applyId;
        }

        public String getOrderStatus() {
            return orderStatus == null ? "" : orderStatus;
        }

        public String getApplyStatus() {
            return applyStatus == null ? "" : applyStatus;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public String getPay() {
            return pay == null ? "" : pay;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<ItemList> getItemList() {
            return itemList == null ? new ArrayList<>() : itemList;
        }

        /**
         * One product in the order. sp1..sp3 are the chosen specification values, joined with
         * spaces for display. productQuantity is a count; productPrice is money kept as text.
         */
        public static class ItemList {
            public String productId;
            public String productName;
            public String productPic;
            public String productPrice;
            /**
             * An int count; an absent quantity reads as 0.
             */
            public int productQuantity;
            /**
             * Each spec reads as "" when absent, so joining all three with spaces can leave
             * trailing blanks, e.g. sp1 "red" with no sp2 or sp3 gives "red  ".
             */
            public String sp1;
            public String sp2;
            public String sp3;
            /**
             * Per-line creation time in milliseconds; reads as 0 when absent.
             */
            public long createDate;

            public String getProductId() {
                return productId == null ? "" : productId;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public String getProductPic() {
                return productPic == null ? "" : productPic;
            }

            public String getProductPrice() {
                return productPrice == null ? "" : productPrice;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getSp1() {
                return sp1 == null ? "" : sp1;
            }

            public String getSp2() {
                return sp2 == null ? "" : sp2;
            }

            public String getSp3() {
                return sp3 == null ? "" : sp3;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
