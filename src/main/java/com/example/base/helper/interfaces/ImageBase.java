package com.example.base.helper.interfaces;

import android.graphics.Bitmap;

import com.example.base.helper.config.ImgC;

/**
 * IOC 之 图片加载框架. Each method reads what it needs from one ImgC.
 */
public interface ImageBase {
    /**
     * Loads config's url into its ImageView.
     */
    void load(ImgC config);

    /**
     * Loads config's resource id into its ImageView.
     */
    void loadDrawable(ImgC config);

    /**
     * Decodes config's url on the calling thread, which must not be the main thread. Returns null
     * on failure.
     */
    Bitmap loadBitmap(ImgC config);

    /**
     * Loads config's local GIF.
     */
    void loadGif(ImgC config);

    /**
     * Shows a frame of the video at config's url in its ImageView.
     */
    void loadVideo(ImgC config);
}
