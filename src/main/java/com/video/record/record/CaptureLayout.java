/*
 * Turns touches into start and stop requests for a CaptureListener, and draws its own state. A
 * down posts mLongPress. A release before the long-press timeout counts as a tap through
 * performClick, while mLongPress firing first starts a hold recording. While recording, mTick
 * reposts itself every TICK ms to redraw the arc and to stop at MAX_DURATION. Only start and stop
 * call the listener. reset is shared by stop and the host.
 */
package com.video.record.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The record button under the preview: a white ring around a button that turns red while
 * recording, with the recorded share of the maximum length drawn as an arc on the ring.
 * A tap starts recording and the next tap stops it; holding the button records until it is
 * released. Recording also stops by itself at the maximum length.
 */
public class CaptureLayout extends View {

    /**
     * Longest recording in milliseconds.
     */
    private static final long MAX_DURATION = 15_000L;
    /**
     * How often the progress arc is redrawn while recording.
     */
    private static final long TICK = 50L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private CaptureListener mCaptureListener;
    /**
     * True from start until reset. onDraw, performClick and onTouchEvent all branch on it.
     */
    private boolean mRecording;
    /**
     * True when the recording was started by holding the button, so releasing it stops.
     */
    private boolean mHoldMode;
    /**
     * True when the current touch turned into a hold, so its release is not a tap.
     */
    private boolean mLongPressed;
    /**
     * Uptime at start. Both the progress arc and the time passed to recordEnd are measured from
     * it.
     */
    private long mStartTime;

    /**
     * Runs only if the finger is still down after the long-press timeout, because ACTION_UP and
     * ACTION_CANCEL remove it.
     */
    private final Runnable mLongPress = () -> {
        mHoldMode = true;
        mLongPressed = true;
        start();
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            // Once 15 000 ms have passed, the tick calls stop instead of reposting, which ends the
            // loop.
            if (SystemClock.uptimeMillis() - mStartTime >= MAX_DURATION) {
                stop();
            } else {
                invalidate();
                postDelayed(this, TICK);
            }
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.mCaptureListener = captureListener;
    }

    /**
     * Back to the idle button without telling the listener, for when recording could not start.
     */
    public void reset() {
        // Both runnables are removed, so a pending tick or long press cannot act after the reset.
        removeCallbacks(mTick);
        removeCallbacks(mLongPress);
        mRecording = false;
        // mLongPressed is left as it is; the next ACTION_DOWN clears it.
        mHoldMode = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100dp by default. resolveSize lets an exact spec, or a smaller AT_MOST spec, win.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLongPressed = false;
                // While recording, a down schedules no hold, so its release becomes a tap and
                // performClick stops the recording.
                if (!mRecording) {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPress);
                if (mHoldMode) {
                    stop();
                } else if (!mLongPressed) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                // A cancel stops only a hold recording. A tap recording keeps going, and a cancel
                // never counts as a tap.
                if (mHoldMode) {
                    stop();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A tap: starts when idle, stops when recording.
     */
    @Override
    public boolean performClick() {
        // The super call runs any OnClickListener and sends the accessibility click event before
        // the toggle.
        super.performClick();
        if (mRecording) {
            stop();
        } else {
            start();
        }
        return true;
    }

    private void start() {
        mRecording = true;
        mStartTime = SystemClock.uptimeMillis();
        invalidate();
        // post runs the first tick on a later pass of the message loop, after recordStart below
        // has returned.
        post(mTick);
        if (mCaptureListener != null) {
            mCaptureListener.recordStart();
        }
    }

    private void stop() {
        // Elapsed time is read before reset, which does not touch mStartTime.
        long time = SystemClock.uptimeMillis() - mStartTime;
        // Reset comes before recordEnd, so the button is already idle when the listener runs.
        reset();
        if (mCaptureListener != null) {
            mCaptureListener.recordEnd(time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending runnables are dropped on detach; the recording flags keep their values.
        removeCallbacks(mTick);
        removeCallbacks(mLongPress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float ring = radius * 0.12f;
        // The ring fills the whole radius while recording and 80% of it when idle, minus half the
        // stroke so the stroke stays inside. For example, on a 300px view, radius 150 and ring 18
        // give outer 141 while recording and 111 when idle.
        float outer = (mRecording ? radius : radius * 0.8f) - ring / 2f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(ring);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, outer, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRecording ? Color.parseColor("#F44336") : Color.WHITE);
        // When idle, the fill sits one ring width inside the ring (111 - 18 = 93). While
        // recording, it is half of outer (70.5).
        canvas.drawCircle(cx, cy, mRecording ? outer * 0.5f : outer - ring, mPaint);

        if (mRecording) {
            // Capped at 1. For example, 7 500 ms elapsed gives 0.5, which draws a 180-degree arc.
            float progress = Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) MAX_DURATION);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor("#F44336"));
            mArcRect.set(cx - outer, cy - outer, cx + outer, cy + outer);
            // -90 degrees is the top. The arc sweeps clockwise with the stroke width still set to
            // the ring.
            canvas.drawArc(mArcRect, -90f, 360f * progress, false, mPaint);
        }
    }

    public interface CaptureListener {
        /**
         * The button asks for recording to start.
         */
        void recordStart();

        /**
         * The button asks for recording to stop, after the given milliseconds.
         */
        void recordEnd(long time);
    }
}
