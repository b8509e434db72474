/*
 * A GLSurfaceView whose every SurfaceHolder callback checks one flag, set by setRenderer. Before a
 * renderer exists, each callback returns without reaching the superclass.
 */
package com.video.record.effect;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * The GL surface of the trim screen. It is only declared in the layout; until someone sets a
 * renderer, the surface callbacks are skipped, because GLSurfaceView would otherwise dereference
 * its render thread, which only setRenderer creates.
 */
public class GlVideoView extends GLSurfaceView {

    /**
     * Set only in setRenderer and never cleared, so once a renderer is attached, all later
     * callbacks pass through.
     */
    private boolean hasRenderer;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        // Set after the super call, so if setRenderer throws, the flag stays false.
        hasRenderer = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (hasRenderer) {
            super.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (hasRenderer) {
            super.surfaceChanged(holder, format, w, h);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (hasRenderer) {
            super.surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
        if (hasRenderer) {
            super.surfaceRedrawNeeded(holder);
        }
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        if (hasRenderer) {
            super.surfaceRedrawNeededAsync(holder, finishDrawing);
        } else {
            // The async redraw contract asks that finishDrawing be run once drawing is done. With
            // nothing to render, it is run at once instead of never.
            finishDrawing.run();
        }
    }
}
