/*
 * Holds the parsed reply for one order's details: a code and msg envelope around a Data object
 * with the order's ids, status codes, receiver address, money amounts, timestamps and product
 * lines. The fields are public and named after the reply's keys, so renaming one changes which
 * value gets filled. Callers read through the getters, which never return null: strings fall back
 * to "", Data is created on demand and kept, and a missing line list yields a fresh empty list.
 * Product lines reuse the order list's item type, so both screens read products the same way.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for one order's details (order/orderShow, asked for by the order's id).
 */
public class OrderDetailBean {

    /**
     * An int, so it reads as 0 when the key is absent.
     */
    public int code;
    public String msg;
    /**
     * Stays null when the reply has no data key; read it through getData to avoid a null check.
     */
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
        // The created Data is stored back in the field, so later calls return the same object and
        // anything written into it is kept.
        if (data == null) data = new Data();
        return data;
    }

    /**
     * The order. The details screen uses id as the id to pay and cancel with, and applyId for
     * its after-sales request. orderStatus and applyStatus use the same codes as
     * OrderListBean.Data. Amounts are money kept as text. createDate, paymentTime and deliveryTime
     * are timestamps in milliseconds and read as 0 when absent. Every String getter reads null
     * as "".
     */
    public static class Data {
        public String id;
        public String applyId;
        public String orderStatus;
        public String applyStatus;
        public String orderSn;
        public String deliverySn;
        public String receiverName;
        public String receiverPhone;
        public String receiverProvince;
        public String receiverCity;
        public String receiverRegion;
        public String receiverDetailAddress;
        public String totalAmount;
        public String currencyAmount;
        public String payAmount;
        /**
         * All three times are primitives, so a missing value cannot be told apart from a real 0.
         */
        public long createDate;
        public long paymentTime;
        public long deliveryTime;
        public List<ItemList> itemList;

        public String getId() {
            return id == null ? "" : id;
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

        public String getOrderSn() {
            return orderSn == null ? "" : orderSn;
        }

        public String getDeliverySn() {
            return deliverySn == null ? "" : deliverySn;
        }

        public String getReceiverName() {
            return receiverName == null ? "" : receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone == null ? "" : receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince == null ? "" : receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity == null ? "" : receiverCity;
        }

        public String getReceiverRegion() {
            return receiverRegion == null ? "" : receiverRegion;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress == null ? "" : receiverDetailAddress;
        }

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }

        public String getCurrencyAmount() {
            return currencyAmount == null ? "" : currencyAmount;
        }

        public String getPayAmount() {
            return payAmount == null ? "" : payAmount;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<ItemList> getItemList() {
            // Lines added to the returned list are lost when itemList is null, because that list
            // is never assigned to the field.
            return itemList == null ? new ArrayList<>() : itemList;
        }

        /**
         * One order line, as in the order list (see OrderListBean.Data.ItemList).
         */
        public static class ItemList extends OrderListBean.Data.ItemList {
        }
    }
}
