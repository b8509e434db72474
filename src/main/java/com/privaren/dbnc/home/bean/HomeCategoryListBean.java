/*
 * Holds a page of product cards with the reply's code and message. Each card has exactly the
 * fields and getters of a landmark product card, effect tags included.
 */
package com.privaren.dbnc.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply wrapper for one page of products in an effect category (function home tab). data is a
 * plain list and is also read directly through the public field.
 */
public class HomeCategoryListBean {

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
        // Reading the public field directly can give null, which this getter hides by returning a
        // new empty list.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * One product card, as in a landmark's product list (see HomeLandmarkBean.Data.ProductList).
     */
    public static class Data extends HomeLandmarkBean.Data.ProductList {
    }
}
