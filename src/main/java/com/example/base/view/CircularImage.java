/*
 * Clips an image view to an oval by drawing it normally into an offscreen layer and then erasing
 * everything outside the oval. onSizeChanged keeps the oval path matched to the current size, and
 * draw applies it with an erasing paint on every frame.
 */
package com.example.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is cut to the oval filling its bounds, a circle when the view is
 * square. Everything outside the oval, including the background, is left transparent.
 */
public class CircularImage extends AppCompatImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMaskPath = new Path();

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // DST_OUT clears what the mask covers; the mask is everything outside the oval.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // reset() keeps the fill type, so the path stays inverted.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaskPath.reset();
        // For a 100 x 100 view the oval is a circle of radius 50 centred at 50, 50; for 100 x 60
        // it becomes an ellipse.
        mMaskPath.addOval(0, 0, w, h, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        // The view is drawn into its own layer so clearing the corners does not touch what lies
        // beneath it.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        // Inside the layer the inverse path erases every pixel outside the oval, and
        // restoreToCount then blends the result onto the canvas.
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.restoreToCount(saveCount);
    }
}
