/*
 * Holds the server reply for a list of articles: a status code, a message and a list of rows. The
 * row getters never return null, so callers can bind every field to views without checks.
 */
package com.privaren.dbnc.server.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for an article list (recommended articles and paged category articles). data is
 * a plain list; paging is driven by the request's pageNum alone.
 */
public class ServerArticleBean {

    /**
     * Left unset it stays 0.
     */
    public int code;
    public String msg;
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // Gives "" rather than null, so the message can be shown directly.
        return msg == null ? "" : msg;
    }

    /**
     * A missing list reads as a new empty list, which is not stored.
     */
    public List<Data> getData() {
        // Each call on a null list returns a different new list, so items added to the result are
        // lost on the next call.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One article row. Every getter turns null into "".
     */
    public static class Data {
        /**
         * Article id, sent on in the "articleId" extra.
         */
        public String id;
        public String title;
        public String description;
        public String image;
        /**
         * Source of the article.
         */
        public String copyfrom;
        /**
         * Kept as the raw text the server sends; formatted only for display.
         */
        public String updateDate;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public String getCopyfrom() {
            return copyfrom == null ? "" : copyfrom;
        }

        public String getUpdateDate() {
            // An absent date reads as "", so the code that formats it receives an empty string,
            // never null.
            return updateDate == null ? "" : updateDate;
        }
    }
}
