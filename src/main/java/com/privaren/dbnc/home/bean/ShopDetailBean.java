/*
 * Holds a parsed product page: a status code and message around a Data object. Data groups the
 * product's display text with four nested lists, for picture URLs, services, SKUs and comments.
 * Each nested type is a flat record whose String getters return "" for null, so views can bind
 * them without checks. The one null to guard against is getData itself; below it every getter
 * yields a value, with the comment's createDate read as a plain long.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one product page: prices, pictures and video, HTML details, services, SKUs
 * and the latest comments. CommentList is also the row type of AllCommentBean.
 */
public class ShopDetailBean {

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

    /**
     * The product. Every String getter turns null into "", and every list getter turns null into
     * a new empty list that is not stored.
     */
    public static class Data {
        /**
         * A null name reads as "", so a page with no name shows blank text, never null.
         */
        public String name;
        /**
         * Sent on as "productCategoryId" for the recommendations.
         */
        public String productCategoryId;
        /**
         * Display text, shown as is.
         */
        public String price;
        /**
         * originalPrice, like price, stays text, so any numeric comparison with price needs the
         * caller to parse both, and a missing value reads as "".
         */
        public String originalPrice;
        /**
         * HTML markup, loaded into a WebView as is.
         */
        public String detailHtml;
        /**
         * Video URL for the first banner slide; the text "1" means there is no video.
         */
        public String videoUrl;
        /**
         * Picture URLs, one banner slide each.
         */
        public List<String> picsList;
        public List<ServiceList> serviceList;
        public List<SkuList> skuList;
        /**
         * Like the other lists, this may be null after parsing; reading it through its getter
         * gives an empty list instead.
         */
        public List<CommentList> commentList;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getProductCategoryId() {
            return productCategoryId == null ? "" : productCategoryId;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getOriginalPrice() {
            return originalPrice == null ? "" : originalPrice;
        }

        public String getDetailHtml() {
            return detailHtml == null ? "" : detailHtml;
        }

        public String getVideoUrl() {
            return videoUrl == null ? "" : videoUrl;
        }

        /**
         * Each list getter returns the stored list itself when one is present, so changes to it
         * change this Data; when the list is absent, the fresh empty list is dropped after use.
         */
        public List<String> getPicsList() {
            return picsList == null ? new ArrayList<>() : picsList;
        }

        public List<ServiceList> getServiceList() {
            return serviceList == null ? new ArrayList<>() : serviceList;
        }

        public List<SkuList> getSkuList() {
            return skuList == null ? new ArrayList<>() : skuList;
        }

        public List<CommentList> getCommentList() {
            return commentList == null ? new ArrayList<>() : commentList;
        }

        /**
         * One service promise, shown one per line.
         */
        public static class ServiceList {
            /**
             * dictLabel is the only field, and its getter returns "" for null, so an absent label
             * gives an empty line.
             */
            public String dictLabel;

            public String getDictLabel() {
                return dictLabel == null ? "" : dictLabel;
            }
        }

        /**
         * One SKU. Every getter turns null into "".
         */
        public static class SkuList {
            /**
             * SKU id, sent as "skuId" / "order_sku_id".
             */
            public String id;
            /**
             * Specification label, e.g. a size or flavour.
             */
            public String sp1;
            /**
             * Display text, shown as is.
             */
            public String price;
            /**
             * pic is the SKU's own picture URL, separate from the product's picsList, and it reads
             * as "" when absent.
             */
            public String pic;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getSp1() {
                return sp1 == null ? "" : sp1;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public String getPic() {
                return pic == null ? "" : pic;
            }
        }

        /**
         * One product comment.
         */
        public static class CommentList {
            public String content;
            public String memberNickname;
            public String memberIcon;
            /**
             * Epoch milliseconds.
             */
            public long createDate;

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getMemberNickname() {
                return memberNickname == null ? "" : memberNickname;
            }

            public String getMemberIcon() {
                return memberIcon == null ? "" : memberIcon;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
