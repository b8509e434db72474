/*
 * Holds the reply for one brand's page: status, message and a Data with the brand, its featured
 * products and its categories. getData and getNewPmsBrand return null as stored, so callers must
 * check them before reading fields. The list getters and every String getter never return null.
 * Categorylist alone has setters, so one of its entries can be built or changed in code as well as
 * parsed.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one brand's page: the brand itself, its featured products and its product
 * categories (shown as tabs).
 */
public class HomeBrandDetailBean {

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
        // Must be null-checked before calling getNewPmsBrand or the list getters on it.
        return data;
    }

    public static class Data {
        public NewPmsBrand newPmsBrand;
        public List<Productlist> productlist;
        public List<Categorylist> categorylist;

        /**
         * Returned as stored; null when the reply carried no brand.
         */
        public NewPmsBrand getNewPmsBrand() {
            return newPmsBrand;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Productlist> getProductlist() {
            // A parsed list is returned as the same object and can be changed in place; the new
            // empty list given when it is missing isn't kept, so items added to it are lost.
            return productlist == null ? new ArrayList<>() : productlist;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<Categorylist> getCategorylist() {
            // Same rule as getProductlist: an entry a caller prepends stays in this bean only when
            // the reply had a list.
            return categorylist == null ? new ArrayList<>() : categorylist;
        }

        /**
         * The brand. Every getter turns null into "".
         */
        public static class NewPmsBrand {
            public String name;
            /**
             * Introduction text.
             */
            public String content;
            /**
             * Sent back as "province" when listing the brand's products.
             */
            public String province;
            /**
             * Header picture URL.
             */
            public String bigPic;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getProvince() {
                return province == null ? "" : province;
            }

            public String getBigPic() {
                return bigPic == null ? "" : bigPic;
            }
        }

        /**
         * A featured product; only the first one is shown. Every getter turns null into "".
         */
        public static class Productlist {
            /**
             * Product id, sent on in the "shopId" extra.
             */
            public String id;
            public String name;
            public String description;
            public String price;
            public String pic;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getDescription() {
                return description == null ? "" : description;
            }

            /**
             * Kept as text, so this bean does no number parsing or formatting; what is shown is
             * what the reply carried.
             */
            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getPic() {
                return pic == null ? "" : pic;
            }
        }

        /**
         * A product category of the brand. The screen also builds a leading "全部" entry with id
         * "" itself.
         */
        public static class Categorylist {
            /**
             * Sent as "productCategoryId" when listing the brand's products.
             */
            public String id;
            public String name;

            public String getId() {
                return id == null ? "" : id;
            }

            /**
             * Setters let code create or relabel a category, such as an extra entry with an empty
             * id.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
