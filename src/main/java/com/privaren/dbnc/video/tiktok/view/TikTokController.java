/*
 * Supplies the feed's player controller: a BaseVideoController with no layout of its own and the
 * network warning turned off.
 */
package com.privaren.dbnc.video.tiktok.view;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the shared feed player. It has no views of its own: each page's TikTokView is
 * added to it as a dissociated component when that page starts playing, and the player drops it
 * again when it goes back to idle.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 reports that no layout resource belongs to this controller.
        return 0;
    }

    /**
     * No component of the feed offers a "play on mobile data" prompt, so playback is never held back
     * for one.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
