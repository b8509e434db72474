/*
 * Render view factory for the video player that wraps a new TextureRenderView in a
 * DKVideoRenderView each time the player asks for one; create() only calls the constructor.
 */
package com.privaren.dbnc.video;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

public class DKVideoRenderViewFactory extends RenderViewFactory {

    public static DKVideoRenderViewFactory create() {
        return new DKVideoRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new DKVideoRenderView(new TextureRenderView(context));
    }
}
