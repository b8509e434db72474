/*
 * Holds a comments response with a code, a message and a list of ShopDetailBean CommentList items,
 * the type ShopCommentAdapter binds. The setters return this so calls can be chained, and they do
 * no null mapping.
 */
package com.privaren.dbnc.home.bean;

import java.util.List;

public class AllCommentBean {

    public int code;
    public String msg;
    public List<ShopDetailBean.Data.CommentList> data;

    public int getCode() {
        return code;
    }

    public AllCommentBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AllCommentBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<ShopDetailBean.Data.CommentList> getData() {
        return data;
    }

    public AllCommentBean setData(List<ShopDetailBean.Data.CommentList> data) {
        this.data = data;
        return this;
    }

}
