/*
 * Holds the preview shown before an order is placed: the products about to be bought, the amounts
 * the server computed, the delivery address and the balance on offer. The outer Data and its
 * CalcAmount and Address are created on first read and kept. The product list, when missing, is
 * rebuilt empty on every read. Callers can therefore chain getters such as
 * getData().getAddress().getId() without null checks and get "" for anything absent.
 */
package com.privaren.dbnc.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply for the order preview before submitting (order/orderPreview): the items, the computed
 * amounts, the delivery address and the balance the user may put toward the order.
 */
public class OrderPreviewBean {

    public int code;
    public String msg;
    /**
     * Null when the reply had no data key; getData fills it in.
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
        // Because the new Data is stored, the nested objects later created through it persist
        // between calls as well.
        if (data == null) data = new Data();
        return data;
    }

    /**
     * blance (the server's spelling) is money shown as text and sent back as useIntegration.
     * createDate is a timestamp in milliseconds, 0 when absent. The nested getters create an
     * empty object when one is missing, so they never return null.
     */
    public static class Data {
        public List<CartItemList> cartItemList;
        public CalcAmount calcAmount;
        public Address address;
        /**
         * Kept as text, so the amount is shown and sent back exactly as received, with no
         * conversion through a number type.
         */
        public String blance;
        public long createDate;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<CartItemList> getCartItemList() {
            // The fallback list is new each time, so two calls on a missing list return two
            // different objects.
            return cartItemList == null ? new ArrayList<>() : cartItemList;
        }

        public CalcAmount getCalcAmount() {
            // Builds the empty object once and keeps it, so a missing calcAmount shows "" for both
            // amounts.
            if (calcAmount == null) calcAmount = new CalcAmount();
            return calcAmount;
        }

        public Address getAddress() {
            // A missing address yields an Address whose id is "", and that empty value is what
            // would go back as addressId.
            if (address == null) address = new Address();
            return address;
        }

        public String getBlance() {
            return blance == null ? "" : blance;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * One product to be ordered. quantity is a count; price is money kept as text. sp1..sp3
         * are the chosen specification values.
         */
        public static class CartItemList {
            public String productId;
            public String productName;
            public String productPic;
            public String price;
            /**
             * An absent quantity reads as 0.
             */
            public int quantity;
            public String sp1;
            public String sp2;
            public String sp3;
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

            public String getPrice() {
                return price == null ? "" : price;
            }

            public int getQuantity() {
                return quantity;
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

        /**
         * Amounts as text. payAmount is also handed to the cashier as the "payMoney" extra.
         */
        public static class CalcAmount {
            public String payAmount;
            /**
             * Text like payAmount; an absent value reads as "" rather than as a zero amount.
             */
            public String promotionAmount;

            public String getPayAmount() {
                return payAmount == null ? "" : payAmount;
            }

            public String getPromotionAmount() {
                return promotionAmount == null ? "" : promotionAmount;
            }
        }

        /**
         * The delivery address, with the same keys as AddressEntity.Data. id is sent back as
         * addressId.
         */
        public static class Address {
            public String id;
            public String username;
            public String phone;
            /**
             * The field name is the reply's key as spelled, so renaming it stops the province from
             * being filled.
             */
            public String porvince;
            public String city;
            public String county;
            public String details;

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
        }
    }
}
