/*
 * Wraps another render view and forwards every call to it, with one added rule. Whenever a real
 * video size arrives, it picks the scale type from the video's shape, so callers never have to
 * choose per video.
 */
package com.privaren.dbnc.video;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * Render view of the short-video feed. It hands everything to the wrapped render view (a
 * TextureRenderView from DKVideoRenderViewFactory) and picks the scale type from each video's size:
 * portrait videos fill the page by centre-cropping, landscape ones are fitted whole.
 */
public class DKVideoRenderView implements IRenderView {
    /**
     * The render view that does the drawing; every method here ends up calling it.
     */
    private final IRenderView mProxyRenderView;

    public DKVideoRenderView(@NonNull IRenderView renderView) {
        this.mProxyRenderView = renderView;
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        mProxyRenderView.attachToPlayer(player);
    }

    /**
     * Sizes of 0 (reported before the first frame) are ignored. A size change also resets the scale
     * type chosen through setScaleType.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // The size is passed on first, then the scale type is set from it. Examples: 720 wide by
        // 1280 high gives centre crop. 1920 by 1080 gives the default fit, and so does a square
        // 1080 by 1080, because the test is strictly height greater than width.
        mProxyRenderView.setVideoSize(videoWidth, videoHeight);
        if (videoHeight > videoWidth) {
            //竖屏视频，居中裁剪铺满
            mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        } else {
            //横屏视频，完整显示
            mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        mProxyRenderView.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        // A type set here only lasts until the next valid size arrives.
        mProxyRenderView.setScaleType(scaleType);
    }

    @Override
    public View getView() {
        return mProxyRenderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return mProxyRenderView.doScreenShot();
    }

    @Override
    public void release() {
        mProxyRenderView.release();
    }
}
