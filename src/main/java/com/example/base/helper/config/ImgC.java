/*
 * Gathers the settings for one image load in a mutable builder that image loaders read back
 * through getters. New sets the context; the chained setters fill in the source and the target
 * view and fold display choices into one RequestOptions. Nothing checks that a view or a source
 * was set before the ImgC is handed over.
 */
package com.example.base.helper.config;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

/**
 * One image load, built by chaining: ImgC.New(context).url(u).fit().view(imageView), then handed
 * to IHelper. An ImgC may be reused; each call changes it for later loads as well.
 */
public class ImgC {
    /**
     * Null falls back to the application Context in GlideImage.
     */
    private Context context;
    private String url;
    @DrawableRes
    private Integer res;
    private String local;
    private ImageView imageView;
    /**
     * Never null. placeholder, error and fit write into it.
     */
    private RequestOptions options = new RequestOptions();

    /**
     * Private, so instances come only from New.
     */
    private ImgC(Context context) {
        this.context = context;
    }

    public static ImgC New(Context context) {
        return new ImgC(context);
    }

    public ImgC url(String url) {
        this.url = url;
        return this;
    }

    public ImgC view(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /**
     * Shown while the image loads.
     */
    public ImgC placeholder(@DrawableRes int resId) {
        // The returned options are stored back, so the chain works whether Glide changes the
        // object in place or returns a copy.
        options = options.placeholder(resId);
        return this;
    }

    /**
     * Shown when the load fails, and also when the url is null.
     */
    public ImgC error(@DrawableRes int resId) {
        options = options.error(resId);
        return this;
    }

    /**
     * Scales the image to fill the whole view, cropping what overflows. Without it the view's own
     * scale type decides.
     */
    public ImgC fit() {
        // placeholder, error and fit build on the same options, so calling them in any order keeps
        // all three.
        options = options.centerCrop();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public Integer getRes() {
        return res;
    }

    public String getLocal() {
        return local;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public RequestOptions getOptions() {
        return options;
    }
}
