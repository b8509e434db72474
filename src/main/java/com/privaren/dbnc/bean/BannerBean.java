/*
 * Pairs a slide kind with its URL, both set in the constructor. getShowUrl turns a null URL into
 * "", while getViewType returns the int as given.
 */
package com.privaren.dbnc.bean;

/**
 * One banner slide, built in the app (ShopDetailActivity), not parsed from a reply. viewType 1 is
 * an image and 2 a video; showUrl is the image or video URL.
 */
public class BannerBean {

    public int viewType;
    public String showUrl;

    public BannerBean(int viewType, String showUrl) {
        this.viewType = viewType;
        this.showUrl = showUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public String getShowUrl() {
        return showUrl == null ? "" : showUrl;
    }
}
