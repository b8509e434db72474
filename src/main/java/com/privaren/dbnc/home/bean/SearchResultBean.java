/*
 * Holds a search response with a code, a message and a list of products typed as
 * HomeLandmarkBean's ProductList, so search results share that record type. The setters return
 * this for chaining and do no null mapping.
 */
package com.privaren.dbnc.home.bean;

import java.util.List;

public class SearchResultBean {

    public int code;
    public String msg;
    public List<HomeLandmarkBean.Data.ProductList> data;

    public int getCode() {
        return code;
    }

    public SearchResultBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public SearchResultBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<HomeLandmarkBean.Data.ProductList> getData() {
        return data;
    }

    public SearchResultBean setData(List<HomeLandmarkBean.Data.ProductList> data) {
        this.data = data;
        return this;
    }

}
