package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for a product list: a brand's products by category, and the "you may also like"
 * products on the product page.
 */
public class HomeSecondaryBean {

    public int code;
    public String msg;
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
     * One product card. Every String getter turns null into "".
     */
    public static class Data {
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
        /**
         * Effect tags; the first three are shown.
         */
        public List<EffectList> effectList;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<EffectList> getEffectList() {
            return effectList == null ? new ArrayList<>() : effectList;
        }

        /**
         * One effect tag.
         */
        public static class EffectList {
            public String effectName;

            public String getEffectName() {
                return effectName == null ? "" : effectName;
            }
        }
    }
}
