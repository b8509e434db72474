/*
 * Holds the reply for one article's detail page. Unlike the list replies, getData and
 * getJsCmsArticleData return null when their object is absent, so callers check both levels before
 * reading the body. Every String getter returns "" for null, and the int counts read 0 when unset.
 */
package com.privaren.dbnc.server.bean;

/**
 * Reply wrapper for one article: header fields, like and comment counts, and the HTML body in
 * jsCmsArticleData.content.
 */
public class ServerArticleDetailBean {

    /**
     * Stays 0 when the reply carries no code.
     */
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
        // Callers check this for null before reading any field.
        return data;
    }

    public static class Data {
        public String title;
        /**
         * Source of the article.
         */
        public String copyfrom;
        /**
         * Kept as the raw text the server sends; formatted only for display.
         */
        public String createDate;
        /**
         * 1 when the current user liked the article, 0 otherwise.
         */
        public int isParise;
        /**
         * Like count.
         */
        public int gives;
        /**
         * Comment count; below 1 the comment area is hidden.
         */
        public int comments;
        /**
         * Separate object holding only the body; the header fields sit directly on Data.
         */
        public JsCmsArticleData jsCmsArticleData;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getCopyfrom() {
            return copyfrom == null ? "" : copyfrom;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public int getIsParise() {
            // Left unset it stays 0, which reads as not liked.
            return isParise;
        }

        public int getGives() {
            return gives;
        }

        public int getComments() {
            return comments;
        }

        /**
         * Returned as stored; null when the reply carried no body object.
         */
        public JsCmsArticleData getJsCmsArticleData() {
            return jsCmsArticleData;
        }

        /**
         * The article body.
         */
        public static class JsCmsArticleData {
            /**
             * HTML markup, loaded into a WebView as is.
             */
            public String content;

            public String getContent() {
                // An absent body gives "" rather than null, so loading it needs no check.
                return content == null ? "" : content;
            }
        }
    }
}
