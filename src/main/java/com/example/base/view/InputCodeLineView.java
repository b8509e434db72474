/*
 * Draws the text of a six-digit number field as separate cells instead of one line. init sets the
 * input limits and hooks a TextWatcher that redraws the view and notifies the listener after every
 * change. onSelectionChanged pins the caret to the end. onDraw lays out six equal cells across the
 * padded width, underlines them and centres one character in each.
 */
package com.example.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框: six cells side by side, each a digit over an underline. It is an EditText limited
 * to six digits, so the keyboard, deleting and pasting work as usual; only the drawing differs.
 * Typing the sixth digit reports the code through OnInputListener.onSuccess; any other change
 * reports onInput.
 */
public class InputCodeLineView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its color and size are copied from the view's text settings on every draw, so setTextColor
     * and setTextSize still take effect.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private float mCellGap;

    private OnInputListener mOnInputListener;

    public InputCodeLineView(Context context) {
        super(context);
        init();
    }

    public InputCodeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputCodeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLineHeight = dp(2);
        mCellGap = dp(8);
        // The cells are drawn in onDraw, so the EditText's own underline and cursor are dropped.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setMinHeight((int) dp(48));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input beyond six characters, whether typed or pasted, is cut by the filter, so the
        // watcher never sees more than CODE_LENGTH characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every change, because what the cells show depends on the text.
                invalidate();
                if (mOnInputListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    mOnInputListener.onSuccess(s.toString());
                } else {
                    mOnInputListener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    /**
     * Keeps the caret after the last digit, so typing always fills the next cell and deleting
     * clears the last one.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the super constructor, before any text exists.
        Editable text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            // setSelection calls back into this method with both ends at the length, so the
            // condition fails and the recursion stops there.
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The TextView may have scrolled its text; the cells stay where the view is.
        canvas.save();
        canvas.translate(getScrollX(), getScrollY());

        Editable text = getText();
        String code = text == null ? "" : text.toString();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Six cells and five gaps fill the padded width. With a 420 px view, no padding and a 24
        // px gap, each cell is (420 - 5 * 24) / 6 = 50 px.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mCellGap * (CODE_LENGTH - 1)) / CODE_LENGTH;

        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        // ascent is negative, so -(ascent + descent) / 2 is how far the baseline must sit below
        // the middle of the area for the glyphs to be centred.
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Centers the digits in the space above the lines.
        float baseline = top + (bottom - mLineHeight - top) / 2 - (metrics.ascent + metrics.descent) / 2;

        for (int i = 0; i < CODE_LENGTH; i++) {
            float cellLeft = left + i * (cellWidth + mCellGap);
            // Filled cells and the one to fill next are marked in the text color.
            mLinePaint.setColor(i <= code.length() ? getCurrentTextColor() : LINE_COLOR);
            // The underline is mLineHeight tall and rests on the bottom padding edge. With "12"
            // typed, cells 0 to 2 use the text color and cells 3 to 5 use LINE_COLOR.
            canvas.drawRect(cellLeft, bottom - mLineHeight, cellLeft + cellWidth, bottom, mLinePaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), cellLeft + cellWidth / 2, baseline, mTextPaint);
            }
        }
        canvas.restore();
    }

    private float dp(float value) {
        // Converts dp to pixels with the current display density, so dp(8) is 24 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 输入监听
     */
    public interface OnInputListener {
        /**
         * All six digits are in.
         */
        void onSuccess(String content);

        /**
         * The code changed and is not complete.
         */
        void onInput();
    }
}
