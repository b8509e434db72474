/*
 * Holds the reply to placing an order, reduced to the one value callers need: the new order's id
 * nested under data.order. Both levels are created on first read and kept, so
 * getData().getOrder().getId() never throws on a missing level and gives "" when no order came
 * back.
 */
package com.privaren.dbnc.personal.bean;

/**
 * Reply to placing an order (order/generateOrder): data.order.id is the id the cashier pays.
 */
public class OrderSubmitBean {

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

    public static class Data {
        /**
         * Null when data had no order key; read it through getOrder.
         */
        public Order order;

        /**
         * Creates an empty Order on first call when the reply had none, so this never returns
         * null.
         */
        public Order getOrder() {
            // Stored back into the field, so repeated calls share one Order.
            if (order == null) order = new Order();
            return order;
        }

        public static class Order {
            public String id;

            public String getId() {
                return id == null ? "" : id;
            }
        }
    }
}
