/*
 * Holds a page of landmark foods with status and message. Each Data combines the food object, its
 * product cards, a text rating and three counters. give and isParise have setters, so a like can
 * update the shown item in place. ProductList is also the base of the effect-category product
 * card, so a field added to it reaches both. getPmsLandmarkFood returns null as stored, unlike the
 * list and String getters.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of landmark foods. Each entry carries the food itself, its products,
 * its rating and its like and comment counts. ProductList is also the row type of search results.
 */
public class HomeLandmarkBean {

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
        // A parsed list is returned as the same object; the new empty list given when the list is
        // missing isn't kept, so items added to it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One landmark food. give and isParise change locally when the user likes it.
     */
    public static class Data {
        /**
         * Landmark food id: the like target and the "foodId" of its comments.
         */
        public String id;
        public PmsLandmarkFood pmsLandmarkFood;
        public List<ProductList> productList;
        /**
         * Rating for the star bar, as decimal text such as "4.5".
         */
        public String heat;
        public String content;
        /**
         * Like count.
         */
        public int give;
        /**
         * 1 when the current user liked it, 0 otherwise.
         */
        public int isParise;
        /**
         * Comment count.
         */
        public int comments;

        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Returned as stored; null when the reply carried no food object.
         */
        public PmsLandmarkFood getPmsLandmarkFood() {
            // Must be null-checked before reading the name, icon or address line.
            return pmsLandmarkFood;
        }

        /**
         * A missing list reads as a new empty list, which is not stored.
         */
        public List<ProductList> getProductList() {
            return productList == null ? new ArrayList<>() : productList;
        }

        public String getHeat() {
            return heat == null ? "" : heat;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public int getGive() {
            return give;
        }

        /**
         * These setters only store values and keep nothing in step; for a like, the caller sets
         * isParise from 0 to 1 and give from, say, 12 to 13 itself.
         */
        public void setGive(int give) {
            this.give = give;
        }

        public int getIsParise() {
            return isParise;
        }

        public void setIsParise(int isParise) {
            this.isParise = isParise;
        }

        public int getComments() {
            return comments;
        }

        /**
         * The landmark food's own fields. Every getter turns null into "".
         */
        public static class PmsLandmarkFood {
            public String name;
            public String icon;
            /**
             * Shown as the address line.
             */
            public String secondLevelName;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getIcon() {
                return icon == null ? "" : icon;
            }

            public String getSecondLevelName() {
                return secondLevelName == null ? "" : secondLevelName;
            }
        }

        /**
         * One product card. Every String getter turns null into "".
         */
        public static class ProductList {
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
                // A caller showing the first three must cap at the list size, since the list may
                // hold fewer tags, or none when the field is missing.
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
}
