/*
 * Shows a thumbnail over the live player's surface and hides it once playback starts, acting as a
 * control component the player notifies of state changes. An instance initializer inflates the
 * layout and reads the touch slop before any constructor body runs, so all three constructors
 * share that setup. A press and release that moves less than the slop becomes a click.
 * onPlayStateChanged switches the thumbnail and shows a toast on error. The other callbacks do
 * nothing.
 */
package com.privaren.dbnc.video.live.view;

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

public class LiveView extends FrameLayout implements IControlComponent {
    private int mScaledTouchSlop;
    private ImageView thumb;
    private int mStartX;
    private int mStartY;

    {
        // Instance initializers run after the FrameLayout super constructor, so getContext() is
        // already set here. Attaching to this makes the inflated layout this view's child.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_controller, this, true);
        thumb = findViewById(R.id.live_thumb_item);
        // The slop is in pixels for this device's density, and movement under it counts as a tap.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public LiveView(@NonNull Context context) {
        super(context);
    }

    public LiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录开始触摸的坐标
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true claims the gesture, so this view goes on receiving its MOVE and
                // UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                //屏蔽滑动产生的点击事件
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // Both axes must stay under the slop. With a slop of 16, a press at (100,100)
                // released at (105,140) moves 40 on Y and is not a click.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    //这里是单击事件逻辑
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @NonNull
    @Override
    public View getView() {
        // The component is its own view, so the controller adds this layout directly.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                // Idle brings the thumbnail back, playing and paused both hide it, and prepared
                // leaves it as it was.
                thumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + this.hashCode());

                thumb.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + this.hashCode());

                thumb.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + this.hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + this.hashCode());
                // An error shows a toast but leaves the thumbnail as it was.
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
