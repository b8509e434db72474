/*
 * Singleton image-loading facade that forwards every ImageBase call unchanged to one loader, which
 * is installed through the static init, such as the GlideImage set up at application start.
 */
package com.example.base.helper;

import android.graphics.Bitmap;

import com.example.base.helper.config.ImgC;
import com.example.base.helper.interfaces.ImageBase;

/**
 * IOC 之 图片加载框架
 */
public class IHelper implements ImageBase {
    private IHelper(){

    }

    /**
     * Static and shared by all callers; until init runs it is null, and every forwarding method
     * then throws NullPointerException.
     */
    private static ImageBase mImageBase;

    private static class IHelperHolder{
        private static IHelper INSTANCE = new IHelper();
    }

    public static IHelper ob(){
        return IHelperHolder.INSTANCE;
    }

    public static void init(ImageBase mImageBase) {
        IHelper.mImageBase = mImageBase;
    }

    @Override
    public void load(ImgC config) {
        mImageBase.load(config);
    }

    @Override
    public void loadDrawable(ImgC config) {
        mImageBase.loadDrawable(config);
    }

    @Override
    public Bitmap loadBitmap(ImgC config) {
        return mImageBase.loadBitmap(config);
    }

    @Override
    public void loadGif(ImgC config) {
        mImageBase.loadGif(config);
    }

    @Override
    public void loadVideo(ImgC config) {
        mImageBase.loadVideo(config);
    }
}
