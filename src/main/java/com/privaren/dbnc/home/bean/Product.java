/*
 * Models the SKU picker. A Product is one titled group, and its Classify entries are the choices,
 * each holding a label, a SKU id, a price text and a selected flag. Groups and choices are built
 * through constructors and setClassifies rather than parsed, and the select flag is the only state
 * that changes after construction.
 */
package com.privaren.dbnc.home.bean;

import java.util.List;

/**
 * One specification group for the SKU picker (for example "规格") with its choices. The product
 * page builds it from ShopDetailBean's skuList; it is not read from a reply.
 */
public class Product {

    public String title;
    public List<Classify> classifies;

    public Product(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Returns the stored list, or null if none was set.
     */
    public List<Classify> getClassifies() {
        // Unlike the other getters, this one substitutes no empty list, so a Product whose
        // setClassifies was never called yields null.
        return classifies;
    }

    public void setClassifies(List<Classify> classifies) {
        this.classifies = classifies;
    }

    /**
     * One choice in a group: a SKU with its label and price, plus whether it is selected.
     */
    public static class Classify {
        /**
         * Label shown on the choice (the SKU's sp1).
         */
        public String title;
        /**
         * SKU id, sent as "skuId" / "order_sku_id".
         */
        public String id;
        public String price;
        public boolean select;

        public Classify(String title, String id, String price) {
            this.title = title;
            this.id = id;
            this.price = price;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Nothing here clears the other choices in the group, so keeping a single selection per
         * group is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
