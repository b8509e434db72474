/*
 * Draws the banner's page counter as text centred in a rounded box. When there is one page or
 * none, it measures to nothing, so no counter shows. Both onMeasure and onDraw read the page count
 * and the current position from the config that BaseIndicator holds. The text paint also comes
 * from BaseIndicator, and the constructor overrides its size, colour and alignment.
 */
package com.privaren.dbnc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator that shows the page as "current/total", for example "2/5", in white on a
 * translucent rounded box. Banner keeps the page count and position in the indicator's config.
 */
public class NumIndicator extends BaseIndicator {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Pixels per dp, read once for the box measurements. Text size uses scaledDensity instead, so
     * it follows the user's font scale.
     */
    private final float mDensity;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBackgroundPaint.setColor(Color.parseColor("#66000000"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A single page or none gives a 0x0 view, and onDraw returns early for the same count, so
        // the indicator vanishes.
        if (config.getIndicatorSize() <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Wide enough for the longest text, "total/total", with 8dp on each side.
        String widest = config.getIndicatorSize() + "/" + config.getIndicatorSize();
        // The width is never under 44dp. For example, at density 3 with a 40px text, max(132, 40 +
        // 48) gives 132px.
        int width = (int) Math.max(44 * mDensity, mPaint.measureText(widest) + 16 * mDensity);
        setMeasuredDimension(width, (int) (22 * mDensity));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        // The stored position counts from 0, so the first page shows as 1.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs. For
        // example, height 66, ascent -30 and descent 8 give 33 + 11 = 44.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }
}
