/*
 * ImageBase implementation on Glide that shows a URL, a resource, a local GIF source or a video
 * frame in the ImgC's ImageView, or fetches a URL as a Bitmap. Each call uses the ImgC's context,
 * or the application context when it has none. Every call except loadVideo applies the ImgC's
 * options with the RESOURCE disk cache strategy. Failures are only printed, so callers never see
 * an error.
 */
package com.example.base.helper.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.base.BaseApplication;
import com.example.base.helper.config.ImgC;
import com.example.base.helper.interfaces.ImageBase;

/**
 * description:glide implements ImageBase interface
 */
public class GlideImage implements ImageBase {

    @Override
    public void load(ImgC config) {
        try {
            Log.i("======", "glide load =" + config.getUrl());
            // RESOURCE caches the decoded, transformed image on disk rather than the original
            // downloaded data.
            DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
            // The application-context fallback gives a request that is not tied to any activity or
            // fragment lifecycle.
            Context context = config.getContext() == null ? BaseApplication.getContext() : config.getContext();
            RequestOptions options = config.getOptions().diskCacheStrategy(strategy);
            Glide.with(context)
                    .load(config.getUrl())
                    .apply(options)
                    .into(config.getImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDrawable(ImgC config) {
        try {
            Log.i("======", "glide load =" + config.getUrl());
            DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
            Context context = config.getContext() == null ? BaseApplication.getContext() : config.getContext();
            RequestOptions options = config.getOptions().diskCacheStrategy(strategy);
            // Loads the ImgC's resource value rather than its URL; the URL is only logged.
            Glide.with(context)
                    .load(config.getRes())
                    .apply(options)
                    .into(config.getImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap loadBitmap(ImgC config) {
        Bitmap bitmap = null;
        try {
            Log.i("======", "glide loadBitmap =" + config.getUrl());
            Context context = config.getContext() == null ? BaseApplication.getContext() : config.getContext();
            DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
            RequestOptions options = config.getOptions().diskCacheStrategy(strategy);
            // submit().get() blocks the calling thread until Glide finishes, so this must run off
            // the main thread, where Glide rejects the call.
            bitmap = Glide.with(context).asBitmap()
                    .load(config.getUrl())
                    .apply(options)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the load failed, was interrupted or was made on the main thread.
        return bitmap;
    }

    @Override
    public void loadGif(ImgC config) {
        try {
            // Logs the URL but loads the ImgC's local source as a GIF.
            Log.i("======", "glide loadGIF =" + config.getUrl());
            Context context = config.getContext() == null ? BaseApplication.getContext() : config.getContext();
            DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
            RequestOptions options = config.getOptions().diskCacheStrategy(strategy);
            // The decoded GIF is shown in the config's ImageView.
            Glide.with(context)
                    .asGif()
                    .load(config.getLocal())
                    .apply(options)
                    .into(config.getImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadVideo(ImgC config) {
        try {
            Log.i("======", "glide loadVideo =" + config.getUrl());
            Context context = config.getContext() == null ? BaseApplication.getContext() : config.getContext();
            // Ignores the ImgC's options and disk cache strategy and uses only a centre-cropped
            // frame taken at 1 microsecond, the very start of the video.
            Glide.with(context)
                    .load(config.getUrl())
                    .apply(new RequestOptions()
                            //.frame()方法的参数是要提取的视频帧的时间，单位是微秒，1000代表1毫秒
                            .frame(1)
                            .centerCrop())
                    .into(config.getImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
