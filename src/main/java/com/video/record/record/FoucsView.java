/*
 * Draws a focus marker with a single stroke paint set up in the constructor. The view holds no
 * state; its position and visibility are set from outside.
 */
package com.video.record.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square drawn where the user tapped to focus: a thin frame with a short tick on the middle of
 * each side. It is 60dp square unless the layout gives it an exact size.
 */
public class FoucsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoucsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#EE16AE16"));
        mPaint.setStyle(Paint.Style.STROKE);
        // 2dp stroke. onDraw reads the width back to inset the frame.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 60dp unless the spec is exact, or AT_MOST and smaller.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole frame inside the view.
        float half = mPaint.getStrokeWidth() / 2f;
        float w = getWidth();
        float h = getHeight();
        // Ticks are an eighth of the shorter side. For example, 180px gives 22.5px ticks.
        float tick = Math.min(w, h) / 8f;
        canvas.drawRect(half, half, w - half, h - half, mPaint);
        // Each tick starts at a view edge, at the middle of a side, and points inward.
        canvas.drawLine(w / 2f, 0, w / 2f, tick, mPaint);
        canvas.drawLine(w / 2f, h, w / 2f, h - tick, mPaint);
        canvas.drawLine(0, h / 2f, tick, h / 2f, mPaint);
        canvas.drawLine(w, h / 2f, w - tick, h / 2f, mPaint);
    }
}
