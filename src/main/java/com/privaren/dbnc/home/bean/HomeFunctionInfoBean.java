/*
 * Holds the function tab's reply: status, message and a Data with slides and effect categories.
 * getData returns null as stored, so callers check it. The list getters and String getters never
 * return null. Slides reuse the landmark tab's slide type unchanged, and each category carries a
 * local isSelect flag beside its parsed fields.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for the function home tab: its banner slides and its effect categories.
 */
public class HomeFunctionInfoBean {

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
        public List<ProductCategory> productCategory;

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Rotation> getRotation() {
            return rotation == null ? new ArrayList<>() : rotation;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<ProductCategory> getProductCategory() {
            // A parsed list is returned as the same object, so an entry prepended to it stays.
            // Items added to the new empty list given when the list is missing are lost.
            return productCategory == null ? new ArrayList<>() : productCategory;
        }

        /**
         * One banner slide, as on the landmark tab (see HomeInfoBean.Data.Rotation).
         */
        public static class Rotation extends HomeInfoBean.Data.Rotation {
        }

        /**
         * One effect category (a tab). The screen also builds a leading "全部" entry with id "0"
         * itself.
         */
        public static class ProductCategory {
            /**
             * Sent as "productCategoryId" when listing the category's products.
             */
            public String id;
            public String effectName;
            public String description;
            public String remarks;
            /**
             * Local selection state of the tab; not expected in the reply.
             */
            public boolean isSelect;

            public String getId() {
                return id == null ? "" : id;
            }

            /**
             * Setters let code build or change a category, such as the leading entry whose id is
             * "0".
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getEffectName() {
                return effectName == null ? "" : effectName;
            }

            public void setEffectName(String effectName) {
                this.effectName = effectName;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }

            public String getRemarks() {
                return remarks == null ? "" : remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * There is no setter: selection is changed through the public field, which defaults to
             * false on a newly created object.
             */
            public boolean isSelect() {
                return isSelect;
            }
        }
    }
}
