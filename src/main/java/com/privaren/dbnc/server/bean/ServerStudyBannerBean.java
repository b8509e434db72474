/*
 * Holds a category's banner reply: a code, a message and a list of slides whose getters never
 * return null.
 */
package com.privaren.dbnc.server.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for a category's rotating banner articles.
 */
public class ServerStudyBannerBean {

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
        // Each call on a null list returns a new empty list, which gives zero slides.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One banner slide: an article id and its picture.
     */
    public static class Data {
        /**
         * Article id, sent on in the "articleId" extra.
         */
        public String id;
        public String image;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImage() {
            // Gives "" when the slide has no picture URL.
            return image == null ? "" : image;
        }
    }
}
