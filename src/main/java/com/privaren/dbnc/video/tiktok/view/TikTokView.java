/*
 * Builds the per-page overlay that reacts to the shared player. attach stores the ControlWrapper,
 * a tap then toggles play through it, and onPlayStateChanged shows or hides the thumbnail and
 * clears the wrapper on idle. Touch handling turns only a short, still touch into a click, leaving
 * drags to the parent. A tap before attach, or after idle, does nothing.
 */
package com.privaren.dbnc.video.tiktok.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.base.view.XToast;
import com.privaren.dbnc.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * The overlay of one feed page: thumbnail, author, title, like and comment views. The thumbnail
 * covers the player until it plays, and a tap (not a swipe) pauses or resumes the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    /**
     * Looked up from the inflated layout; shown over the player until playback starts.
     */
    private ImageView thumb;
    /**
     * Set by attach and cleared on idle; null means this page is not the one playing.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Movement in pixels below which a touch still counts as a tap.
     */
    private int mScaledTouchSlop;
    /**
     * Down position relative to this view, truncated to whole pixels; mStartY holds the vertical
     * one.
     */
    private int mStartX;
    private int mStartY;

    {
        // Runs after super() in every constructor, so a view inflated from XML gets the same
        // children as one built in code.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.tiktok_thumb_item);
        // Taken from ViewConfiguration, so it already suits the screen density.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setOnClickListener(v -> {
            // Only the page whose view is attached to the player has a wrapper.
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    public TikTokView(@NonNull Context context) {
        super(context);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Consumes ACTION_DOWN so the rest of the gesture arrives here, and clicks on ACTION_UP only
     * when the finger stayed within the touch slop; a drag is left to the pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Consuming the down event is what makes this view the target of the rest of the
                // gesture.
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // With a slop of 16 pixels, a move of 10 across and 3 down is a tap; 40 down is a
                // drag and no click is made.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Move and up return false; the pager can still take over a drag by intercepting.
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        // The component is this view itself, so the controller adds it as it is.
        return this;
    }

    /**
     * Nothing changes here, so the overlay stays as it is whenever the controller is shown or
     * hidden.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Idle shows the thumbnail again and forgets the wrapper, since the player has left this page
     * (the controller drops its dissociated components on idle); playing and paused hide it.
     * Preparing and buffering keep whatever is shown.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                thumb.setVisibility(VISIBLE);
                mControlWrapper = null;
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + this.hashCode());
                thumb.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + this.hashCode());
                thumb.setVisibility(GONE);
                break;
            // Prepared leaves the thumbnail up; it goes only when playing starts.
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + this.hashCode());
                break;
            // The thumbnail and the wrapper are kept, so a later tap can still reach the player.
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + this.hashCode());
                XToast.error("出了点小问题，请稍后重试");
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
